/*
 * Binds the item_system_tc_list layout. inflate builds the tree from that layout and passes its
 * root to bind, which finds four child views by id and hands them, with the root cast to
 * LinearLayout, to the private constructor. All references are fixed once built, and a missing id
 * makes bind throw before any object exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemSystemTcListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so whatever widget type carries the view_two id binds without a cast
   * failing; callers get only View methods on it.
   */
  @NonNull
  public final View viewTwo;

  private ItemSystemTcListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvInfo, @NonNull TextView tvTime, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemTcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemTcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below, so bind receives
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_system_tc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemTcListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      return new ItemSystemTcListBinding((LinearLayout) rootView, ivTag, tvInfo, tvTime, viewTwo);
    }
    // Reached only through a break. At that point id holds the first id whose lookup came back
    // null, in the order iv_tag, tv_info, tv_time, view_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
