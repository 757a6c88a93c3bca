/*
 * Binds the activity_yan_wei_fan_shi_shi layout through three required views under a
 * CoordinatorLayout root: an included top layout wrapped as BaseTopGroundImgBinding, a
 * RecyclerView and a TextView. inflate builds the tree and calls bind. bind either returns a
 * binding with every field set or throws, naming the first missing id.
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

public final class ActivityYanWeiFanShiShiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by BaseTopGroundImgBinding.bind from the view with id base_top, not stored as a raw
   * view.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private ActivityYanWeiFanShiShiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull RecyclerView recycler,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYanWeiFanShiShiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with addView after
   * inflating.
   */
  @NonNull
  public static ActivityYanWeiFanShiShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yan_wei_fan_shi_shi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYanWeiFanShiShiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // Binding the included layout first means an error inside it is reported before recycler or
      // tv_title is looked up.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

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

      // The cast requires a CoordinatorLayout root, or it throws ClassCastException.
      return new ActivityYanWeiFanShiShiBinding((CoordinatorLayout) rootView, binding_baseTop,
          recycler, tvTitle);
    }
    // For a tree missing tv_title, id is R.id.tv_title and the message ends with
    // com.norvotec.jd831:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
