/*
 * Binds the item_peo_status_list layout, whose root is itself a CardView, to typed references for
 * two LinearLayouts and four TextViews. bind casts the root, then finds the six children in order,
 * and the private constructor runs only after all of them are present. The root is stored twice,
 * as rootView for getRoot and as the public cardView field, so both refer to the same object.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemPeoStatusListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPeoStatusListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout lin, @NonNull LinearLayout lin1, @NonNull TextView tvInfo,
      @NonNull TextView tvJsTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lin = lin;
    this.lin1 = lin1;
    this.tvInfo = tvInfo;
    this.tvJsTitle = tvJsTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeoStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeoStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_peo_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeoStatusListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    // Example: with tv_info missing, the error names tv_info, and tv_js_title, tv_time and
    // tv_title are never checked.
    missingId: {
      // findChildViewById searches only below the root, so the root's own view is taken by
      // casting. A root that is not a CardView throws ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      // R.id.lin is also looked up in other layouts. The search is scoped to this rootView, so
      // only the lin inside this item is found.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_js_title;
      TextView tvJsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPeoStatusListBinding((CardView) rootView, cardView, lin, lin1, tvInfo,
          tvJsTitle, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
