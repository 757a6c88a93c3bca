/*
 * Inflates or wraps the list screen's layout and looks up each required child by id once, keeping
 * them in final fields so a screen reads them directly. Both inflate overloads end in bind, which
 * searches ids in a fixed order and throws NullPointerException naming the first one absent. The
 * top bar view found under R.id.base is passed to BaseTopGroundImg1Binding.bind and kept as that
 * binding rather than as a plain view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_base_list: the title bar, a pull-to-refresh list, its empty text and an add button hidden by default.
 */
public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final XRefreshLayout recycler;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityBaseListBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopGroundImg1Binding base, @NonNull FloatingActionButton fab, @NonNull RelativeLayout re, @NonNull XRefreshLayout recycler, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.fab = fab;
    this.re = re;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater take layout params from it without attaching;
    // attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    // Passing true without a parent, as in inflate(inflater, null, true), makes addView be called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view: if fab is absent, the
    // message names fab, and re, recycler and tv_no_data are never searched.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRefreshLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ActivityBaseListBinding((CoordinatorLayout) rootView, binding_base, fab, re, recycler, tvNoData);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
