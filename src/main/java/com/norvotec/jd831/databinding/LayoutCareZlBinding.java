/*
 * Inflates R.layout.layout_care_zl, or wraps a view inflated from it, and binds its LinearLayout
 * root and seven typed child views into one object. Each inflate overload delegates down to bind,
 * which checks the ids in field order and either returns the full binding or throws naming the
 * first missing id. All fields are final and set once in the private constructor.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Binding for layout_care_zl, the treatment section of a care case (CareOnePeoPolicyInfoActivity).
 */
public final class LayoutCareZlBinding implements ViewBinding {
  /**
   * The object passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTwo;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final TextView tvTjLb;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final XGridViewForScrollView gridImg;

  private LayoutCareZlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTwo, @NonNull TextView tvHelp, @NonNull LinearLayout linIs, @NonNull TextView tvTjLb, @NonNull TextView tvSm, @NonNull TextView tvTime, @NonNull XGridViewForScrollView gridImg) {
    this.rootView = rootView;
    this.linTwo = linTwo;
    this.tvHelp = tvHelp;
    this.linIs = linIs;
    this.tvTjLb = tvTjLb;
    this.tvSm = tvSm;
    this.tvTime = tvTime;
    this.gridImg = gridImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareZlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static LayoutCareZlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout's own root, so bind gets the LinearLayout whether or
    // not it is later attached.
    View root = inflater.inflate(R.layout.layout_care_zl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareZlBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; if tv_tj_lb is missing, the break leaves id at
    // R.id.tv_tj_lb and the views after it are never searched.
    missingId: {
      id = R.id.lin_two;
      // Only descendants of rootView are searched, so the root view itself cannot satisfy this
      // lookup.
      LinearLayout linTwo = ViewBindings.findChildViewById(rootView, id);
      if (linTwo == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.tv_tj_lb;
      TextView tvTjLb = ViewBindings.findChildViewById(rootView, id);
      if (tvTjLb == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.grid_img;
      // The declared type forces a cast of the generic result, so a view of another class under
      // grid_img throws ClassCastException.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      // Only after all seven lookups pass is rootView cast; a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutCareZlBinding((LinearLayout) rootView, linTwo, tvHelp, linIs, tvTjLb, tvSm, tvTime, gridImg);
    }
    // Produces a name like package:id/tv_tj_lb for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
