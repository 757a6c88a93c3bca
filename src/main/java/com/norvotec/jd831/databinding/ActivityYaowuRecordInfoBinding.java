/*
 * Binds the views of the activity_yaowu_record_info layout, whose root is a CoordinatorLayout, to
 * typed fields, one of which is a nested binding for an included top bar. Both inflate overloads
 * funnel into bind. bind resolves ten required IDs in order, wraps the included view in its own
 * binding as soon as it is found, and throws with the name of the first missing ID. The private
 * constructor runs only after every lookup succeeds, so no field is ever null.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityYaowuRecordInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the included view, not the raw view; its own fields reach the top
   * bar's children.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Typed as the project's XGridViewForScrollView, so the view under grid_video must be that class
   * or a subclass.
   */
  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final TextView tvEwmZt;

  @NonNull
  public final TextView tvJysj;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTjr;

  @NonNull
  public final TextView tvTjsj;

  @NonNull
  public final TextView tvXm;

  private ActivityYaowuRecordInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridVideo,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout linData, @NonNull TextView tvEwmZt,
      @NonNull TextView tvJysj, @NonNull TextView tvNoData, @NonNull TextView tvTjr,
      @NonNull TextView tvTjsj, @NonNull TextView tvXm) {
    this.rootView = rootView;
    this.base = base;
    this.gridVideo = gridVideo;
    this.ivQrcode = ivQrcode;
    this.linData = linData;
    this.tvEwmZt = tvEwmZt;
    this.tvJysj = tvJysj;
    this.tvNoData = tvNoData;
    this.tvTjr = tvTjr;
    this.tvTjsj = tvTjsj;
    this.tvXm = tvXm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYaowuRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYaowuRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_yaowu_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYaowuRecordInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the failed ID for the message
    // after the block.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Wraps the found view immediately, so the included layout is bound before grid_video is
      // looked up; only this nested binding is stored.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.tv_ewm_zt;
      TextView tvEwmZt = ViewBindings.findChildViewById(rootView, id);
      if (tvEwmZt == null) {
        break missingId;
      }

      id = R.id.tv_jysj;
      TextView tvJysj = ViewBindings.findChildViewById(rootView, id);
      if (tvJysj == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      id = R.id.tv_tjsj;
      TextView tvTjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvTjsj == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      TextView tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityYaowuRecordInfoBinding((CoordinatorLayout) rootView, binding_base,
          gridVideo, ivQrcode, linData, tvEwmZt, tvJysj, tvNoData, tvTjr, tvTjsj, tvXm);
    }
    // For example, if lin_data is missing, id stays R.id.lin_data, the five later lookups never
    // run, and the message ends with id/lin_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
