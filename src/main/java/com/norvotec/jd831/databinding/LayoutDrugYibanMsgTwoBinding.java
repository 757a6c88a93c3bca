/*
 * Wraps the layout_drug_yiban_msg_two tree: the root LinearLayout, also exposed as linTwo, a
 * RecyclerView and a TextView btTwoAdd. inflate builds the tree and passes it to bind, which
 * requires both children before calling the private constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds step 2 of the general situation: the social relations and the button that adds one.
 */
public final class LayoutDrugYibanMsgTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTwo;

  /**
   * Uses the id recycle, the same id LayoutDrugYibanMsgOneBinding looks up. Each lookup searches
   * only its own tree, so the two do not clash.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView btTwoAdd;

  /**
   * Only bind reaches this, once recycle and btTwoAdd are both found.
   */
  private LayoutDrugYibanMsgTwoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTwo, @NonNull RecyclerView recycle, @NonNull TextView btTwoAdd) {
    this.rootView = rootView;
    this.linTwo = linTwo;
    this.recycle = recycle;
    this.btTwoAdd = btTwoAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugYibanMsgTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugYibanMsgTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root. addView attaches it only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drug_yiban_msg_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugYibanMsgTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Non-LinearLayout roots fail this cast with ClassCastException before any lookup.
      LinearLayout linTwo = (LinearLayout) rootView;
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }
      id = R.id.bt_two_add;
      TextView btTwoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btTwoAdd == null) {
        break missingId;
      }
      return new LayoutDrugYibanMsgTwoBinding((LinearLayout) rootView, linTwo, recycle, btTwoAdd);
    }
    // If recycle is missing, btTwoAdd is never searched and the message names recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
