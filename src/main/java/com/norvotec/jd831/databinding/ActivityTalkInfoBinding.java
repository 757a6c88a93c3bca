/*
 * Binds the activity_talk_info layout: nineteen required children under a CoordinatorLayout root.
 * Four of them (base, linPopup, peo, top) are stored as binding objects of their own rather than
 * as plain views. inflate creates the tree and passes its root to bind. bind finds each ID in
 * declaration order and, for each of those four, hands the found view to that binding's own bind.
 * This class itself checks only that each of those four root views exists. The first missing ID
 * ends the lookups with a NullPointerException that names it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Views of R.layout.activity_talk_info, one talk record (the worker's screen and the person's, which signs it).
 */
public final class ActivityTalkInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final ImageView ivLyrQz;

  @NonNull
  public final LinearLayout linBz;

  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RecyclerView recycleNr;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvGaiYao;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvJfFangShi;

  @NonNull
  public final TextView tvJfType;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvThAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWork;

  /**
   * Private, so instances come only from bind, after every lookup and every nested bind has
   * completed.
   */
  private ActivityTalkInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridFj, @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo, @NonNull ImageView ivLyrQz, @NonNull LinearLayout linBz, @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull RecyclerView recycleNr, @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvGaiYao, @NonNull TextView tvJfDate, @NonNull TextView tvJfFangShi, @NonNull TextView tvJfType, @NonNull TextView tvLxr, @NonNull TextView tvRemark, @NonNull TextView tvThAddress, @NonNull TextView tvTime, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.base = base;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.ivLyrQz = ivLyrQz;
    this.linBz = linBz;
    this.linPopup = linPopup;
    this.peo = peo;
    this.recycleNr = recycleNr;
    this.top = top;
    this.tvGaiYao = tvGaiYao;
    this.tvJfDate = tvJfDate;
    this.tvJfFangShi = tvJfFangShi;
    this.tvJfType = tvJfType;
    this.tvLxr = tvLxr;
    this.tvRemark = tvRemark;
    this.tvThAddress = tvThAddress;
    this.tvTime = tvTime;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root that bind expects. The parent
    // supplies layout params only, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_talk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID just tried, so only the first missing
    // view is named. For example, with grid_img and tv_time both absent, the message names
    // grid_img.
    missingId: {
      id = R.id.base;
      // Found as a plain View, since this class only needs the root of the included layout to
      // exist. What lies inside it is left to BaseTopGroundImgBinding.bind.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups here, so any exception it throws surfaces
      // even when an ID further down this method is also missing.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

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

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.iv_lyr_qz;
      ImageView ivLyrQz = ViewBindings.findChildViewById(rootView, id);
      if (ivLyrQz == null) {
        break missingId;
      }

      id = R.id.lin_bz;
      LinearLayout linBz = ViewBindings.findChildViewById(rootView, id);
      if (linBz == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Same two steps as base: find the view, then wrap it in LayoutPopupSpBinding. The field
      // keeps the wrapper.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding binding_peo = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.recycle_nr;
      RecyclerView recycleNr = ViewBindings.findChildViewById(rootView, id);
      if (recycleNr == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding binding_top = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_gai_yao;
      TextView tvGaiYao = ViewBindings.findChildViewById(rootView, id);
      if (tvGaiYao == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_jf_fang_shi;
      TextView tvJfFangShi = ViewBindings.findChildViewById(rootView, id);
      if (tvJfFangShi == null) {
        break missingId;
      }

      id = R.id.tv_jf_type;
      TextView tvJfType = ViewBindings.findChildViewById(rootView, id);
      if (tvJfType == null) {
        break missingId;
      }

      id = R.id.tv_lxr;
      TextView tvLxr = ViewBindings.findChildViewById(rootView, id);
      if (tvLxr == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_th_address;
      TextView tvThAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvThAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The four binding_ objects are passed in place of the raw views. The CoordinatorLayout cast
      // runs only after every lookup has succeeded.
      return new ActivityTalkInfoBinding((CoordinatorLayout) rootView, binding_base, gridFj, gridImg, gridVideo, ivLyrQz, linBz, binding_linPopup, binding_peo, recycleNr, binding_top, tvGaiYao, tvJfDate, tvJfFangShi, tvJfType, tvLxr, tvRemark, tvThAddress, tvTime, tvWork);
    }
    // id still holds the last ID tried, which is the one that failed, and getResourceName turns it
    // into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
