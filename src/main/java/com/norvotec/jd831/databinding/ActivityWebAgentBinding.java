/*
 * Binds the activity_web_agent layout. bind finds five required children by id, in field order,
 * and returns an instance with final fields over the CoordinatorLayout root. No nested binding is
 * involved; every field is a plain view. The first missing id is resolved to its name and thrown
 * as a NullPointerException.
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

public final class ActivityWebAgentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as LinearLayout. The lookup in bind casts to this type, so a different view class under
   * bt_zan throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btZan;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tvZan;

  private ActivityWebAgentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btZan, @NonNull ImageView ivZan, @NonNull LinearLayout lin,
      @NonNull LinearLayout linBottom, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.btZan = btZan;
    this.ivZan = ivZan;
    this.lin = lin;
    this.linBottom = linBottom;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only supplies layout params. Attaching happens by
   * hand, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityWebAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAgentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_zan;
      LinearLayout btZan = ViewBindings.findChildViewById(rootView, id);
      if (btZan == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of the root's children, not only the direct
      // children, so lin may sit at any depth.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      return new ActivityWebAgentBinding((CoordinatorLayout) rootView, btZan, ivZan, lin, linBottom,
          tvZan);
    }
    // id holds the failed lookup because every earlier assignment succeeded. For example, it is
    // tv_zan when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
