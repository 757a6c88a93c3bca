/*
 * Inflates or binds activity_input_info, keeping its root LinearLayout, a nested binding for the
 * included top bar, and two plain views. bind resolves the included layout first and wraps it with
 * BaseTopGroundImg1Binding.bind before checking the other ids. Any missing id ends in a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_input_info: the title bar with its save text, the label and the text typed.
 */
public final class ActivityInputInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, not a View; the included root itself is not stored here, only the binding
   * built from it.
   */
  @NonNull
  public final BaseTopGroundImg1Binding baseTop;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final TextView tvTitle;

  private ActivityInputInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImg1Binding baseTop,
      @NonNull EditText etInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.etInfo = etInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets each failed lookup break out with id still set, so one throw at the
   * end serves every view.
   */
  @NonNull
  public static ActivityInputInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // Binding the include here means a child missing inside it throws from the nested bind
      // before et_info and tv_title are looked up.
      BaseTopGroundImg1Binding binding_baseTop = BaseTopGroundImg1Binding.bind(baseTop);

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInputInfoBinding((LinearLayout) rootView, binding_baseTop, etInfo, tvTitle);
    }
    // id still holds the first id that was not found; its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
