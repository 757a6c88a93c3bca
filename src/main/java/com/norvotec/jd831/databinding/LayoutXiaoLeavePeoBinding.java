/*
 * Gives typed access to the six text views of the leave-cancellation person section. inflate
 * builds the tree from the layout resource and hands it to bind. bind looks the views up one by
 * one in a fixed order and builds the binding only when all six are present. Otherwise it throws
 * on the first missing id. The fields then point at the same views for the binding's lifetime.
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
 * Views of R.layout.layout_xiao_leave_peo: the person and the leave being cancelled.
 */
public final class LayoutXiaoLeavePeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvLeaveCase;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutSpace;

  /**
   * Called only from bind, after every lookup succeeded, so none of the six text fields is null.
   */
  private LayoutXiaoLeavePeoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvIdCard, @NonNull TextView tvLeaveCase, @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvOutSpace) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvIdCard = tvIdCard;
    this.tvLeaveCase = tvLeaveCase;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOutSpace = tvOutSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXiaoLeavePeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXiaoLeavePeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below so the parent's layout parameters
    // still apply, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_xiao_leave_peo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXiaoLeavePeoBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a failed lookup can be reported by name after the labelled
    // block.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both tv_date and
      // tv_mobile are absent, only tv_date is named, because the first null breaks out at once.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_leave_case;
      TextView tvLeaveCase = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCase == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out_space;
      TextView tvOutSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvOutSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new LayoutXiaoLeavePeoBinding((LinearLayout) rootView, tvDate, tvIdCard, tvLeaveCase, tvMobile, tvName, tvOutSpace);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
