/*
 * Binds the activity_wei_fan_type layout: inflate builds the tree, bind finds its nine required
 * views in a fixed order under the root and passes them to the private constructor, and getRoot
 * returns that root. The view with id base_top is an included layout and is exposed as a
 * BaseTopGroundImgBinding rather than as a raw view. If any id is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWeiFanTypeBinding implements ViewBinding {
  /**
   * Root that bind casts to CoordinatorLayout; every public field is a descendant of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wrapper binding for the included top layout, created by BaseTopGroundImgBinding.bind from the
   * view with id base_top.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linOther;

  @NonNull
  public final LinearLayout linUrine;

  @NonNull
  public final TextView tvHuiTime;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOutTime;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityWeiFanTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull EditText etOther,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linOther,
      @NonNull LinearLayout linUrine, @NonNull TextView tvHuiTime, @NonNull TextView tvImgInfo,
      @NonNull TextView tvInfo, @NonNull TextView tvOutTime) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.etOther = etOther;
    this.gridImg = gridImg;
    this.linOther = linOther;
    this.linUrine = linUrine;
    this.tvHuiTime = tvHuiTime;
    this.tvImgInfo = tvImgInfo;
    this.tvInfo = tvInfo;
    this.tvOutTime = tvOutTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is built without container layout params and left detached.
   */
  @NonNull
  public static ActivityWeiFanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; with attachToParent true it must not be null, since
   * addView is then called on it.
   */
  @NonNull
  public static ActivityWeiFanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_wei_fan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout containing all nine ids.
   */
  @NonNull
  public static ActivityWeiFanTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // Binds the included layout at once, so a view missing inside it throws from that call
      // before et_other and the rest are looked up.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_other;
      LinearLayout linOther = ViewBindings.findChildViewById(rootView, id);
      if (linOther == null) {
        break missingId;
      }

      id = R.id.lin_urine;
      LinearLayout linUrine = ViewBindings.findChildViewById(rootView, id);
      if (linUrine == null) {
        break missingId;
      }

      id = R.id.tv_hui_time;
      TextView tvHuiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHuiTime == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root of another type makes the cast
      // throw ClassCastException.
      return new ActivityWeiFanTypeBinding((CoordinatorLayout) rootView, binding_baseTop, etOther,
          gridImg, linOther, linUrine, tvHuiTime, tvImgInfo, tvInfo, tvOutTime);
    }
    // id is the one whose lookup failed, turned into its full resource name for the message, for
    // example com.norvotec.jd831:id/lin_urine if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
