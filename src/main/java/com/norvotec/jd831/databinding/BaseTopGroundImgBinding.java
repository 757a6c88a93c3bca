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
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;

/**
 * Views of R.layout.base_top_ground_img, whose root is an AppBarLayout.
 */
public final class BaseTopGroundImgBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout btRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final XToolbar toolbar;

  @NonNull
  public final TextView tvRight;

  private BaseTopGroundImgBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btRight,
      @NonNull ImageView ivRight, @NonNull XToolbar toolbar, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btRight = btRight;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopGroundImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopGroundImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root stays the AppBarLayout; attaching happens after, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_top_ground_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopGroundImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; after a break, id always names the one that just failed.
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

      id = R.id.toolbar;
      // findChildViewById casts unchecked, so a view under R.id.toolbar that is not an XToolbar
      // throws ClassCastException on this assignment instead of breaking out.
      XToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new BaseTopGroundImgBinding((AppBarLayout) rootView, btRight, ivRight, toolbar,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
