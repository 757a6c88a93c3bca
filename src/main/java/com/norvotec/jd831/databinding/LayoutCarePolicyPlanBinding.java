/*
 * Inflates R.layout.layout_care_policy_plan, or wraps a view already built from it, and binds its
 * LinearLayout root and eight typed children into one object whose fields never change. It binds
 * the same ids as LayoutCarePlanBinding, checked here in alphabetical order. Whichever id fails
 * first is the one named in the thrown error. Calls flow from inflate(inflater) through
 * inflate(inflater, null, false) to bind, and bind can also be called directly on a view inflated
 * elsewhere.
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
 * Views of R.layout.layout_care_policy_plan: the care plan's help plan tab.
 */
public final class LayoutCarePolicyPlanBinding implements ViewBinding {
  /**
   * The view bind was given, exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvJhLb;

  @NonNull
  public final TextView tvJhRy;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvTime;

  private LayoutCarePolicyPlanBinding(@NonNull LinearLayout rootView, @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linIs, @NonNull LinearLayout linOne, @NonNull TextView tvHelp, @NonNull TextView tvJhLb, @NonNull TextView tvJhRy, @NonNull TextView tvSm, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.linIs = linIs;
    this.linOne = linOne;
    this.tvHelp = tvHelp;
    this.tvJhLb = tvJhLb;
    this.tvJhRy = tvJhRy;
    this.tvSm = tvSm;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarePolicyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; attaching to a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutCarePolicyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.layout_care_policy_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarePolicyPlanBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so a break leaves it at the missing view; if grid_img and
    // tv_sm are both absent, grid_img is reported here while LayoutCarePlanBinding reports tv_sm.
    missingId: {
      id = R.id.grid_img;
      // findChildViewById looks only at descendants of rootView and returns its result unchecked,
      // so the assignment throws ClassCastException when the view found is not an
      // XGridViewForScrollView.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.lin_one;
      LinearLayout linOne = ViewBindings.findChildViewById(rootView, id);
      if (linOne == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_jh_lb;
      TextView tvJhLb = ViewBindings.findChildViewById(rootView, id);
      if (tvJhLb == null) {
        break missingId;
      }

      id = R.id.tv_jh_ry;
      TextView tvJhRy = ViewBindings.findChildViewById(rootView, id);
      if (tvJhRy == null) {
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

      // Runs only once all eight views exist; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutCarePolicyPlanBinding((LinearLayout) rootView, gridImg, linIs, linOne, tvHelp, tvJhLb, tvJhRy, tvSm, tvTime);
    }
    // Turns the int id into a resource name such as package:id/grid_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
