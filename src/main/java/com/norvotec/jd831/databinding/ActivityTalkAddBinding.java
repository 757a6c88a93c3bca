/*
 * Holds typed references to fifteen required child views of the activity_talk_add layout, whose
 * root must be a CoordinatorLayout. inflate builds the view tree and hands its root to bind, and
 * bind can also be called on a tree that already exists. bind looks up the IDs in a fixed order.
 * It either returns a binding with every field set or throws a NullPointerException naming the
 * first ID it could not find. After construction the fields are final and no further lookups
 * happen.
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
 * Views of R.layout.activity_talk_add, a talk record entered or edited by a worker.
 */
public final class ActivityTalkAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final RecyclerView recycleNr;

  @NonNull
  public final TextView tvGai;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeiRong;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvThArea;

  @NonNull
  public final TextView tvThTime;

  @NonNull
  public final TextView tvThType;

  @NonNull
  public final TextView tvThZq;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. Many
   * parameters share the TextView type, so a reordered argument in bind would still compile and
   * store the wrong view in a field.
   */
  private ActivityTalkAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure, @NonNull EditText etAddress, @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo, @NonNull RecyclerView recycleNr, @NonNull TextView tvGai, @NonNull TextView tvName, @NonNull TextView tvNeiRong, @NonNull TextView tvPhotoInfo, @NonNull TextView tvThArea, @NonNull TextView tvThTime, @NonNull TextView tvThType, @NonNull TextView tvThZq, @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etAddress = etAddress;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.recycleNr = recycleNr;
    this.tvGai = tvGai;
    this.tvName = tvName;
    this.tvNeiRong = tvNeiRong;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvThArea = tvThArea;
    this.tvThTime = tvThTime;
    this.tvThType = tvThType;
    this.tvThZq = tvThZq;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root, which bind needs;
    // attaching inside inflate would return the parent instead. The parent only supplies layout
    // params here. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_talk_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkAddBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. Lookups
    // run in declaration order and stop at the first miss, so if both et_address and tv_name are
    // absent, only et_address is reported.
    missingId: {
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
      // The assignment casts to XGridViewForScrollView, so any other view class under grid_img
      // throws ClassCastException here rather than returning null.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.recycle_nr;
      RecyclerView recycleNr = ViewBindings.findChildViewById(rootView, id);
      if (recycleNr == null) {
        break missingId;
      }

      id = R.id.tv_gai;
      TextView tvGai = ViewBindings.findChildViewById(rootView, id);
      if (tvGai == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nei_rong;
      TextView tvNeiRong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeiRong == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_th_area;
      TextView tvThArea = ViewBindings.findChildViewById(rootView, id);
      if (tvThArea == null) {
        break missingId;
      }

      id = R.id.tv_th_time;
      TextView tvThTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThTime == null) {
        break missingId;
      }

      id = R.id.tv_th_type;
      TextView tvThType = ViewBindings.findChildViewById(rootView, id);
      if (tvThType == null) {
        break missingId;
      }

      id = R.id.tv_th_zq;
      TextView tvThZq = ViewBindings.findChildViewById(rootView, id);
      if (tvThZq == null) {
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

      // The root cast runs only after all fifteen children are found, so a wrong root type shows
      // up as a ClassCastException only when no ID is missing.
      return new ActivityTalkAddBinding((CoordinatorLayout) rootView, btSure, etAddress, gridImg, gridVideo, recycleNr, tvGai, tvName, tvNeiRong, tvPhotoInfo, tvThArea, tvThTime, tvThType, tvThZq, tvVideoInfo, tvWorkName);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
