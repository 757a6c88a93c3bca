/*
 * Inflates or binds activity_leave_add and holds its CoordinatorLayout root with fifteen typed
 * views: one Button, three EditTexts, a grid, a RecyclerView and nine TextViews. The inflate
 * overloads inflate detached, attach on request and then call bind. bind searches each id in
 * alphabetical order and builds the object only after all fifteen are found. The first id missing
 * aborts with a NullPointerException naming it, so no field is ever null.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Views of R.layout.activity_leave_add, the leave request form.
 */
public final class ActivityLeaveAddBinding implements ViewBinding {
  /**
   * Root as cast in bind; returned by getRoot under its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etDbrMobile;

  @NonNull
  public final EditText etDbrName;

  @NonNull
  public final EditText etJrMobile;

  /**
   * Typed as XGridViewForScrollView; bind assigns grid_img to this type, so another view class
   * there throws ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * Typed as RecyclerView; no adapter or layout manager is set anywhere in this binding.
   */
  @NonNull
  public final RecyclerView recycleQy;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJsTime;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQjSy;

  @NonNull
  public final TextView tvQyGx;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWcd;

  /**
   * Receives the views in alphabetical order of their ids, the same order bind looks them up.
   */
  private ActivityLeaveAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure, @NonNull EditText etDbrMobile, @NonNull EditText etDbrName, @NonNull EditText etJrMobile, @NonNull XGridViewForScrollView gridImg, @NonNull RecyclerView recycleQy, @NonNull TextView tvImgInfo, @NonNull TextView tvJsTime, @NonNull TextView tvKsTime, @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvQjSy, @NonNull TextView tvQyGx, @NonNull TextView tvRemark, @NonNull TextView tvWcd) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etDbrMobile = etDbrMobile;
    this.etDbrName = etDbrName;
    this.etJrMobile = etJrMobile;
    this.gridImg = gridImg;
    this.recycleQy = recycleQy;
    this.tvImgInfo = tvImgInfo;
    this.tvJsTime = tvJsTime;
    this.tvKsTime = tvKsTime;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvQjSy = tvQjSy;
    this.tvQyGx = tvQyGx;
    this.tvRemark = tvRemark;
    this.tvWcd = tvWcd;
  }

  /**
   * Returns the root bind received; there is no other root state.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no layout params from a
   * container.
   */
  @NonNull
  public static ActivityLeaveAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here; with true the inflater would return the parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_leave_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment to id before its lookup is what lets the code after the block name the view
   * that was missing.
   */
  @NonNull
  public static ActivityLeaveAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; a missing bt_sure is reported even if every other id is also absent.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_dbr_mobile;
      EditText etDbrMobile = ViewBindings.findChildViewById(rootView, id);
      if (etDbrMobile == null) {
        break missingId;
      }

      id = R.id.et_dbr_name;
      EditText etDbrName = ViewBindings.findChildViewById(rootView, id);
      if (etDbrName == null) {
        break missingId;
      }

      id = R.id.et_jr_mobile;
      EditText etJrMobile = ViewBindings.findChildViewById(rootView, id);
      if (etJrMobile == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      // Example: with bt_sure through grid_img found but recycle_qy absent, the break leaves id at
      // recycle_qy and the nine TextViews after it go unchecked.
      id = R.id.recycle_qy;
      RecyclerView recycleQy = ViewBindings.findChildViewById(rootView, id);
      if (recycleQy == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_js_time;
      TextView tvJsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTime == null) {
        break missingId;
      }

      // tv_js_time is searched before tv_ks_time only because lookups follow the alphabet.
      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qj_sy;
      TextView tvQjSy = ViewBindings.findChildViewById(rootView, id);
      if (tvQjSy == null) {
        break missingId;
      }

      id = R.id.tv_qy_gx;
      TextView tvQyGx = ViewBindings.findChildViewById(rootView, id);
      if (tvQyGx == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_wcd;
      TextView tvWcd = ViewBindings.findChildViewById(rootView, id);
      if (tvWcd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // fifteen views were found.
      return new ActivityLeaveAddBinding((CoordinatorLayout) rootView, btSure, etDbrMobile, etDbrName, etJrMobile, gridImg, recycleQy, tvImgInfo, tvJsTime, tvKsTime, tvMobile, tvName, tvQjSy, tvQyGx, tvRemark, tvWcd);
    }
    // getResourceName turns the saved id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
