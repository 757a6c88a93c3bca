/*
 * Inflates or wraps the error-report layout and finds its five required views once, keeping them
 * in final fields. Each inflate overload ends in bind, which tries tv_msg_type, et_msg_dec,
 * tv_photo_info, grid_img and bt_submit in that order and throws NullPointerException naming the
 * first that is absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.widget.XGridViewForScrollView;
import com.norvotec.jd831.R;

/**
 * Binds the wrong care information report: type, description, photos and the submit button.
 */
public final class ActivityCareInfoErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final EditText etMsgDec;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final Button btSubmit;

  /**
   * Private; only bind builds an instance, and only after all five lookups succeed.
   */
  private ActivityCareInfoErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgType, @NonNull EditText etMsgDec, @NonNull TextView tvPhotoInfo, @NonNull XGridViewForScrollView gridImg, @NonNull Button btSubmit) {
    this.rootView = rootView;
    this.tvMsgType = tvMsgType;
    this.etMsgDec = etMsgDec;
    this.tvPhotoInfo = tvPhotoInfo;
    this.gridImg = gridImg;
    this.btSubmit = btSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareInfoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareInfoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when present, just supplies layout params.
    View root = inflater.inflate(R.layout.activity_care_info_error, parent, false);
    // Requesting attachment with a null parent runs addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareInfoErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_msg_type;
      TextView tvMsgType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgType == null) {
        break missingId;
      }
      id = R.id.et_msg_dec;
      EditText etMsgDec = ViewBindings.findChildViewById(rootView, id);
      if (etMsgDec == null) {
        break missingId;
      }
      // If tv_photo_info is missing, two lookups have already succeeded, and grid_img and
      // bt_submit are never searched; the message names tv_photo_info.
      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }
      // The found view is assigned as XGridViewForScrollView; a view of another type under this id
      // fails with ClassCastException.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }
      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ActivityCareInfoErrorBinding((LinearLayout) rootView, tvMsgType, etMsgDec, tvPhotoInfo, gridImg, btSubmit);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
