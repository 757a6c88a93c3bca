/*
 * Inflates R.layout.layout_care_policy_help, or wraps an existing view from it, and binds the
 * LinearLayout root and seven child views into one final-field object. It binds the same set of
 * ids as LayoutCareHelpBinding, but looks them up in alphabetical order rather than that class's
 * order. When more than one view is missing, the two classes can therefore report different ids.
 * bind either returns a binding in which every view was found or throws.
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
 * Views of R.layout.layout_care_policy_help: the care plan's results tab.
 */
public final class LayoutCarePolicyHelpBinding implements ViewBinding {
  /**
   * Exactly the view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final TextView tvBfcs;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private LayoutCarePolicyHelpBinding(@NonNull LinearLayout rootView, @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linIs, @NonNull LinearLayout linThree, @NonNull TextView tvBfcs, @NonNull TextView tvHelp, @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.linIs = linIs;
    this.linThree = linThree;
    this.tvBfcs = tvBfcs;
    this.tvHelp = tvHelp;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarePolicyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static LayoutCarePolicyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself; the optional addView
    // follows as a separate step.
    View root = inflater.inflate(R.layout.layout_care_policy_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarePolicyHelpBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block with id pointing at it; with both grid_img and
    // lin_three missing this class reports grid_img, whereas LayoutCareHelpBinding reports
    // lin_three.
    missingId: {
      id = R.id.grid_img;
      // Assigning the generic result to XGridViewForScrollView casts it, so a different view class
      // under this id throws ClassCastException, not the missing-view error.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.lin_three;
      LinearLayout linThree = ViewBindings.findChildViewById(rootView, id);
      if (linThree == null) {
        break missingId;
      }

      id = R.id.tv_bfcs;
      TextView tvBfcs = ViewBindings.findChildViewById(rootView, id);
      if (tvBfcs == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven lookups succeeded; only now is rootView cast, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new LayoutCarePolicyHelpBinding((LinearLayout) rootView, gridImg, linIs, linThree, tvBfcs, tvHelp, tvRemark, tvTime);
    }
    // The resource name, e.g. package:id/grid_img, makes the exception message readable instead of
    // a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
