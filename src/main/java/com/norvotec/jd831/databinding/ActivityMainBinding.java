/*
 * Binds the main layout, whose only looked-up child is the bottom tab bar. inflate creates the
 * layout and hands its root to bind. bind checks that one id and wraps the LinearLayout root
 * together with the tab view. getRoot returns that root unchanged.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.BottomTabView;

/**
 * Views of activity_main: the home tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomTabView mBottomTabView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomTabView mBottomTabView) {
    this.rootView = rootView;
    this.mBottomTabView = mBottomTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root itself, which is what bind
    // casts and wraps.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Adding the view here rather than inside inflate keeps root as the layout's top view. A
      // null parent combined with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // There is only one lookup, so any failure of bind names this id.
      id = R.id.mBottomTabView;
      BottomTabView mBottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomTabView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, mBottomTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
