/*
 * Binds the activity_quarter_base_add layout, whose seven required views include the base header,
 * a NestedScrollView and an editable field. Both inflate overloads end in bind, which checks the
 * ids in field order and wraps the header in BaseTopGroundImgBinding. It returns an instance only
 * when every view is found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityQuarterBaseAddBinding implements ViewBinding {
  /**
   * Kept private and returned unchanged by getRoot; it is the same object that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Header binding rather than a View, created from the child with id base.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout editCard;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView quarterSummary;

  @NonNull
  public final TextView quarterTime;

  private ActivityQuarterBaseAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSure,
      @NonNull LinearLayout editCard, @NonNull EditText etInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView quarterSummary,
      @NonNull TextView quarterTime) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.editCard = editCard;
    this.etInfo = etInfo;
    this.nestedScrollView = nestedScrollView;
    this.quarterSummary = quarterSummary;
    this.quarterTime = quarterTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, which leaves the root detached and without container layout
   * params.
   */
  @NonNull
  public static ActivityQuarterBaseAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent for layout params but is never attached by the inflater.
   * addView runs only when attachToParent is true, which therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityQuarterBaseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quarter_base_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuarterBaseAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The include must exist before its own binding is built. If that nested bind throws, the
      // exception propagates before the remaining ids are checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.edit_card;
      LinearLayout editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.quarter_summary;
      TextView quarterSummary = ViewBindings.findChildViewById(rootView, id);
      if (quarterSummary == null) {
        break missingId;
      }

      id = R.id.quarter_time;
      TextView quarterTime = ViewBindings.findChildViewById(rootView, id);
      if (quarterTime == null) {
        break missingId;
      }

      // Only a CoordinatorLayout root passes this cast, so the layout's root type is part of what
      // bind requires.
      return new ActivityQuarterBaseAddBinding((CoordinatorLayout) rootView, binding_base, btSure,
          editCard, etInfo, nestedScrollView, quarterSummary, quarterTime);
    }
    // Resolves the failing id to its resource name. For example, a missing quarter_time yields a
    // message ending in id/quarter_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
