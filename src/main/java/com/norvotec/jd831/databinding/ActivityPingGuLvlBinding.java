/*
 * Gives typed access to the children of the activity_ping_gu_lvl layout, so callers need no
 * lookups of their own. Either inflate overload inflates the layout and passes its root to bind;
 * bind can also be called directly on a view that is already inflated. bind looks up each required
 * child in a fixed order and wraps base_top in its own BaseTopGroundImgBinding. It then builds the
 * object from all four children, or throws a NullPointerException that names the first id it could
 * not find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityPingGuLvlBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns this same instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding of the base_top view, not the view itself, so base_top's own children
   * are reached through this object.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private ActivityPingGuLvlBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull EditText etCase,
      @NonNull XRecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.etCase = etCase;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingGuLvlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingGuLvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so the root's layout params
    // come from parent while the actual attach happens below only when asked. If attachToParent is
    // true and parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ping_gu_lvl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingGuLvlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it acts on base_top's subtree before
      // et_case is even checked.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.et_case;
      EditText etCase = ViewBindings.findChildViewById(rootView, id);
      if (etCase == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CoordinatorLayout,
      // even when every child was found.
      return new ActivityPingGuLvlBinding((CoordinatorLayout) rootView, binding_baseTop, etCase,
          recycler, tvTitle);
    }
    // id still holds the first lookup that failed, so the message names that view, e.g. "Missing
    // required view with ID: com.norvotec.jd831:id/et_case".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
