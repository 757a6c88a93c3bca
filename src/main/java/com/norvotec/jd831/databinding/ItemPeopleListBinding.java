/*
 * Binds the item_people_list layout to typed references: a CardView root holding a
 * RoundedImageView, two LinearLayouts and five TextViews. inflate inflates the layout and hands it
 * to bind, which resolves all eight children in order and builds the binding only when none is
 * missing. Otherwise it throws a NullPointerException carrying the first missing resource name.
 * The binding holds nothing but these final references to one view tree, so each inflated item
 * view needs its own binding.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPeopleListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout lin;

  /**
   * Typed as LinearLayout, not RecyclerView. bind's assignment casts the found view, so the
   * layout's recycler element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout recycler;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  /**
   * Arguments are positional and five of them are TextViews. The order here must match the call in
   * bind, or fields would point at the wrong views without any error.
   */
  private ItemPeopleListBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout lin, @NonNull LinearLayout recycler, @NonNull TextView tvIdCard,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvOne,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lin = lin;
    this.recycler = recycler;
    this.tvIdCard = tvIdCard;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.recycler;
      LinearLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type is reported only after all eight
      // children were found.
      return new ItemPeopleListBinding((CardView) rootView, ivHead, lin, recycler, tvIdCard, tvInfo,
          tvName, tvOne, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
