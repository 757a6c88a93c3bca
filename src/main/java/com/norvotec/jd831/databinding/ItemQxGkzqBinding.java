/*
 * Binds the item_qx_gkzq layout, whose root is a RelativeLayout holding two images, a LinearLayout
 * and four text views. The inflate methods create the view tree and hand it to bind. bind finds
 * each child by id in a fixed order and either returns a complete binding or throws naming the
 * first id it could not find. All fields are final and set once, so an instance always points at
 * one view tree.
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

public final class ItemQxGkzqBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivYq;

  @NonNull
  public final LinearLayout re;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjr;

  /**
   * Private, so bind is the only way to get an instance. This guarantees that all seven child
   * references were found.
   */
  private ItemQxGkzqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull ImageView ivYq, @NonNull LinearLayout re, @NonNull TextView tvInfo,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTjr) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.ivYq = ivYq;
    this.re = re;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTjr = tvTjr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQxGkzqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQxGkzqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is created with attach false so it can be returned; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_qx_gkzq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQxGkzqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed. For example, a missing tv_time means
    // iv_tag, iv_yq, re and tv_info were found and the message names tv_time.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_yq;
      ImageView ivYq = ViewBindings.findChildViewById(rootView, id);
      if (ivYq == null) {
        break missingId;
      }

      id = R.id.re;
      // findChildViewById casts its result to the declared type, so a view of another class under
      // id re raises ClassCastException here instead of returning null.
      LinearLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when
      // every child was found.
      return new ItemQxGkzqBinding((RelativeLayout) rootView, ivTag, ivYq, re, tvInfo, tvTime,
          tvTitle, tvTjr);
    }
    // The message uses the resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
