/*
 * Inflates or binds activity_leave_friends_add, holding its CoordinatorLayout root, a nested
 * binding for the included top bar named bae, and three typed views. inflate creates the root
 * detached and defers to bind. bind wraps the include as soon as it is found, then checks bt_add,
 * recycler and tv_title, throwing a NullPointerException for the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_leave_friends_add: editable rows, an add button and the title bar whose right button saves.
 */
public final class ActivityLeaveFriendsAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the include under bae, named as in the layout; the included root is reached through
   * this binding.
   */
  @NonNull
  public final BaseTopGroundImg1Binding bae;

  /**
   * Declared TextView, though its id reads like a button; bind casts to TextView only.
   */
  @NonNull
  public final TextView btAdd;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private ActivityLeaveFriendsAddBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopGroundImg1Binding bae, @NonNull TextView btAdd, @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bae = bae;
    this.btAdd = btAdd;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveFriendsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveFriendsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leave_friends_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups share one labelled block, so every failure exits to the same throw with id naming the
   * culprit.
   */
  @NonNull
  public static ActivityLeaveFriendsAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      // Built before bt_add is searched, so a child missing inside the include throws from
      // BaseTopGroundImg1Binding.bind first.
      BaseTopGroundImg1Binding binding_bae = BaseTopGroundImg1Binding.bind(bae);

      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returns only after every lookup succeeded; a non-CoordinatorLayout root fails this cast.
      return new ActivityLeaveFriendsAddBinding((CoordinatorLayout) rootView, binding_bae, btAdd, recycler, tvTitle);
    }
    // Example: if recycler is absent, id holds recycler at the break and its resource name appears
    // after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
