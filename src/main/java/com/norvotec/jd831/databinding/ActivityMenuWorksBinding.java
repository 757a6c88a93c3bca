/*
 * Wraps a layout whose root is a CoordinatorLayout and that exposes no child views, so bind does
 * no id lookups. inflate creates the layout and passes its root straight to bind, which only
 * checks it for null and casts it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_menu_works, the per-person work menu (its screen binds no view).
 */
public final class ActivityMenuWorksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Private; bind is the only path to an instance.
   */
  private ActivityMenuWorksBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_menu_works, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuWorksBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so a null root is rejected under its
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a CoordinatorLayout or this cast throws ClassCastException.
    return new ActivityMenuWorksBinding((CoordinatorLayout) rootView);
  }
}
