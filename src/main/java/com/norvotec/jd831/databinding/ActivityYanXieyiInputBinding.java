/*
 * Binds the activity_yan_xieyi_input layout to typed references. inflate builds the view tree,
 * bind looks up four required children under the CoordinatorLayout root and stores them in final
 * fields, and getRoot returns that root. An instance can only come from bind, so a binding exists
 * only once all four children have been found. The first one missing ends bind with a
 * NullPointerException that names its resource. The base_top child is an included layout and gets
 * its own binding object.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityYanXieyiInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by passing the found base_top view to BaseTopGroundImgBinding.bind, so callers reach the
   * included layout's views through this field rather than through a plain View.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final TextView btChoice;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final TextView tvTitle;

  private ActivityYanXieyiInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull TextView btChoice,
      @NonNull EditText etInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btChoice = btChoice;
    this.etInfo = etInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYanXieyiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYanXieyiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater builds layout params for the
    // parent's type. Attaching is done by hand just below, and a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_yan_xieyi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYanXieyiInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_choice;
      TextView btChoice = ViewBindings.findChildViewById(rootView, id);
      if (btChoice == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type raises
      // ClassCastException here, after all four lookups have passed.
      return new ActivityYanXieyiInputBinding((CoordinatorLayout) rootView, binding_baseTop,
          btChoice, etInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
