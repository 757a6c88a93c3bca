/*
 * Gives typed access to the nine required children of the activity_wei_fan_add layout. They are a
 * Button, an XGridViewForScrollView from the app's widget package, and seven TextViews. The
 * inflate overloads inflate the layout and pass its root to bind, which can also be used alone on
 * an inflated view. bind checks each id in declaration order and returns a filled object only when
 * every child is found; otherwise it throws, naming the first missing id. No field is a nested
 * binding, so every reference points straight at a view in this layout.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWeiFanAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * Typed as XGridViewForScrollView, so the grid_img view in the layout must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPgDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWfShi;

  @NonNull
  public final TextView tvWfType;

  /**
   * Nine views are passed by position, seven of them TextViews, so the argument order in bind must
   * match this parameter list exactly for each field to get the right view.
   */
  private ActivityWeiFanAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvDeal,
      @NonNull TextView tvImgInfo, @NonNull TextView tvName, @NonNull TextView tvPgDate,
      @NonNull TextView tvRemark, @NonNull TextView tvWfShi, @NonNull TextView tvWfType) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvDeal = tvDeal;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
    this.tvPgDate = tvPgDate;
    this.tvRemark = tvRemark;
    this.tvWfShi = tvWfShi;
    this.tvWfType = tvWfType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiFanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiFanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching; the caller's attachToParent
    // flag decides the attach below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_wei_fan_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in declaration order. If both tv_deal and tv_wf_type are absent, the
   * exception names tv_deal, because the first null ends the block.
   */
  @NonNull
  public static ActivityWeiFanAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bt_sure;
      // findChildViewById returns whatever type the local is declared as. A bt_sure view that is
      // not a Button therefore fails here with ClassCastException instead of the missing-view
      // exception.
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      // The same typed lookup applies here. A plain GridView under grid_img would fail the
      // implicit cast even though a view with that id exists.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pg_date;
      TextView tvPgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPgDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_wf_shi;
      TextView tvWfShi = ViewBindings.findChildViewById(rootView, id);
      if (tvWfShi == null) {
        break missingId;
      }

      id = R.id.tv_wf_type;
      TextView tvWfType = ViewBindings.findChildViewById(rootView, id);
      if (tvWfType == null) {
        break missingId;
      }

      // rootView is cast only after all nine children are found; a root of any type other than
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityWeiFanAddBinding((CoordinatorLayout) rootView, btSure, gridImg, tvDeal,
          tvImgInfo, tvName, tvPgDate, tvRemark, tvWfShi, tvWfType);
    }
    // id still holds the id that failed, so the message names that view, e.g. "Missing required
    // view with ID: com.norvotec.jd831:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
