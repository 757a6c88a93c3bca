/*
 * Inflates R.layout.layout_drug_base_msg_three, or wraps an existing view from it, and binds its
 * LinearLayout root and one TextView child. The root is stored twice, as rootView and as the
 * public linThree field, which point to the same object. bind casts the root, then looks up
 * tv_three_dpzl and throws if it is absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds step 3 of the base information: the kinds of drugs used.
 */
public final class LayoutDrugBaseMsgThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, assigned in bind, not a separate child.
   */
  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final TextView tvThreeDpzl;

  private LayoutDrugBaseMsgThreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linThree, @NonNull TextView tvThreeDpzl) {
    this.rootView = rootView;
    this.linThree = linThree;
    this.tvThreeDpzl = tvThreeDpzl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugBaseMsgThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static LayoutDrugBaseMsgThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drug_base_msg_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugBaseMsgThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Casting first means a non-LinearLayout root throws ClassCastException before the lookup.
      LinearLayout linThree = (LinearLayout) rootView;
      id = R.id.tv_three_dpzl;
      // Only descendants of rootView are searched, so tv_three_dpzl must sit below the root.
      TextView tvThreeDpzl = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDpzl == null) {
        break missingId;
      }
      return new LayoutDrugBaseMsgThreeBinding((LinearLayout) rootView, linThree, tvThreeDpzl);
    }
    // With a single lookup, any failure reports tv_three_dpzl, as a name like
    // package:id/tv_three_dpzl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
