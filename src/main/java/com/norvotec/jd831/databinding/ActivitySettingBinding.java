/*
 * Gives typed access to the eight named views of the settings layout: a LinearLayout, five text
 * views and two views kept at plain View type. inflate builds the layout and passes its root to
 * bind. bind looks the eight ids up in field order and creates the binding only when all are
 * present. getRoot returns the LinearLayout root that bind was handed.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout rather than a text view, so it is bound as a container, unlike the text
   * views below.
   */
  @NonNull
  public final LinearLayout btClosePush;

  @NonNull
  public final TextView btTk;

  @NonNull
  public final TextView btXy;

  @NonNull
  public final TextView btZhuXiao;

  @NonNull
  public final TextView tvClosePush;

  @NonNull
  public final TextView tvVersion;

  /**
   * view and view1 are stored as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btClosePush, @NonNull TextView btTk, @NonNull TextView btXy, @NonNull TextView btZhuXiao, @NonNull TextView tvClosePush, @NonNull TextView tvVersion, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.btClosePush = btClosePush;
    this.btTk = btTk;
    this.btXy = btXy;
    this.btZhuXiao = btZhuXiao;
    this.tvClosePush = tvClosePush;
    this.tvVersion = tvVersion;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than the parent, which is the view
    // bind casts.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent set to true, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported. For example, if
      // bt_xy and tv_version are both absent, only bt_xy is named.
      id = R.id.bt_close_push;
      LinearLayout btClosePush = ViewBindings.findChildViewById(rootView, id);
      if (btClosePush == null) {
        break missingId;
      }

      id = R.id.bt_tk;
      TextView btTk = ViewBindings.findChildViewById(rootView, id);
      if (btTk == null) {
        break missingId;
      }

      id = R.id.bt_xy;
      TextView btXy = ViewBindings.findChildViewById(rootView, id);
      if (btXy == null) {
        break missingId;
      }

      id = R.id.bt_zhu_xiao;
      TextView btZhuXiao = ViewBindings.findChildViewById(rootView, id);
      if (btZhuXiao == null) {
        break missingId;
      }

      id = R.id.tv_close_push;
      TextView tvClosePush = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePush == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Because these two are requested as View, any view type under these ids is accepted; the
      // lookup fails only when the id is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, btClosePush, btTk, btXy, btZhuXiao, tvClosePush, tvVersion, view, view1);
    }
    // getResourceName turns the int id into its package:type/entry name, for example
    // com.norvotec.jd831:id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
