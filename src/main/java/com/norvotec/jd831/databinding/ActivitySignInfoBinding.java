/*
 * Binds the sign-in detail layout, which mixes eight directly held views with three included
 * layouts. Each included layout is exposed through its own binding object rather than as a view.
 * bind walks the ids in field order. For an include, it finds the view and hands it to that
 * layout's own bind before going on to the next id. If any lookup comes back null, bind throws
 * with that id's resource name; otherwise the private constructor stores everything alongside the
 * CoordinatorLayout root.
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
 * Views of R.layout.activity_sign_info, the detail of one sign-in (with the approval panel of the worker's screen).
 */
public final class ActivitySignInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  /**
   * This field holds the binding of an included layout, not a view. Its child views are reached
   * through this object, and its top view is that binding's own root.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RecyclerView recycleZq;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; the three binding parameters are the objects produced by the nested bind calls in
   * bind.
   */
  private ActivitySignInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo, @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull RecyclerView recycleZq, @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvAddress, @NonNull TextView tvBaseTitle, @NonNull TextView tvLx, @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.linPopup = linPopup;
    this.peo = peo;
    this.recycleZq = recycleZq;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvBaseTitle = tvBaseTitle;
    this.tvLx = tvLx;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs to cast to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_sign_info, parent, false);
    // A null parent together with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id left at the missing view's id, which
    // the code after the block reports. Returning inside the block is the only way to skip the
    // throw.
    missingId: {
      // Order matters for the error. For example, with recycle_zq and tv_time both absent, only
      // recycle_zq is named, because its check runs first.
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

      id = R.id.lin_popup;
      // An included layout is looked up as a plain View, because only its nested binding knows the
      // concrete views inside it.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up, so peo is searched only after this
      // call returns.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Same pattern as lin_popup: the included view is found first, then wrapped by its own
      // binding.
      LayoutPeopleInfoBaseBinding binding_peo = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.recycle_zq;
      RecyclerView recycleZq = ViewBindings.findChildViewById(rootView, id);
      if (recycleZq == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The third and last included layout handled the same way; after it, the remaining lookups
      // are plain text views.
      LayoutPeopleInfoTopBinding binding_top = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The binding objects built above are passed instead of the raw include views. A root that
      // is not a CoordinatorLayout throws ClassCastException here.
      return new ActivitySignInfoBinding((CoordinatorLayout) rootView, gridImg, gridVideo, binding_linPopup, binding_peo, recycleZq, binding_top, tvAddress, tvBaseTitle, tvLx, tvRemark, tvTime);
    }
    // getResourceName gives the missing id's package:type/entry name, for example
    // com.norvotec.jd831:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
