/*
 * Gives typed access to a layout's included title bar and its XRefreshLayout: both inflate
 * overloads end in bind, which finds base and then recycler, throws naming the first one absent,
 * and otherwise builds the object through the private constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_choice_list: the title bar with its confirm button and the list of choices.
 */
public final class ActivityChoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included title layout; its own views are reached through it, not through
   * this class.
   */
  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final XRefreshLayout recycler;

  private ActivityChoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImg1Binding base,
      @NonNull XRefreshLayout recycler) {
    this.rootView = rootView;
    this.base = base;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only supplies layout params; a null parent with
    // attachToParent true throws NullPointerException below.
    View root = inflater.inflate(R.layout.activity_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so an early exit from the block still names the missing view.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Wrapped only once its container was found, so BaseTopGroundImg1Binding.bind never receives
      // null.
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.recycler;
      XRefreshLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChoiceListBinding((LinearLayout) rootView, binding_base, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
