/*
 * Gives typed access to the views of the activity_wei_fan_info layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order and wraps the four included sub-layouts in their own binding classes. It then stores
 * everything in final fields through the private constructor. getRoot returns the
 * CoordinatorLayout that every field was found under, and a layout lacking any one id makes bind
 * throw rather than return a partial binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityWeiFanInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to CoordinatorLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of an included sub-layout, built by BaseTopGroundImgBinding.bind from the child with
   * id base rather than holding that view itself; its own fields reach the sub-layout's children.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridQjs;

  @NonNull
  public final ImageView ivCheXiao;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout lin;

  /**
   * Binding of the included layout found under lin_popup, made the same way as base.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  /**
   * Binding of the included layout found under peo, wrapped like base.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RecyclerView recyclerPeoStatus;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGridTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWfDate;

  /**
   * Binding of the included layout found under wf_info, the last id bind checks.
   */
  @NonNull
  public final LayoutWeiFanXieYiInfoBinding wfInfo;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityWeiFanInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridQjs,
      @NonNull ImageView ivCheXiao, @NonNull RoundedImageView ivHead, @NonNull LinearLayout lin,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RelativeLayout re, @NonNull RecyclerView recyclerPeoStatus, @NonNull TextView tv,
      @NonNull TextView tvAddress, @NonNull TextView tvGridTitle, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvWfDate,
      @NonNull LayoutWeiFanXieYiInfoBinding wfInfo) {
    this.rootView = rootView;
    this.base = base;
    this.gridQjs = gridQjs;
    this.ivCheXiao = ivCheXiao;
    this.ivHead = ivHead;
    this.lin = lin;
    this.linPopup = linPopup;
    this.peo = peo;
    this.re = re;
    this.recyclerPeoStatus = recyclerPeoStatus;
    this.tv = tv;
    this.tvAddress = tvAddress;
    this.tvGridTitle = tvGridTitle;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvWfDate = tvWfDate;
    this.wfInfo = wfInfo;
  }

  /**
   * Returns the same view that was passed to bind, so showing it shows every bound field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWeiFanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only to build the root's layout params;
   * attaching is done afterwards with addView, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ActivityWeiFanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_wei_fan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a CoordinatorLayout holding
   * all sixteen ids below it.
   */
  @NonNull
  public static ActivityWeiFanInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base;
      // findChildViewById searches the root's descendants; a null result sends control to the
      // error path with id still set to R.id.base.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so a missing view inside the included layout
      // throws from BaseTopGroundImgBinding.bind before any later id here is checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_qjs;
      XGridViewForScrollView gridQjs = ViewBindings.findChildViewById(rootView, id);
      if (gridQjs == null) {
        break missingId;
      }

      id = R.id.iv_che_xiao;
      ImageView ivCheXiao = ViewBindings.findChildViewById(rootView, id);
      if (ivCheXiao == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Found as a plain View because only the included layout's own binding class knows its inner
      // views.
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

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recycler_peo_status;
      RecyclerView recyclerPeoStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPeoStatus == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_grid_title;
      TextView tvGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_wf_date;
      TextView tvWfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWfDate == null) {
        break missingId;
      }

      id = R.id.wf_info;
      View wfInfo = ViewBindings.findChildViewById(rootView, id);
      if (wfInfo == null) {
        break missingId;
      }
      LayoutWeiFanXieYiInfoBinding binding_wfInfo = LayoutWeiFanXieYiInfoBinding.bind(wfInfo);

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityWeiFanInfoBinding((CoordinatorLayout) rootView, binding_base, gridQjs,
          ivCheXiao, ivHead, lin, binding_linPopup, binding_peo, re, recyclerPeoStatus, tv,
          tvAddress, tvGridTitle, tvName, tvSex, tvWfDate, binding_wfInfo);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null; a layout
    // lacking tv_name, for example, gives a message ending in com.norvotec.jd831:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout XML and this class therefore fails at bind time instead of on
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
