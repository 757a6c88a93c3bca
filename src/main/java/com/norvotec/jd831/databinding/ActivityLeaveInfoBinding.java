/*
 * Inflates or binds activity_leave_info into one object with a CoordinatorLayout root, four nested
 * bindings for included layouts, and eleven typed views including a grid and a RecyclerView.
 * inflate always inflates unattached, attaches by hand if asked, and calls bind. bind searches the
 * ids alphabetically and wraps each include with its own binding class as soon as it is found. A
 * missing id, at this level or inside an include, throws a NullPointerException, so a returned
 * object has every field set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of R.layout.activity_leave_info, the detail of one leave request (with the approval panel of the worker's screen).
 */
public final class ActivityLeaveInfoBinding implements ViewBinding {
  /**
   * Private root, exposed as a CoordinatorLayout through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding made by BaseTopGroundImgBinding.bind from the view under base; the first lookup
   * in bind.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * Wraps the include under lin_popup; that include's views are validated by its own bind before
   * this object is built.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * RecyclerView under recycle_qy; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recycleQy;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  /**
   * Plain TextView in this layout, separate from any title inside the included bindings.
   */
  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvDbrDh;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJfMobile;

  @NonNull
  public final TextView tvQy;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWcd;

  @NonNull
  public final TextView tvWork;

  /**
   * Field order matches the alphabetical lookup order in bind, including nested bindings in their
   * id positions.
   */
  private ActivityLeaveInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridImg, @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull RecyclerView recycleQy, @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvBaseTitle, @NonNull TextView tvDbrDh, @NonNull TextView tvInfo, @NonNull TextView tvJfMobile, @NonNull TextView tvQy, @NonNull TextView tvRemark, @NonNull TextView tvType, @NonNull TextView tvWcd, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.base = base;
    this.gridImg = gridImg;
    this.linPopup = linPopup;
    this.peo = peo;
    this.recycleQy = recycleQy;
    this.top = top;
    this.tvBaseTitle = tvBaseTitle;
    this.tvDbrDh = tvDbrDh;
    this.tvInfo = tvInfo;
    this.tvJfMobile = tvJfMobile;
    this.tvQy = tvQy;
    this.tvRemark = tvRemark;
    this.tvType = tvType;
    this.tvWcd = tvWcd;
    this.tvWork = tvWork;
  }

  /**
   * Returns the same view bind cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so nothing is attached and the root receives no layout params from a container.
   */
  @NonNull
  public static ActivityLeaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, since LayoutInflater returns the parent when it attaches itself,
    // and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_leave_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so when a break leaves the block, id names the view
   * that was absent.
   */
  @NonNull
  public static ActivityLeaveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Wrapping here means a fault inside the included layout throws from the nested bind before
      // grid_img is searched.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Looked up as a plain View because only LayoutPopupSpBinding keeps a typed reference to it.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding binding_peo = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.recycle_qy;
      RecyclerView recycleQy = ViewBindings.findChildViewById(rootView, id);
      if (recycleQy == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Example: with base, grid_img, lin_popup, peo and recycle_qy found but top absent, id holds
      // top at the break and all tv_ lookups are skipped.
      LayoutPeopleInfoTopBinding binding_top = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_dbr_dh;
      TextView tvDbrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvDbrDh == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_jf_mobile;
      TextView tvJfMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvJfMobile == null) {
        break missingId;
      }

      id = R.id.tv_qy;
      TextView tvQy = ViewBindings.findChildViewById(rootView, id);
      if (tvQy == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wcd;
      TextView tvWcd = ViewBindings.findChildViewById(rootView, id);
      if (tvWcd == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a root that is not a CoordinatorLayout
      // still throws ClassCastException here.
      return new ActivityLeaveInfoBinding((CoordinatorLayout) rootView, binding_base, gridImg, binding_linPopup, binding_peo, recycleQy, binding_top, tvBaseTitle, tvDbrDh, tvInfo, tvJfMobile, tvQy, tvRemark, tvType, tvWcd, tvWork);
    }
    // id holds the first failed id; getResourceName renders it as package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
