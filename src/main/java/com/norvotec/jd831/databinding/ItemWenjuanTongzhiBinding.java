/*
 * Gives typed access to the seven child views of the item_wenjuan_tongzhi layout, whose root is a
 * RelativeLayout. Inflation and binding follow one path: either inflate overload builds the tree
 * and calls bind. bind looks up each id in turn and only then calls the private constructor, so
 * every public field is non-null and fixed for the life of the object.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWenjuanTongzhiBinding implements ViewBinding {
  /**
   * RelativeLayout because bind casts the root to that type; passing a view of any other type to
   * bind throws ClassCastException at the return statement.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivYjz;

  /**
   * Typed LinearLayout, so the view carrying id lin must be a LinearLayout or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvFbdw;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemWenjuanTongzhiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull ImageView ivYjz, @NonNull LinearLayout lin, @NonNull TextView tvFbdw,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.ivYjz = ivYjz;
    this.lin = lin;
    this.tvFbdw = tvFbdw;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWenjuanTongzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWenjuanTongzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wenjuan_tongzhi, parent, false);
    // With attachToParent true, parent must not be null, because it is used directly for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWenjuanTongzhiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_yjz;
      ImageView ivYjz = ViewBindings.findChildViewById(rootView, id);
      if (ivYjz == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_fbdw;
      TextView tvFbdw = ViewBindings.findChildViewById(rootView, id);
      if (tvFbdw == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWenjuanTongzhiBinding((RelativeLayout) rootView, ivTag, ivYjz, lin, tvFbdw,
          tvTag, tvTime, tvTitle);
    }
    // For example, if tv_fbdw is missing, id still equals R.id.tv_fbdw after the break and its
    // resource name goes into the exception message; tv_tag, tv_time and tv_title are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
