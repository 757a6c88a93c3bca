/*
 * Binds the activity_face_index layout. inflate creates the tree, and bind checks for the included
 * base header, bound through BaseTopGroundImgBinding, and the bt_login Button before building an
 * instance with final fields. A missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityFaceIndexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btLogin;

  private ActivityFaceIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btLogin) {
    this.rootView = rootView;
    this.base = base;
    this.btLogin = btLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. When attachToParent is
    // true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_face_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_login;
      // The generic lookup result is cast to Button on assignment, so a view of another class
      // under this id throws ClassCastException rather than being reported missing.
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      return new ActivityFaceIndexBinding((CoordinatorLayout) rootView, binding_base, btLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
