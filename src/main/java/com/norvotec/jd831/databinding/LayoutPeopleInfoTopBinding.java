/*
 * Wraps the inflated top section of a person's detail view so callers reach its five child views
 * through typed final fields instead of repeated lookups. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each required child by id, in a fixed order,
 * and builds the binding. A caller that already holds an inflated tree can call bind directly.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;

/**
 * Views of R.layout.layout_people_info_top, the person's head, name, sex and status tags on detail screens.
 */
public final class LayoutPeopleInfoTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final RecyclerView recyclerPeoStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no field is ever null.
   */
  private LayoutPeopleInfoTopBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivHead, @NonNull LinearLayout linInfo, @NonNull RecyclerView recyclerPeoStatus, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.linInfo = linInfo;
    this.recyclerPeoStatus = recyclerPeoStatus;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // parent still supplies layout parameters while every path ends in bind; with attachToParent
    // true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_people_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoTopBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a failed lookup the code below the labelled block
    // knows which view was missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.recycler_peo_status;
      RecyclerView recyclerPeoStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPeoStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new LayoutPeopleInfoTopBinding((LinearLayout) rootView, ivHead, linInfo, recyclerPeoStatus, tvName, tvSex);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/tv_sex for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
