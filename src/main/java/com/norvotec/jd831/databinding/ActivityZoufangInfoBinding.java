/*
 * Binds R.layout.activity_zoufang_info, which mixes plain views with four included sub-layouts:
 * base, lin_popup, peo and top. bind finds each id in turn. For an included layout it first finds
 * the container view and then builds that layout's own binding from it, so a caller reaches nested
 * views through fields such as peo. The first id not found ends the process with a
 * NullPointerException that names it, and only a complete set reaches the private constructor. The
 * fields are final, so the binding stays tied to the one tree it was built from.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Views of R.layout.activity_zoufang_info, one visiting education record (the worker's screen and the person's, which signs it).
 */
public final class ActivityZoufangInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included base layout; its views are reached through this object, not
   * through ids on the root.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * bind requires both btLyrQz and ivLyrQz whatever their visibility, since a lookup by id finds
   * hidden views too.
   */
  @NonNull
  public final Button btLyrQz;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final ImageView ivLyrQz;

  /**
   * linPopup, peo and top use the same nested binding types as ActivityUrineInfoBinding, so the
   * same code can fill either.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWork;

  /**
   * Private; bind is the only caller, and it passes nested bindings, not raw views, for the four
   * includes.
   */
  private ActivityZoufangInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopGroundImgBinding base, @NonNull Button btLyrQz, @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo, @NonNull ImageView ivLyrQz, @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvAddress, @NonNull TextView tvInfo, @NonNull TextView tvJfDate, @NonNull TextView tvLxr, @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.base = base;
    this.btLyrQz = btLyrQz;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.ivLyrQz = ivLyrQz;
    this.linPopup = linPopup;
    this.peo = peo;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvInfo = tvInfo;
    this.tvJfDate = tvJfDate;
    this.tvLxr = tvLxr;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoufangInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoufangInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; whether to attach is decided below.
    View root = inflater.inflate(R.layout.activity_zoufang_info, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoufangInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      // Found as a plain View; a missing container breaks out before any nested binding is
      // created.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The views inside the include are looked up by BaseTopGroundImgBinding.bind, not here.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_lyr_qz;
      Button btLyrQz = ViewBindings.findChildViewById(rootView, id);
      if (btLyrQz == null) {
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

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Created only after the lookup above succeeds, so the nested bind is never given null.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding binding_peo = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding binding_top = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_lxr;
      TextView tvLxr = ViewBindings.findChildViewById(rootView, id);
      if (tvLxr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the nested bindings take the place of their container
      // views, and the root must be a CoordinatorLayout for the cast.
      return new ActivityZoufangInfoBinding((CoordinatorLayout) rootView, binding_base, btLyrQz, gridImg, gridVideo, ivLyrQz, binding_linPopup, binding_peo, binding_top, tvAddress, tvInfo, tvJfDate, tvLxr, tvTime, tvType, tvWork);
    }
    // Example: if top were missing, base, lin_popup and peo would be bound normally, id would stay
    // at R.id.top, and the message would name top; the nested bindings already built are discarded
    // and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
