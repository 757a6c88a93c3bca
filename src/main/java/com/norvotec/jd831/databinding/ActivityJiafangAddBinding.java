/*
 * Wraps the activity_jiafang_add layout under a CoordinatorLayout root and resolves thirteen
 * required views: nine TextViews, one Button, one EditText and two XGridViewForScrollView grids.
 * inflate creates the view tree and hands it to bind. bind checks the ids one by one, then either
 * constructs the binding with every reference or reports the first absent id as a
 * NullPointerException. Nothing changes after construction, so one instance always matches exactly
 * one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityJiafangAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed TextView, so bind accepts any TextView subclass at id bt_jf_type and callers see only
   * TextView methods on it.
   */
  @NonNull
  public final TextView btJfType;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etAddress;

  /**
   * The two grids share the widget package's XGridViewForScrollView type but are separate fields,
   * bound to grid_img and grid_video.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJfArea;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvJfZq;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Parameters follow bind's lookup order; nine share the TextView type, so swapping two would
   * still compile but assign views to the wrong fields.
   */
  private ActivityJiafangAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btJfType, @NonNull Button btSure, @NonNull EditText etAddress,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull TextView tvDec, @NonNull TextView tvImgInfo, @NonNull TextView tvJfArea,
      @NonNull TextView tvJfDate, @NonNull TextView tvJfZq, @NonNull TextView tvName,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.btJfType = btJfType;
    this.btSure = btSure;
    this.etAddress = etAddress;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.tvDec = tvDec;
    this.tvImgInfo = tvImgInfo;
    this.tvJfArea = tvJfArea;
    this.tvJfDate = tvJfDate;
    this.tvJfZq = tvJfZq;
    this.tvName = tvName;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiafangAddBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiafangAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jiafang_add, parent, false);
    // Attaching here rather than through the inflater matters, because an inflater asked to attach
    // returns the parent, and bind would then search the wrong root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiafangAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup so a break leaves the failing id behind; with everything
    // up to tv_dec present but tv_img_info absent, the exception names tv_img_info.
    missingId: {
      id = R.id.bt_jf_type;
      TextView btJfType = ViewBindings.findChildViewById(rootView, id);
      if (btJfType == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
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

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_jf_area;
      TextView tvJfArea = ViewBindings.findChildViewById(rootView, id);
      if (tvJfArea == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_jf_zq;
      TextView tvJfZq = ViewBindings.findChildViewById(rootView, id);
      if (tvJfZq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only when all thirteen lookups returned views, which is what makes the @NonNull
      // field annotations hold.
      return new ActivityJiafangAddBinding((CoordinatorLayout) rootView, btJfType, btSure,
          etAddress, gridImg, gridVideo, tvDec, tvImgInfo, tvJfArea, tvJfDate, tvJfZq, tvName,
          tvVideoInfo, tvWorkName);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
