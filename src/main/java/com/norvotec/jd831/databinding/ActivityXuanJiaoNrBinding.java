/*
 * Binds the views of the activity_xuan_jiao_nr layout, whose root is a CoordinatorLayout, to typed
 * fields. Both inflate overloads end in bind. bind looks up five required child IDs in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find. Every
 * field is final and set once by the private constructor, so a binding refers to exactly one
 * inflated tree.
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

public final class ActivityXuanJiaoNrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btZan;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tvZan;

  private ActivityXuanJiaoNrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btZan, @NonNull ImageView ivZan, @NonNull LinearLayout lin1,
      @NonNull LinearLayout linBottom, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.btZan = btZan;
    this.ivZan = ivZan;
    this.lin1 = lin1;
    this.linBottom = linBottom;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXuanJiaoNrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXuanJiaoNrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params for the root, but attaching is
    // done by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xuan_jiao_nr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXuanJiaoNrBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id holding the one
    // that failed and skips all later lookups.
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

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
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

      // Assumes the layout root is a CoordinatorLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityXuanJiaoNrBinding((CoordinatorLayout) rootView, btZan, ivZan, lin1,
          linBottom, tvZan);
    }
    // Reached only on a missing view: if tv_zan is absent, id is R.id.tv_zan and the message ends
    // with its resource name, id/tv_zan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
