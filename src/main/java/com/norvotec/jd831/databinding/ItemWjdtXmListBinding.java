/*
 * Holds references into the item_wjdt_xm_list layout, whose root is a CardView containing an
 * EditText, a RecyclerView and two TextViews. inflate builds the tree and calls bind. bind looks
 * up these four views by id and only then constructs the object, so no field is ever null.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWjdtXmListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText mEdit;

  /**
   * Bound from R.id.mRecycle_choice. The binding supplies only the RecyclerView itself, so the
   * code using it has to set a layout manager and an adapter before it shows anything.
   */
  @NonNull
  public final RecyclerView mRecycleChoice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemWjdtXmListBinding(@NonNull CardView rootView, @NonNull EditText mEdit,
      @NonNull RecyclerView mRecycleChoice, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mEdit = mEdit;
    this.mRecycleChoice = mRecycleChoice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWjdtXmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWjdtXmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wjdt_xm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWjdtXmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mEdit;
      EditText mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mRecycle_choice;
      RecyclerView mRecycleChoice = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleChoice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView requires that bind be given this layout's root; a parent container or
      // a view from another layout fails here even if it contains all four ids.
      return new ItemWjdtXmListBinding((CardView) rootView, mEdit, mRecycleChoice, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a layout that lacks one of these ids is
    // reported by name at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
