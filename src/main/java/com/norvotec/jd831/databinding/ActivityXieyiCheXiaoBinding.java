/*
 * Binds the activity_xieyi_che_xiao layout by locating five required views under a
 * CoordinatorLayout root, one of them the included top layout wrapped as a
 * BaseTopGroundImgBinding. inflate builds the tree and delegates to bind. bind either returns a
 * fully populated binding or throws, naming the first missing id.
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

public final class ActivityXieyiCheXiaoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Sub-binding built from the view with id base_top_ground_img; its own fields give the included
   * layout's children.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTopGroundImg;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvImgInfo;

  private ActivityXieyiCheXiaoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTopGroundImg, @NonNull Button btSure,
      @NonNull EditText etCase, @NonNull XGridViewForScrollView gridImg,
      @NonNull TextView tvImgInfo) {
    this.rootView = rootView;
    this.baseTopGroundImg = baseTopGroundImg;
    this.btSure = btSure;
    this.etCase = etCase;
    this.gridImg = gridImg;
    this.tvImgInfo = tvImgInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityXieyiCheXiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflating, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityXieyiCheXiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xieyi_che_xiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so the id reported is the earliest absent one in this order,
   * not necessarily the first in the XML.
   */
  @NonNull
  public static ActivityXieyiCheXiaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_top_ground_img;
      View baseTopGroundImg = ViewBindings.findChildViewById(rootView, id);
      if (baseTopGroundImg == null) {
        break missingId;
      }
      // Bound before bt_sure is searched, so an error inside the included layout surfaces first.
      BaseTopGroundImgBinding binding_baseTopGroundImg = BaseTopGroundImgBinding.bind(baseTopGroundImg);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_case;
      EditText etCase = ViewBindings.findChildViewById(rootView, id);
      if (etCase == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, or it throws ClassCastException.
      return new ActivityXieyiCheXiaoBinding((CoordinatorLayout) rootView, binding_baseTopGroundImg,
          btSure, etCase, gridImg, tvImgInfo);
    }
    // Builds the message from the failing id's full resource name, for example
    // com.norvotec.jd831:id/et_case when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
