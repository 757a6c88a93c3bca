/*
 * Collects the views of the sign-in form: a confirm button, two grids of the custom
 * XGridViewForScrollView type, and ten text views. inflate creates the layout and passes its root
 * to bind. bind resolves the thirteen child ids in field order and constructs the binding only
 * when each one is found. If any is missing, bind throws with the resource name of the first
 * missing id, so a caller never receives a binding with a null field.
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

/**
 * Views of R.layout.activity_sign_add, a worker's sign-in for a person.
 */
public final class ActivitySignAddBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to CoordinatorLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so the view references cannot
   * change for the life of the binding.
   */
  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSignArea;

  @NonNull
  public final TextView tvSignDate;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Private, so instances are created only by bind, after all thirteen lookups have succeeded.
   */
  private ActivitySignAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure, @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo, @NonNull TextView tvImgInfo, @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvSignArea, @NonNull TextView tvSignDate, @NonNull TextView tvSignTime, @NonNull TextView tvSignType, @NonNull TextView tvTag, @NonNull TextView tvVideoInfo, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSignArea = tvSignArea;
    this.tvSignDate = tvSignDate;
    this.tvSignTime = tvSignTime;
    this.tvSignType = tvSignType;
    this.tvTag = tvTag;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which is what bind
    // casts and stores.
    View root = inflater.inflate(R.layout.activity_sign_add, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAddBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still holding the id
    // being searched. The lines after the block read that id for the message. Only the return
    // inside the block avoids the throw.
    missingId: {
      // Ids are checked in field order. For example, if grid_video and tv_tag are both absent,
      // bind stops at grid_video and never checks tv_tag.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sign_area;
      TextView tvSignArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSignArea == null) {
        break missingId;
      }

      id = R.id.tv_sign_date;
      TextView tvSignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDate == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_type;
      TextView tvSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      // Reached only when all thirteen lookups succeeded; a non-CoordinatorLayout root throws
      // ClassCastException at this cast.
      return new ActivitySignAddBinding((CoordinatorLayout) rootView, btSure, gridImg, gridVideo, tvImgInfo, tvName, tvRemark, tvSignArea, tvSignDate, tvSignTime, tvSignType, tvTag, tvVideoInfo, tvWorkName);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.norvotec.jd831:id/tv_tag, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
