/*
 * Binds the fragment_drug_mine layout to typed view references. Either inflate overload builds the
 * view tree from that layout, may add it to a parent, and passes the root to bind. bind finds
 * seventeen required descendants by id in a fixed order and stores them in a new instance, whose
 * public final fields callers then use directly. getRoot returns the same root that was bound,
 * typed as NestedScrollView. If any required id is absent, bind throws instead of returning a
 * partial binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.SemicircleProgress;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The private constructor means instances only come from bind, so each one is tied to a single
 * view tree and its references never change after creation.
 */
public final class FragmentDrugMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin11;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SemicircleProgress progressFen;

  @NonNull
  public final RelativeLayout reSjskShow;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvJlxjdDay;

  @NonNull
  public final TextView tvJzNum;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvXyTjDay;

  private FragmentDrugMineBinding(@NonNull NestedScrollView rootView, @NonNull Button btExit,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull RoundedImageView ivHead,
      @NonNull ImageView ivSet, @NonNull LinearLayout lin, @NonNull LinearLayout lin11,
      @NonNull RecyclerView mRecycle, @NonNull SemicircleProgress progressFen,
      @NonNull RelativeLayout reSjskShow, @NonNull TextView tv, @NonNull TextView tvJlxjdDay,
      @NonNull TextView tvJzNum, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvVersion, @NonNull TextView tvXyTjDay) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivHead = ivHead;
    this.ivSet = ivSet;
    this.lin = lin;
    this.lin11 = lin11;
    this.mRecycle = mRecycle;
    this.progressFen = progressFen;
    this.reSjskShow = reSjskShow;
    this.tv = tv;
    this.tvJlxjdDay = tvJlxjdDay;
    this.tvJzNum = tvJzNum;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.tvXyTjDay = tvXyTjDay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against and are dropped.
   */
  @NonNull
  public static FragmentDrugMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params and the call
    // returns the layout root itself; adding it by hand below keeps bind working on that root and
    // not on parent.
    View root = inflater.inflate(R.layout.fragment_drug_mine, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugMineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Left by the return at its end once every view is found, or by a break at the first null,
    // which skips to the throw below.
    missingId: {
      id = R.id.bt_exit;
      // findChildViewById searches below rootView, not rootView itself, and gives null when
      // rootView is not a ViewGroup, so a wrong root fails on this first id.
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic result is cast at this assignment, so a view with id iv_head of another class
      // throws ClassCastException here rather than breaking out.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin11;
      LinearLayout lin11 = ViewBindings.findChildViewById(rootView, id);
      if (lin11 == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.progress_fen;
      SemicircleProgress progressFen = ViewBindings.findChildViewById(rootView, id);
      if (progressFen == null) {
        break missingId;
      }

      id = R.id.re_sjsk_show;
      RelativeLayout reSjskShow = ViewBindings.findChildViewById(rootView, id);
      if (reSjskShow == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_jlxjd_day;
      TextView tvJlxjdDay = ViewBindings.findChildViewById(rootView, id);
      if (tvJlxjdDay == null) {
        break missingId;
      }

      id = R.id.tv_jz_num;
      TextView tvJzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJzNum == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_xy_tj_day;
      TextView tvXyTjDay = ViewBindings.findChildViewById(rootView, id);
      if (tvXyTjDay == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's top-level NestedScrollView; any other root type
      // throws ClassCastException here even when all children were found.
      return new FragmentDrugMineBinding((NestedScrollView) rootView, btExit, iv, iv1, ivHead,
          ivSet, lin, lin11, mRecycle, progressFen, reSjskShow, tv, tvJlxjdDay, tvJzNum, tvMobile,
          tvName, tvVersion, tvXyTjDay);
    }
    // Example: if tv_mobile is absent, the lookups through tv_jz_num succeed, id then holds
    // R.id.tv_mobile, and getResourceName turns it into a package:id/tv_mobile name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
