/*
 * Inflates or wraps the feedback-end layout and looks up its three required views once, keeping
 * them in final fields for the screen. Every path ends in bind, which tries tv_title, et_info and
 * bt_submit in that order and raises NullPointerException with the first missing id's name.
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

import com.norvotec.jd831.R;

/**
 * Binds the end of a care need's feedback: the need, a further note and the submit button.
 */
public final class ActivityCareEndFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final Button btSubmit;

  /**
   * Reachable only through bind, so the fields are set only once every view exists.
   */
  private ActivityCareEndFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etInfo, @NonNull Button btSubmit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etInfo = etInfo;
    this.btSubmit = btSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareEndFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareEndFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so attaching is decided by the check below, not by the
    // inflater.
    View root = inflater.inflate(R.layout.activity_care_end_feed, parent, false);
    // Calling with a null parent and true leaves addView to run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareEndFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only once tv_title was found; a missing et_info ends the search here, and
      // bt_submit is never looked up.
      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }
      return new ActivityCareEndFeedBinding((LinearLayout) rootView, tvTitle, etInfo, btSubmit);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
