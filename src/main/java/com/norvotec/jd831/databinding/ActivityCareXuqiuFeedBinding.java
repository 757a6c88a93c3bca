/*
 * Gives typed access to a layout's RecyclerView and button: both inflate overloads end in bind,
 * which finds mRecycle and then bt_login, throws naming the first one absent, and otherwise builds
 * the object through the private constructor, whose references stay fixed afterwards.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds the care needs screen: the groups of needs and the button that goes on (shown once they are loaded).
 */
public final class ActivityCareXuqiuFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final Button btLogin;

  private ActivityCareXuqiuFeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle, @NonNull Button btLogin) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.btLogin = btLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareXuqiuFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareXuqiuFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params; adding to it is left to the check
    // below, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_care_xuqiu_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareXuqiuFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCareXuqiuFeedBinding((LinearLayout) rootView, mRecycle, btLogin);
    }
    // If mRecycle is missing, bt_login is never searched and the message carries the full resource
    // name of mRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
