/*
 * Binds the activity_web_url_base layout, whose one required child is the LinearLayout lin1.
 * inflate creates the tree, and bind returns an instance with the CoordinatorLayout root and lin1.
 * If lin1 cannot be found, bind throws a NullPointerException naming it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWebUrlBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  private ActivityWebUrlBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout lin1) {
    this.rootView = rootView;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebUrlBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here. A true attachToParent adds the root by hand and requires
   * parent to be non-null.
   */
  @NonNull
  public static ActivityWebUrlBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_url_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebUrlBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException at this
      // cast.
      return new ActivityWebUrlBaseBinding((CoordinatorLayout) rootView, lin1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
