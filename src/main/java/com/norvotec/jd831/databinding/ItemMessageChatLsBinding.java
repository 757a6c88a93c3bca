/*
 * Holds typed references to the views of the item_message_chat_ls layout so callers can reach each
 * one without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up twenty-eight child views by id in a fixed order and passes
 * them, with the root, to the private constructor. Every field is set once in the constructor and
 * never reassigned, so the object stays tied to the one view tree it was bound to. If any id is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding makes getRoot available to code that only knows the interface, while
 * the public final fields give direct typed access to the children.
 */
public final class ItemMessageChatLsBinding implements ViewBinding {
  /**
   * The top view of the layout, typed LinearLayout because bind casts the view it is given to that
   * type; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout feImgVideoLeft;

  @NonNull
  public final FrameLayout feImgVideoRight;

  @NonNull
  public final ImageView ivLeftContent;

  @NonNull
  public final ImageView ivPlayLeft;

  @NonNull
  public final ImageView ivPlayRight;

  @NonNull
  public final ImageView ivRightContent;

  @NonNull
  public final LinearLayout leftBubble;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final TextView leftContentDw;

  /**
   * RoundedImageView is from the makeramen rounded image library, so the view with id left_image
   * must be that type or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final ImageView leftImageCon;

  @NonNull
  public final ImageView leftImageDw;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final LinearLayout linHeadLeft;

  @NonNull
  public final LinearLayout linHeadRight;

  @NonNull
  public final LinearLayout linLeftDw;

  @NonNull
  public final LinearLayout linRightDw;

  @NonNull
  public final LinearLayout linXt;

  @NonNull
  public final LinearLayout rightBubble;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final TextView rightContentDw;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final ImageView rightImageCon;

  @NonNull
  public final ImageView rightImageDw;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView tvPicNameLeft;

  @NonNull
  public final TextView tvPicNameRight;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked each child view for null
   * before calling here; the constructor just stores the references and does no lookup of its own.
   */
  private ItemMessageChatLsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout feImgVideoLeft, @NonNull FrameLayout feImgVideoRight,
      @NonNull ImageView ivLeftContent, @NonNull ImageView ivPlayLeft,
      @NonNull ImageView ivPlayRight, @NonNull ImageView ivRightContent,
      @NonNull LinearLayout leftBubble, @NonNull TextView leftContent,
      @NonNull TextView leftContentDw, @NonNull RoundedImageView leftImage,
      @NonNull ImageView leftImageCon, @NonNull ImageView leftImageDw, @NonNull TextView leftName,
      @NonNull LinearLayout linHeadLeft, @NonNull LinearLayout linHeadRight,
      @NonNull LinearLayout linLeftDw, @NonNull LinearLayout linRightDw, @NonNull LinearLayout linXt,
      @NonNull LinearLayout rightBubble, @NonNull TextView rightContent,
      @NonNull TextView rightContentDw, @NonNull RoundedImageView rightImage,
      @NonNull ImageView rightImageCon, @NonNull ImageView rightImageDw,
      @NonNull TextView rightName, @NonNull TextView tvPicNameLeft,
      @NonNull TextView tvPicNameRight, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.feImgVideoLeft = feImgVideoLeft;
    this.feImgVideoRight = feImgVideoRight;
    this.ivLeftContent = ivLeftContent;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.ivRightContent = ivRightContent;
    this.leftBubble = leftBubble;
    this.leftContent = leftContent;
    this.leftContentDw = leftContentDw;
    this.leftImage = leftImage;
    this.leftImageCon = leftImageCon;
    this.leftImageDw = leftImageDw;
    this.leftName = leftName;
    this.linHeadLeft = linHeadLeft;
    this.linHeadRight = linHeadRight;
    this.linLeftDw = linLeftDw;
    this.linRightDw = linRightDw;
    this.linXt = linXt;
    this.rightBubble = rightBubble;
    this.rightContent = rightContent;
    this.rightContentDw = rightContentDw;
    this.rightImage = rightImage;
    this.rightImageCon = rightImageCon;
    this.rightImageDw = rightImageDw;
    this.rightName = rightName;
    this.tvPicNameLeft = tvPicNameLeft;
    this.tvPicNameRight = tvPicNameRight;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same view that was passed to bind, already narrowed to LinearLayout, so callers
   * need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into LayoutParams, because no container exists to generate them.
   */
  @NonNull
  public static ItemMessageChatLsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type from the root's attributes without adding the view. Attaching is then done by hand
    // below, so the view handed to bind is always this layout's own root, never the parent.
    View root = inflater.inflate(R.layout.item_message_chat_ls, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly for addView
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatLsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below needs.
    int id;
    // Lookups run in the order written and the first null leaves the block. For example, if both
    // left_bubble and tv_time were absent, the break happens at left_bubble, tv_time is never
    // looked up, and only left_bubble is reported.
    missingId: {
      id = R.id.fe_img_video_left;
      FrameLayout feImgVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (feImgVideoLeft == null) {
        break missingId;
      }

      id = R.id.fe_img_video_right;
      FrameLayout feImgVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (feImgVideoRight == null) {
        break missingId;
      }

      id = R.id.iv_left_content;
      ImageView ivLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftContent == null) {
        break missingId;
      }

      id = R.id.iv_play_left;
      ImageView ivPlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLeft == null) {
        break missingId;
      }

