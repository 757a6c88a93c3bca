/*
 * Gives typed access to the views of the activity_change_work layout: both inflate overloads end
 * in bind, which finds bt_change, bt_login_login and tv_area in that order, throws naming the
 * first one absent, and otherwise builds the object through the private constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of activity_change_work: the workstation choice.
 */
public final class ActivityChangeWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChange;

  @NonNull
  public final Button btLoginLogin;

  @NonNull
  public final TextView tvArea;

  /**
   * Private, so only bind creates instances, and only once all three views were found.
   */
  private ActivityChangeWorkBinding(@NonNull LinearLayout rootView, @NonNull Button btChange, @NonNull Button btLoginLogin, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btChange = btChange;
    this.btLoginLogin = btLoginLogin;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_change_work, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but no parent was passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWorkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_change;
      Button btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.bt_login_login;
      Button btLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLoginLogin == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of activity_change_work is not a
      // LinearLayout.
      return new ActivityChangeWorkBinding((LinearLayout) rootView, btChange, btLoginLogin, tvArea);
    }
    // For example, when only tv_area is absent, id still holds R.id.tv_area and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
