/*
 * Inflates or binds activity_jiafang_list, keeping its CoordinatorLayout root with three typed
 * children. inflate builds the root detached and passes it to bind. bind checks fab, recycler and
 * tv_no_data in that order and throws on the first one absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of R.layout.activity_jiafang_list: a person's records as a pull-to-refresh list, its empty text and the add button.
 */
public final class ActivityJiafangListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as FloatingActionButton; a view of another class under fab throws ClassCastException
   * during bind.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Held as an XRefreshLayout, the type bind assigns the recycler lookup to.
   */
  @NonNull
  public final XRefreshLayout recycler;

  @NonNull
  public final TextView tvNoData;

  private ActivityJiafangListBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab, @NonNull XRefreshLayout recycler, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.fab = fab;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiafangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiafangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jiafang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block collects all failures in one place: any null result breaks out, and the
   * code after the block reports the id that was current.
   */
  @NonNull
  public static ActivityJiafangListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Example: with fab present but recycler absent, id holds recycler at the break and
      // tv_no_data is never searched.
      XRefreshLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Only a CoordinatorLayout root gets past this cast.
      return new ActivityJiafangListBinding((CoordinatorLayout) rootView, fab, recycler, tvNoData);
    }
    // id is the failed lookup's id; the thrown message carries its resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
