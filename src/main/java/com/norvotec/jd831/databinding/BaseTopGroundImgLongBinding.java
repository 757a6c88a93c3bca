/*
 * Binds the views of the base_top_ground_img_long layout, whose root is an AppBarLayout, to typed
 * fields. Its title is a plain TextView rather than a toolbar class. Both inflate overloads end in
 * bind, which resolves four required IDs in a fixed order. bind returns a fully populated binding
 * or throws, naming the first ID it could not find.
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

import com.google.android.material.appbar.AppBarLayout;
import com.norvotec.jd831.R;

public final class BaseTopGroundImgLongBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout btRight;

  @NonNull
  public final ImageView ivRight;

  /**
   * Bound from R.id.toolbar_title as a TextView, so the view with that ID must be a TextView.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRight;

  private BaseTopGroundImgLongBinding(@NonNull AppBarLayout rootView,
      @NonNull LinearLayout btRight, @NonNull ImageView ivRight, @NonNull TextView toolbarTitle,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btRight = btRight;
    this.ivRight = ivRight;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopGroundImgLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopGroundImgLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_top_ground_img_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopGroundImgLongBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.bt_right;
      LinearLayout btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Assumes the root is an AppBarLayout; a different root type throws ClassCastException.
      return new BaseTopGroundImgLongBinding((AppBarLayout) rootView, btRight, ivRight,
          toolbarTitle, tvRight);
    }
    // For example, if iv_right is absent, id is R.id.iv_right, the last two lookups are skipped,
    // and the message ends with id/iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
