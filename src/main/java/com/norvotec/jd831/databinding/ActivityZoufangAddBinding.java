/*
 * Binds the thirteen views of R.layout.activity_zoufang_add: one EditText, one Button, two
 * XGridViewForScrollView grids and nine TextViews. inflate produces the view tree, and bind
 * resolves each id in alphabetical order of the id names. It stops with a NullPointerException at
 * the first id that is missing. Only after every lookup succeeds does bind call the private
 * constructor, so every field of a returned binding is non-null and fixed.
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

/**
 * Views of R.layout.activity_zoufang_add, a visiting education record entered or edited by a worker.
 */
public final class ActivityZoufangAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a TextView, so the layout may put any TextView subclass under bt_jf_type, Button
   * included, since Button extends TextView.
   */
  @NonNull
  public final TextView btJfType;

  @NonNull
  public final Button btSure;

  /**
   * The element under et_address must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etAddress;

  /**
   * gridImg and gridVideo are two grids of the same class under distinct ids, each a separate view
   * object.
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
   * Private; bind supplies the views in the same order as the fields.
   */
  private ActivityZoufangAddBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btJfType, @NonNull Button btSure, @NonNull EditText etAddress, @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo, @NonNull TextView tvDec, @NonNull TextView tvImgInfo, @NonNull TextView tvJfArea, @NonNull TextView tvJfDate, @NonNull TextView tvJfZq, @NonNull TextView tvName, @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName) {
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
  public static ActivityZoufangAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoufangAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the root is attached afterwards if attachToParent asks
    // for it.
    View root = inflater.inflate(R.layout.activity_zoufang_add, parent, false);
    // The caller must pass a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoufangAddBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so after a break it is the id that failed.
    int id;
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

      // All thirteen views were found; the root cast then needs a CoordinatorLayout at the top of
      // the layout.
      return new ActivityZoufangAddBinding((CoordinatorLayout) rootView, btJfType, btSure, etAddress, gridImg, gridVideo, tvDec, tvImgInfo, tvJfArea, tvJfDate, tvJfZq, tvName, tvVideoInfo, tvWorkName);
    }
    // For example, if tv_name were absent, the lookups up to tv_jf_zq succeed, id is left at
    // R.id.tv_name, and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
