/*
 * Holds typed references to the views of the item_leave_list layout: a CardView root, one image,
 * one linear layout and five text views. A caller can inflate the layout through either inflate
 * method, which ends in bind, or pass a view that is already inflated straight to bind. bind looks
 * up each child by id in a fixed order and builds the object only when all seven are found.
 * Otherwise it throws before any instance exists, so every public field of an instance you hold is
 * non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemLeaveListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSpTag;

  @NonNull
  public final LinearLayout linXj;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXjTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private ItemLeaveListBinding(@NonNull CardView rootView, @NonNull ImageView ivSpTag,
      @NonNull LinearLayout linXj, @NonNull TextView tvInfo, @NonNull TextView tvPeople,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvXjTime) {
    this.rootView = rootView;
    this.ivSpTag = ivSpTag;
    this.linXj = linXj;
    this.tvInfo = tvInfo;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvXjTime = tvXjTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent. Attaching
    // is done by hand below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the return, and id still holds the id
    // being searched. For example, if iv_sp_tag, lin_xj and tv_info are found but tv_people is
    // not, id is R.id.tv_people at the throw.
    missingId: {
      id = R.id.iv_sp_tag;
      ImageView ivSpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpTag == null) {
        break missingId;
      }

      id = R.id.lin_xj;
      LinearLayout linXj = ViewBindings.findChildViewById(rootView, id);
      if (linXj == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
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

      id = R.id.tv_xj_time;
      TextView tvXjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXjTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a CardView.
      return new ItemLeaveListBinding((CardView) rootView, ivSpTag, linXj, tvInfo, tvPeople, tvTime,
          tvTitle, tvXjTime);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/tv_people rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
