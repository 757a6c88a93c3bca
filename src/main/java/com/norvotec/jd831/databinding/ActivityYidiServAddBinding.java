/*
 * Binds R.layout.activity_yidi_serv_add so a screen can read and fill its twenty views through
 * final fields instead of repeated lookups. Fifteen of them are TextViews; one EditText takes
 * typed input, one RecyclerView holds a list, two XGridViewForScrollView grids hold images, and
 * one Button is included. inflate creates the tree and hands its root to bind. bind checks every
 * id in field order and only then calls the private constructor, so a returned binding never has a
 * null field. The first absent id stops binding and is reported by name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.widget.XGridViewForScrollView;
import com.norvotec.jd831.R;

/**
 * Binds the request to change the place of supervision: the person, the requested place and residence, duration, condition, relations, remark and the two photo grids.
 */
public final class ActivityYidiServAddBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout; the cast in bind depends on the layout's top element
   * being one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvXm;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvBrith;

  @NonNull
  public final TextView tvXZxd;

  @NonNull
  public final TextView tvHjd;

  @NonNull
  public final TextView tvBgZxd;

  @NonNull
  public final TextView tvBgSjJzd;

  /**
   * The only EditText among the fields; every other text field here is declared as a TextView.
   */
  @NonNull
  public final EditText etBgXsDz;

  @NonNull
  public final TextView tvQyHj;

  @NonNull
  public final TextView tvQySc;

  @NonNull
  public final TextView tvBgTj;

  @NonNull
  public final TextView tvBgRyqk;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it; the binding
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView recycleZxdGx;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvImgInfo;

  /**
   * The layout must use XGridViewForScrollView, or a subclass, under grid_img, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvImgSqsInfo;

  /**
   * A second grid of the same class under grid_sqs, separate from gridImg.
   */
  @NonNull
  public final XGridViewForScrollView gridSqs;

  @NonNull
  public final Button btSure;

  /**
   * Twenty views plus the root, in declaration order; adding a view means changing the field, this
   * signature, the lookup in bind and the constructor call together.
   */
  private ActivityYidiServAddBinding(@NonNull LinearLayout rootView, @NonNull TextView tvXm, @NonNull TextView tvSex, @NonNull TextView tvIdCard, @NonNull TextView tvBrith, @NonNull TextView tvXZxd, @NonNull TextView tvHjd, @NonNull TextView tvBgZxd, @NonNull TextView tvBgSjJzd, @NonNull EditText etBgXsDz, @NonNull TextView tvQyHj, @NonNull TextView tvQySc, @NonNull TextView tvBgTj, @NonNull TextView tvBgRyqk, @NonNull RecyclerView recycleZxdGx, @NonNull TextView tvRemark, @NonNull TextView tvImgInfo, @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvImgSqsInfo, @NonNull XGridViewForScrollView gridSqs, @NonNull Button btSure) {
    this.rootView = rootView;
    this.tvXm = tvXm;
    this.tvSex = tvSex;
    this.tvIdCard = tvIdCard;
    this.tvBrith = tvBrith;
    this.tvXZxd = tvXZxd;
    this.tvHjd = tvHjd;
    this.tvBgZxd = tvBgZxd;
    this.tvBgSjJzd = tvBgSjJzd;
    this.etBgXsDz = etBgXsDz;
    this.tvQyHj = tvQyHj;
    this.tvQySc = tvQySc;
    this.tvBgTj = tvBgTj;
    this.tvBgRyqk = tvBgRyqk;
    this.recycleZxdGx = recycleZxdGx;
    this.tvRemark = tvRemark;
    this.tvImgInfo = tvImgInfo;
    this.gridImg = gridImg;
    this.tvImgSqsInfo = tvImgSqsInfo;
    this.gridSqs = gridSqs;
    this.btSure = btSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYidiServAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYidiServAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so attaching is a separate, explicit step; parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_yidi_serv_add, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYidiServAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_xm;
      TextView tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }
      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }
      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }
      id = R.id.tv_brith;
      TextView tvBrith = ViewBindings.findChildViewById(rootView, id);
      if (tvBrith == null) {
        break missingId;
      }
      id = R.id.tv_x_zxd;
      TextView tvXZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvXZxd == null) {
        break missingId;
      }
      id = R.id.tv_hjd;
      TextView tvHjd = ViewBindings.findChildViewById(rootView, id);
      if (tvHjd == null) {
        break missingId;
      }
      id = R.id.tv_bg_zxd;
      TextView tvBgZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvBgZxd == null) {
        break missingId;
      }
      id = R.id.tv_bg_sj_jzd;
      TextView tvBgSjJzd = ViewBindings.findChildViewById(rootView, id);
      if (tvBgSjJzd == null) {
        break missingId;
      }
      // The same lookup as the others, but typed EditText; a plain TextView under et_bg_xs_dz
      // would fail the cast on assignment.
      id = R.id.et_bg_xs_dz;
      EditText etBgXsDz = ViewBindings.findChildViewById(rootView, id);
      if (etBgXsDz == null) {
        break missingId;
      }
      id = R.id.tv_qy_hj;
      TextView tvQyHj = ViewBindings.findChildViewById(rootView, id);
      if (tvQyHj == null) {
        break missingId;
      }
      id = R.id.tv_qy_sc;
      TextView tvQySc = ViewBindings.findChildViewById(rootView, id);
      if (tvQySc == null) {
        break missingId;
      }
      id = R.id.tv_bg_tj;
      TextView tvBgTj = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTj == null) {
        break missingId;
      }
      id = R.id.tv_bg_ryqk;
      TextView tvBgRyqk = ViewBindings.findChildViewById(rootView, id);
      if (tvBgRyqk == null) {
        break missingId;
      }
      // The RecyclerView is found like any other view; nothing about its contents is set up here.
      id = R.id.recycle_zxd_gx;
      RecyclerView recycleZxdGx = ViewBindings.findChildViewById(rootView, id);
      if (recycleZxdGx == null) {
        break missingId;
      }
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }
      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }
      id = R.id.tv_img_sqs_info;
      TextView tvImgSqsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgSqsInfo == null) {
        break missingId;
      }
      id = R.id.grid_sqs;
      XGridViewForScrollView gridSqs = ViewBindings.findChildViewById(rootView, id);
      if (gridSqs == null) {
        break missingId;
      }
      // Last lookup; reaching the return below means all twenty ids were found.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }
      // The cast to LinearLayout matches rootView's field type and fails if the layout's top
      // element is of another type.
      return new ActivityYidiServAddBinding((LinearLayout) rootView, tvXm, tvSex, tvIdCard, tvBrith, tvXZxd, tvHjd, tvBgZxd, tvBgSjJzd, etBgXsDz, tvQyHj, tvQySc, tvBgTj, tvBgRyqk, recycleZxdGx, tvRemark, tvImgInfo, gridImg, tvImgSqsInfo, gridSqs, btSure);
    }
    // getResourceName returns the package:type/entry form, so if the very first lookup failed, the
    // message would end in id/tv_xm.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, since the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