      id = R.id.iv_play_right;
      ImageView ivPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRight == null) {
        break missingId;
      }

      id = R.id.iv_right_content;
      ImageView ivRightContent = ViewBindings.findChildViewById(rootView, id);
      if (ivRightContent == null) {
        break missingId;
      }

      id = R.id.left_bubble;
      LinearLayout leftBubble = ViewBindings.findChildViewById(rootView, id);
      if (leftBubble == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_content_dw;
      TextView leftContentDw = ViewBindings.findChildViewById(rootView, id);
      if (leftContentDw == null) {
        break missingId;
      }

      id = R.id.left_image;
      RoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_image_con;
      ImageView leftImageCon = ViewBindings.findChildViewById(rootView, id);
      if (leftImageCon == null) {
        break missingId;
      }

      id = R.id.left_image_dw;
      ImageView leftImageDw = ViewBindings.findChildViewById(rootView, id);
      if (leftImageDw == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.lin_head_left;
      LinearLayout linHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (linHeadLeft == null) {
        break missingId;
      }

      id = R.id.lin_head_right;
      LinearLayout linHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (linHeadRight == null) {
        break missingId;
      }

      id = R.id.lin_left_dw;
      LinearLayout linLeftDw = ViewBindings.findChildViewById(rootView, id);
      if (linLeftDw == null) {
        break missingId;
      }

      id = R.id.lin_right_dw;
      LinearLayout linRightDw = ViewBindings.findChildViewById(rootView, id);
      if (linRightDw == null) {
        break missingId;
      }

      id = R.id.lin_xt;
      LinearLayout linXt = ViewBindings.findChildViewById(rootView, id);
      if (linXt == null) {
        break missingId;
      }

      id = R.id.right_bubble;
      LinearLayout rightBubble = ViewBindings.findChildViewById(rootView, id);
      if (rightBubble == null) {
        break missingId;
      }

      id = R.id.right_content;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_content_dw;
      TextView rightContentDw = ViewBindings.findChildViewById(rootView, id);
      if (rightContentDw == null) {
        break missingId;
      }

      id = R.id.right_image;
      RoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image_con;
      ImageView rightImageCon = ViewBindings.findChildViewById(rootView, id);
      if (rightImageCon == null) {
        break missingId;
      }

      id = R.id.right_image_dw;
      ImageView rightImageDw = ViewBindings.findChildViewById(rootView, id);
      if (rightImageDw == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_left;
      TextView tvPicNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_right;
      TextView tvPicNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast throws ClassCastException
      // if rootView is not a LinearLayout, so bind must be given the root of this layout, not a
      // parent or some other view.
      return new ItemMessageChatLsBinding((LinearLayout) rootView, feImgVideoLeft, feImgVideoRight,
          ivLeftContent, ivPlayLeft, ivPlayRight, ivRightContent, leftBubble, leftContent,
          leftContentDw, leftImage, leftImageCon, leftImageDw, leftName, linHeadLeft, linHeadRight,
          linLeftDw, linRightDw, linXt, rightBubble, rightContent, rightContentDw, rightImage,
          rightImageCon, rightImageDw, rightName, tvPicNameLeft, tvPicNameRight, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/left_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name surfaces a layout that lacks a required view at bind time,
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
