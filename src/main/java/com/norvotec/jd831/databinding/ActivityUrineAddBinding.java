package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Binds activity_urine_add (the worker's drug test form), the same views as activity_drug_urine_add, whose
 * layout it shows.
 */
public final class ActivityUrineAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btJcDate;

  @NonNull
  public final TextView btJcResult;

  @NonNull
  public final TextView btJcTime;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFjInfo;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJcArea;

  @NonNull
  public final TextView tvJcLx;

  @NonNull
  public final TextView tvJcType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  private ActivityUrineAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btJcDate, @NonNull TextView btJcResult, @NonNull TextView btJcTime,
      @NonNull Button btSure, @NonNull XGridViewForScrollView gridFj,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull TextView tvAddress, @NonNull TextView tvFjInfo, @NonNull TextView tvImgInfo,
      @NonNull TextView tvJcArea, @NonNull TextView tvJcLx, @NonNull TextView tvJcType,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvVideoInfo,
      @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.btJcDate = btJcDate;
    this.btJcResult = btJcResult;
    this.btJcTime = btJcTime;
    this.btSure = btSure;
    this.gridFj = gridFj;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.tvAddress = tvAddress;
    this.tvFjInfo = tvFjInfo;
    this.tvImgInfo = tvImgInfo;
    this.tvJcArea = tvJcArea;
    this.tvJcLx = tvJcLx;
    this.tvJcType = tvJcType;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrineAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no layout params from a container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching separately ensures bind receives the
    // layout root rather than the parent. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_urine_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrineAddBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // All seventeen child IDs are required. Lookups run in this order, and the first absent one
    // ends the block and is reported. Later IDs are not checked.
    missingId: {
      id = R.id.bt_jc_date;
      // The declared field type is a TextView even though the ID carries the bt prefix. A view of
      // an unrelated class under bt_jc_date fails the typed assignment with ClassCastException.
      TextView btJcDate = ViewBindings.findChildViewById(rootView, id);
      if (btJcDate == null) {
        break missingId;
      }

      id = R.id.bt_jc_result;
      TextView btJcResult = ViewBindings.findChildViewById(rootView, id);
      if (btJcResult == null) {
        break missingId;
      }

      id = R.id.bt_jc_time;
      TextView btJcTime = ViewBindings.findChildViewById(rootView, id);
      if (btJcTime == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_fj;
      // The three grids must be XGridViewForScrollView. A plain GridView under grid_fj, grid_img
      // or grid_video fails the typed assignment.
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_fj_info;
      TextView tvFjInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFjInfo == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_jc_area;
      TextView tvJcArea = ViewBindings.findChildViewById(rootView, id);
      if (tvJcArea == null) {
        break missingId;
      }

      id = R.id.tv_jc_lx;
      TextView tvJcLx = ViewBindings.findChildViewById(rootView, id);
      if (tvJcLx == null) {
        break missingId;
      }

      id = R.id.tv_jc_type;
      TextView tvJcType = ViewBindings.findChildViewById(rootView, id);
      if (tvJcType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. A different root fails only after every child
      // lookup has succeeded, so a missing-ID error can hide a wrong root type.
      return new ActivityUrineAddBinding((CoordinatorLayout) rootView, btJcDate, btJcResult,
          btJcTime, btSure, gridFj, gridImg, gridVideo, tvAddress, tvFjInfo, tvImgInfo, tvJcArea,
          tvJcLx, tvJcType, tvName, tvRemark, tvVideoInfo, tvWorkName);
    }
    // Every break directly follows an assignment to id, so id names the failed lookup, for example
    // R.id.tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
