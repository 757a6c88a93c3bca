/*
 * Gives typed access to the two text views of the section on a leave that could not be cancelled.
 * inflate builds the tree and calls bind. bind looks up both views and returns a binding only when
 * both exist; otherwise it throws, naming the missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.layout_xiao_leave_tstg: when a leave could not be cancelled, the confirmed time and the account of it.
 */
public final class LayoutXiaoLeaveTstgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTstgQk;

  @NonNull
  public final TextView tvTstgTime;

  /**
   * Called only from bind with both views found, so neither field is null.
   */
  private LayoutXiaoLeaveTstgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTstgQk, @NonNull TextView tvTstgTime) {
    this.rootView = rootView;
    this.tvTstgQk = tvTstgQk;
    this.tvTstgTime = tvTstgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXiaoLeaveTstgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXiaoLeaveTstgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_xiao_leave_tstg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXiaoLeaveTstgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup: if tv_tstg_qk exists but tv_tstg_time does not, id holds
      // R.id.tv_tstg_time at the break, so that is the id named.
      id = R.id.tv_tstg_qk;
      TextView tvTstgQk = ViewBindings.findChildViewById(rootView, id);
      if (tvTstgQk == null) {
        break missingId;
      }

      id = R.id.tv_tstg_time;
      TextView tvTstgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTstgTime == null) {
        break missingId;
      }

      return new LayoutXiaoLeaveTstgBinding((LinearLayout) rootView, tvTstgQk, tvTstgTime);
    }
    // Reached only when a lookup returned null; id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
