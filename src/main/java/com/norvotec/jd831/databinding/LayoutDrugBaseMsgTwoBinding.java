/*
 * Holds direct references to the views of the layout_drug_base_msg_two tree so callers avoid
 * repeated lookups. Both inflate overloads build the tree and pass it to bind. bind checks each
 * required child by id in a fixed order and only then calls the private constructor, and it can
 * also wrap a tree inflated elsewhere. The root view is stored twice, as rootView and as linTwo.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds step 2 of the base information: police stations, areas and addresses of the registered and the actual residence.
 */
public final class LayoutDrugBaseMsgTwoBinding implements ViewBinding {
  /**
   * Same object as linTwo, and it is what getRoot hands out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTwo;

  @NonNull
  public final TextView tvTwoHjdArea;

  @NonNull
  public final EditText etTwoHjdAddress;

  @NonNull
  public final TextView tvTwoHjpcs;

  @NonNull
  public final TextView tvTwoJzdArea;

  /**
   * Typed EditText although its name starts with tv, so callers get an editable field here.
   */
  @NonNull
  public final EditText tvTwoJzdAddress;

  @NonNull
  public final TextView tvTwoJzdPcs;

  private LayoutDrugBaseMsgTwoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTwo, @NonNull TextView tvTwoHjdArea, @NonNull EditText etTwoHjdAddress, @NonNull TextView tvTwoHjpcs, @NonNull TextView tvTwoJzdArea, @NonNull EditText tvTwoJzdAddress, @NonNull TextView tvTwoJzdPcs) {
    this.rootView = rootView;
    this.linTwo = linTwo;
    this.tvTwoHjdArea = tvTwoHjdArea;
    this.etTwoHjdAddress = etTwoHjdAddress;
    this.tvTwoHjpcs = tvTwoHjpcs;
    this.tvTwoJzdArea = tvTwoJzdArea;
    this.tvTwoJzdAddress = tvTwoJzdAddress;
    this.tvTwoJzdPcs = tvTwoJzdPcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugBaseMsgTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugBaseMsgTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent yet
    // returns the root itself, and addView then attaches it by hand. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_drug_base_msg_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugBaseMsgTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout linTwo = (LinearLayout) rootView;
      id = R.id.tv_two_hjd_area;
      // findChildViewById searches the root's descendants, not the root itself. The first null
      // breaks out, so only the first absent view is reported.
      TextView tvTwoHjdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoHjdArea == null) {
        break missingId;
      }
      id = R.id.et_two_hjd_address;
      EditText etTwoHjdAddress = ViewBindings.findChildViewById(rootView, id);
      if (etTwoHjdAddress == null) {
        break missingId;
      }
      id = R.id.tv_two_hjpcs;
      TextView tvTwoHjpcs = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoHjpcs == null) {
        break missingId;
      }
      id = R.id.tv_two_jzd_area;
      TextView tvTwoJzdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoJzdArea == null) {
        break missingId;
      }
      id = R.id.tv_two_jzd_address;
      EditText tvTwoJzdAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoJzdAddress == null) {
        break missingId;
      }
      id = R.id.tv_two_jzd_pcs;
      TextView tvTwoJzdPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoJzdPcs == null) {
        break missingId;
      }
      return new LayoutDrugBaseMsgTwoBinding((LinearLayout) rootView, linTwo, tvTwoHjdArea, etTwoHjdAddress, tvTwoHjpcs, tvTwoJzdArea, tvTwoJzdAddress, tvTwoJzdPcs);
    }
    // Example: with tv_two_hjpcs absent, id still holds R.id.tv_two_hjpcs, and getResourceName
    // yields a package:id/tv_two_hjpcs style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
