/*
 * Gives typed access to the views of activity_dai_xiao_leave_info so callers read fields instead
 * of repeating lookups. Both inflate overloads end in bind, which checks fourteen required ids in
 * a fixed order, throws naming the first one absent, and otherwise passes every reference to the
 * private constructor. Three entries, lin_popup, peo and tstg, are included sub-layouts found as
 * plain views and wrapped by their own binding classes. References are final and set once.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Views of R.layout.activity_dai_xiao_leave_info, the cancellation of a leave (with its proof) and its approval panel.
 */
public final class ActivityDaiXiaoLeaveInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Same type as gridImg; only the ids grid_fj and grid_img tell the two apart, so swapping those
   * ids in bind would swap the fields.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNo;

  /**
   * Holds a LayoutPopupSpBinding, not a LinearLayout; the views inside lin_popup are reached
   * through it.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  /**
   * A plain LinearLayout found by lin_tstg, distinct from the tstg field, which wraps the included
   * layout with id tstg.
   */
  @NonNull
  public final LinearLayout linTstg;

  @NonNull
  public final LinearLayout linYc;

  @NonNull
  public final LayoutXiaoLeavePeoBinding peo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LayoutXiaoLeaveTstgBinding tstg;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvXjCase;

  @NonNull
  public final TextView tvXjDate;

  /**
   * Private, so bind is the only path to an instance and each argument has passed its null check
   * first.
   */
  private ActivityDaiXiaoLeaveInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSubmit, @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linData, @NonNull LinearLayout linNo, @NonNull LayoutPopupSpBinding linPopup, @NonNull LinearLayout linTstg, @NonNull LinearLayout linYc, @NonNull LayoutXiaoLeavePeoBinding peo, @NonNull RadioGroup radioGroup, @NonNull LayoutXiaoLeaveTstgBinding tstg, @NonNull TextView tvImgInfo, @NonNull TextView tvXjCase, @NonNull TextView tvXjDate) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.linData = linData;
    this.linNo = linNo;
    this.linPopup = linPopup;
    this.linTstg = linTstg;
    this.linYc = linYc;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.tstg = tstg;
    this.tvImgInfo = tvImgInfo;
    this.tvXjCase = tvXjCase;
    this.tvXjDate = tvXjDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaiXiaoLeaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaiXiaoLeaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout params; the check below
    // attaches it, throwing NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.activity_dai_xiao_leave_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaiXiaoLeaveInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so an early exit still names the view that was missing.
    int id;
    // The first absent id ends the search: if grid_fj is missing, grid_img and every later id are
    // never looked up and only grid_fj is reported.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_no;
      LinearLayout linNo = ViewBindings.findChildViewById(rootView, id);
      if (linNo == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Wrapped only after lin_popup was found, so the nested bind never receives null.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.lin_tstg;
      LinearLayout linTstg = ViewBindings.findChildViewById(rootView, id);
      if (linTstg == null) {
        break missingId;
      }

      id = R.id.lin_yc;
      LinearLayout linYc = ViewBindings.findChildViewById(rootView, id);
      if (linYc == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutXiaoLeavePeoBinding binding_peo = LayoutXiaoLeavePeoBinding.bind(peo);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tstg;
      View tstg = ViewBindings.findChildViewById(rootView, id);
      if (tstg == null) {
        break missingId;
      }
      LayoutXiaoLeaveTstgBinding binding_tstg = LayoutXiaoLeaveTstgBinding.bind(tstg);

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_xj_case;
      TextView tvXjCase = ViewBindings.findChildViewById(rootView, id);
      if (tvXjCase == null) {
        break missingId;
      }

      id = R.id.tv_xj_date;
      TextView tvXjDate = ViewBindings.findChildViewById(rootView, id);
      if (tvXjDate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityDaiXiaoLeaveInfoBinding((CoordinatorLayout) rootView, btSubmit, gridFj, gridImg, linData, linNo, binding_linPopup, linTstg, linYc, binding_peo, radioGroup, binding_tstg, tvImgInfo, tvXjCase, tvXjDate);
    }
    // getResourceName gives the full resource name of the saved id, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
