/*
 * Inflates R.layout.layout_care_policy_zl, or wraps an existing view of it, and binds its
 * LinearLayout root and seven child views into a final-field object. It binds the same ids as
 * LayoutCareZlBinding, but looks them up alphabetically. bind walks the ids one by one and either
 * builds the complete binding or throws NullPointerException naming the first id not found.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Views of R.layout.layout_care_policy_zl: the care plan's treatment tab.
 */
public final class LayoutCarePolicyZlBinding implements ViewBinding {
  /**
   * The view handed to bind, returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final LinearLayout linTwo;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTjLb;

  private LayoutCarePolicyZlBinding(@NonNull LinearLayout rootView, @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linIs, @NonNull LinearLayout linTwo, @NonNull TextView tvHelp, @NonNull TextView tvSm, @NonNull TextView tvTime, @NonNull TextView tvTjLb) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.linIs = linIs;
    this.linTwo = linTwo;
    this.tvHelp = tvHelp;
    this.tvSm = tvSm;
    this.tvTime = tvTime;
    this.tvTjLb = tvTjLb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarePolicyZlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because addView is called on parent
   * without a check.
   */
  @NonNull
  public static LayoutCarePolicyZlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the LinearLayout root, not parent.
    View root = inflater.inflate(R.layout.layout_care_policy_zl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarePolicyZlBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the block with id still set to that view; if
    // grid_img and lin_two are both absent, grid_img is reported here, lin_two by
    // LayoutCareZlBinding.
    missingId: {
      id = R.id.grid_img;
      // The unchecked generic result is cast on assignment, so a non-XGridViewForScrollView view
      // with this id throws ClassCastException rather than breaking out.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.lin_two;
      LinearLayout linTwo = ViewBindings.findChildViewById(rootView, id);
      if (linTwo == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tj_lb;
      TextView tvTjLb = ViewBindings.findChildViewById(rootView, id);
      if (tvTjLb == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root of another type throws
      // ClassCastException at this cast.
      return new LayoutCarePolicyZlBinding((LinearLayout) rootView, gridImg, linIs, linTwo, tvHelp, tvSm, tvTime, tvTjLb);
    }
    // Gives the message the id's resource name, e.g. package:id/grid_img, rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
