/*
 * Inflates R.layout.layout_care_help, or wraps a view already inflated from it, into one object
 * that holds the LinearLayout root and seven typed child views. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It builds the binding only when every
 * lookup succeeds; otherwise it throws an error naming the first id it failed to find. The private
 * constructor sets every field once and all are final, so a binding always refers to the same
 * views.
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
 * Binding for layout_care_help, the results section of a care case (CareOnePeoPolicyInfoActivity).
 */
public final class LayoutCareHelpBinding implements ViewBinding {
  /**
   * The very view passed to bind, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final TextView tvBfcs;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvRemark;

  /**
   * The view under R.id.grid_img must be an XGridViewForScrollView or a subclass; any other class
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  private LayoutCareHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linThree, @NonNull TextView tvHelp, @NonNull LinearLayout linIs, @NonNull TextView tvBfcs, @NonNull TextView tvTime, @NonNull TextView tvRemark, @NonNull XGridViewForScrollView gridImg) {
    this.rootView = rootView;
    this.linThree = linThree;
    this.tvHelp = tvHelp;
    this.linIs = linIs;
    this.tvBfcs = tvBfcs;
    this.tvTime = tvTime;
    this.tvRemark = tvRemark;
    this.gridImg = gridImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static LayoutCareHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // always receives the LinearLayout.
    View root = inflater.inflate(R.layout.layout_care_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that came back null; a
    // layout lacking tv_remark, for instance, leaves id at R.id.tv_remark.
    missingId: {
      id = R.id.lin_three;
      LinearLayout linThree = ViewBindings.findChildViewById(rootView, id);
      if (linThree == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.tv_bfcs;
      TextView tvBfcs = ViewBindings.findChildViewById(rootView, id);
      if (tvBfcs == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a root of another type
      // raises ClassCastException here rather than the missing-view error.
      return new LayoutCareHelpBinding((LinearLayout) rootView, linThree, tvHelp, linIs, tvBfcs, tvTime, tvRemark, gridImg);
    }
    // For the tv_remark case this yields a name of the form package:id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
