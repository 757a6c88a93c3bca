/*
 * Binds the layout_drug_xd_lishi_msg_two tree to typed fields: its root LinearLayout, reused as
 * linTwo, and five TextViews found beneath it. The inflate overloads build the tree and defer to
 * bind. bind checks the five ids in the same order as the constructor's parameters and creates an
 * instance only when none is absent.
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
 * Binds step 2 of the drug-use history: way, source, place, setting and first reason of use.
 */
public final class LayoutDrugXdLishiMsgTwoBinding implements ViewBinding {
  /**
   * Same LinearLayout as linTwo, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTwo;

  @NonNull
  public final TextView tvTwoXdfs;

  @NonNull
  public final TextView tvTwoDply;

  @NonNull
  public final TextView tvTwoXdcs;

  @NonNull
  public final TextView tvTwoXdfw;

  @NonNull
  public final TextView tvTwoCcxdYy;

  /**
   * Only bind calls this, so each field is set once to a view already found.
   */
  private LayoutDrugXdLishiMsgTwoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTwo, @NonNull TextView tvTwoXdfs, @NonNull TextView tvTwoDply, @NonNull TextView tvTwoXdcs, @NonNull TextView tvTwoXdfw, @NonNull TextView tvTwoCcxdYy) {
    this.rootView = rootView;
    this.linTwo = linTwo;
    this.tvTwoXdfs = tvTwoXdfs;
    this.tvTwoDply = tvTwoDply;
    this.tvTwoXdcs = tvTwoXdcs;
    this.tvTwoXdfw = tvTwoXdfw;
    this.tvTwoCcxdYy = tvTwoCcxdYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugXdLishiMsgTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugXdLishiMsgTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the root rather than parent. addView attaches
    // it by hand and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_drug_xd_lishi_msg_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugXdLishiMsgTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      LinearLayout linTwo = (LinearLayout) rootView;
      id = R.id.tv_two_xdfs;
      // findChildViewById does not test rootView itself, only the views below it. A null here ends
      // the block with id still set to R.id.tv_two_xdfs.
      TextView tvTwoXdfs = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoXdfs == null) {
        break missingId;
      }
      id = R.id.tv_two_dply;
      TextView tvTwoDply = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDply == null) {
        break missingId;
      }
      id = R.id.tv_two_xdcs;
      TextView tvTwoXdcs = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoXdcs == null) {
        break missingId;
      }
      id = R.id.tv_two_xdfw;
      TextView tvTwoXdfw = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoXdfw == null) {
        break missingId;
      }
      id = R.id.tv_two_ccxd_yy;
      TextView tvTwoCcxdYy = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoCcxdYy == null) {
        break missingId;
      }
      return new LayoutDrugXdLishiMsgTwoBinding((LinearLayout) rootView, linTwo, tvTwoXdfs, tvTwoDply, tvTwoXdcs, tvTwoXdfw, tvTwoCcxdYy);
    }
    // The name comes from the id kept at the break, for example one ending in id/tv_two_dply if
    // that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
