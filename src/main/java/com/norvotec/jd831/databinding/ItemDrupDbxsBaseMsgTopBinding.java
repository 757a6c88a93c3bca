/*
 * Binds the item_drup_dbxs_base_msg_top layout, whose root is a CardView. inflate builds the tree
 * and may add it to a parent. bind then looks up sixteen required descendants (three
 * LinearLayouts, an ImageView, three ProgressBars, seven TextViews and two plain Views) and keeps
 * them in public final fields of a new instance. The lookups run in the order the fields are
 * declared, and the first id not found makes bind throw with that id's name, so no partly filled
 * instance is returned.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemDrupDbxsBaseMsgTopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btXdqk;

  @NonNull
  public final LinearLayout btXxwzd;

  @NonNull
  public final LinearLayout btYbqk;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ProgressBar progressJcxx;

  @NonNull
  public final ProgressBar progressXdqk;

  @NonNull
  public final ProgressBar progressYbqk;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvLook1;

  @NonNull
  public final TextView tvLook2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXdqkDu;

  @NonNull
  public final TextView tvXxwzDu;

  @NonNull
  public final TextView tvYbqkDu;

  /**
   * viewOne and viewTwo are typed as plain View, so any view class with those ids is accepted.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Each argument is non-null because bind only calls this after all sixteen lookups succeed.
   */
  private ItemDrupDbxsBaseMsgTopBinding(@NonNull CardView rootView, @NonNull LinearLayout btXdqk,
      @NonNull LinearLayout btXxwzd, @NonNull LinearLayout btYbqk, @NonNull ImageView ivTag,
      @NonNull ProgressBar progressJcxx, @NonNull ProgressBar progressXdqk,
      @NonNull ProgressBar progressYbqk, @NonNull TextView tvLook, @NonNull TextView tvLook1,
      @NonNull TextView tvLook2, @NonNull TextView tvTitle, @NonNull TextView tvXdqkDu,
      @NonNull TextView tvXxwzDu, @NonNull TextView tvYbqkDu, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btXdqk = btXdqk;
    this.btXxwzd = btXxwzd;
    this.btYbqk = btYbqk;
    this.ivTag = ivTag;
    this.progressJcxx = progressJcxx;
    this.progressXdqk = progressXdqk;
    this.progressYbqk = progressYbqk;
    this.tvLook = tvLook;
    this.tvLook1 = tvLook1;
    this.tvLook2 = tvLook2;
    this.tvTitle = tvTitle;
    this.tvXdqkDu = tvXdqkDu;
    this.tvXxwzDu = tvXxwzDu;
    this.tvYbqkDu = tvYbqkDu;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrupDbxsBaseMsgTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root's layout_ attributes unresolved, since there is no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrupDbxsBaseMsgTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added by hand below so that bind gets the
    // CardView root and not parent, which the inflater would return if true were passed.
    View root = inflater.inflate(R.layout.item_drup_dbxs_base_msg_top, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrupDbxsBaseMsgTopBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id that was
    // not found.
    int id;
    missingId: {
      id = R.id.bt_xdqk;
      LinearLayout btXdqk = ViewBindings.findChildViewById(rootView, id);
      if (btXdqk == null) {
        break missingId;
      }

      id = R.id.bt_xxwzd;
      LinearLayout btXxwzd = ViewBindings.findChildViewById(rootView, id);
      if (btXxwzd == null) {
        break missingId;
      }

      id = R.id.bt_ybqk;
      LinearLayout btYbqk = ViewBindings.findChildViewById(rootView, id);
      if (btYbqk == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.progress_jcxx;
      // Each result is cast to the declared type at assignment, so a view with id progress_jcxx
      // that is not a ProgressBar throws ClassCastException instead of breaking out.
      ProgressBar progressJcxx = ViewBindings.findChildViewById(rootView, id);
      if (progressJcxx == null) {
        break missingId;
      }

      id = R.id.progress_xdqk;
      ProgressBar progressXdqk = ViewBindings.findChildViewById(rootView, id);
      if (progressXdqk == null) {
        break missingId;
      }

      id = R.id.progress_ybqk;
      ProgressBar progressYbqk = ViewBindings.findChildViewById(rootView, id);
      if (progressYbqk == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_look1;
      TextView tvLook1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLook1 == null) {
        break missingId;
      }

      id = R.id.tv_look2;
      TextView tvLook2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLook2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xdqk_du;
      TextView tvXdqkDu = ViewBindings.findChildViewById(rootView, id);
      if (tvXdqkDu == null) {
        break missingId;
      }

      id = R.id.tv_xxwz_du;
      TextView tvXxwzDu = ViewBindings.findChildViewById(rootView, id);
      if (tvXxwzDu == null) {
        break missingId;
      }

      id = R.id.tv_ybqk_du;
      TextView tvYbqkDu = ViewBindings.findChildViewById(rootView, id);
      if (tvYbqkDu == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The CardView cast holds only when bind is given this layout's root; another root type
      // fails here after all children were found.
      return new ItemDrupDbxsBaseMsgTopBinding((CardView) rootView, btXdqk, btXxwzd, btYbqk, ivTag,
          progressJcxx, progressXdqk, progressYbqk, tvLook, tvLook1, tvLook2, tvTitle, tvXdqkDu,
          tvXxwzDu, tvYbqkDu, viewOne, viewTwo);
    }
    // Example: if tv_look1 is absent, the eight lookups before it succeed, id holds R.id.tv_look1,
    // and getResourceName gives the package:id/tv_look1 form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
