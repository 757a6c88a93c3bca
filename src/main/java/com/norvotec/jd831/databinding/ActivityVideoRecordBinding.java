/*
 * Collects four views of R.layout.activity_video_record: two ImageViews, a TextureView and a
 * TextView. bind checks them in the order bt_close, bt_record, texture_view, tv_time, and builds
 * the binding only when all of them exist. The first missing id ends the search with a
 * NullPointerException that names it. The fields are final and tied to the one inflated tree.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_video_record: the camera preview, the record and close buttons and the seconds recorded.
 */
public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ImageView btRecord;

  /**
   * Holds only the reference; a TextureView's surface becomes usable once the view is attached to
   * a window, not when bind runs.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and it passes all four views non-null.
   */
  private ActivityVideoRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btClose,
      @NonNull ImageView btRecord,
      @NonNull TextureView textureView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btRecord = btRecord;
    this.textureView = textureView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_record;
      ImageView btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element has to be a RelativeLayout.
      return new ActivityVideoRecordBinding((RelativeLayout) rootView, btClose, btRecord, textureView, tvTime);
    }
    // Maps the stored id back to its resource name; only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
