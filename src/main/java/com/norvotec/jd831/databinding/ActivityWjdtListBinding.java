/*
 * Binds the activity_wjdt_list layout. bind checks the base include, wrapped in
 * BaseTopGroundImg1Binding, and four more children by id, and it reuses the root itself as genLay.
 * Every lookup must succeed before an instance with final fields is built. The first absent id is
 * reported by name in a NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWjdtListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final Button btSubmit;

  /**
   * Refers to the same CoordinatorLayout object that getRoot() returns; it is not found by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout genLay;

  @NonNull
  public final ImageView ivYjz;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as ImageView, so a view of another class under tv_no_data makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityWjdtListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImg1Binding base, @NonNull Button btSubmit,
      @NonNull CoordinatorLayout genLay, @NonNull ImageView ivYjz, @NonNull RecyclerView recycler,
      @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.genLay = genLay;
    this.ivYjz = ivYjz;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWjdtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params because the inflater never attaches. A true
   * attachToParent needs a non-null parent for the manual addView.
   */
  @NonNull
  public static ActivityWjdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wjdt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWjdtListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // The root doubles as genLay, so no id is checked. This cast runs before iv_yjz is looked
      // up, so a non-CoordinatorLayout root throws ClassCastException here even if later views are
      // missing.
      CoordinatorLayout genLay = (CoordinatorLayout) rootView;

      id = R.id.iv_yjz;
      ImageView ivYjz = ViewBindings.findChildViewById(rootView, id);
      if (ivYjz == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityWjdtListBinding((CoordinatorLayout) rootView, binding_base, btSubmit,
          genLay, ivYjz, recycler, tvNoData);
    }
    // The genLay step leaves id untouched, so id always names a view that was actually looked up,
    // for example iv_yjz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
