/*
 * Holds the views of the list screen: a back icon, a title, the list and a text view used when
 * there is nothing to show. Both inflate overloads build the layout and give its root to bind.
 * bind finds the four children by id in declaration order and builds the binding only when every
 * one is present. Otherwise it throws with the resource name of the first id it could not find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

/**
 * Binds the control cycles list: its own title bar (back arrow, title) and the list with its empty note.
 */
public final class ActivityQxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityQxListBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView recycler, @NonNull TextView tvTopTitle, @NonNull ImageView ivBack, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvTopTitle = tvTopTitle;
    this.ivBack = ivBack;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_qx_list, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQxListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the missing view's id.
    // The lines after the block report that id, and the return inside the block is the only way
    // past the throw.
    missingId: {
      // The lookup order fixes which id is reported. For example, with both tv_top_title and
      // tv_no_data absent, the error names only tv_top_title.
      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityQxListBinding((LinearLayout) rootView, recycler, tvTopTitle, ivBack, tvNoData);
    }
    // getResourceName gives the package:type/entry form of the id, for example
    // com.norvotec.jd831:id/tv_no_data, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
