/*
 * Binds one item_drug_chat_list row. inflate builds the row from its layout and may add it to a
 * parent. bind then looks up six required descendants by id and stores them with the LinearLayout
 * root in a new instance, throwing with the missing id's name if any lookup returns null.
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

public final class ItemDrugChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fe;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView peopleHeader;

  @NonNull
  public final TextView peopleName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that only bind, after all six lookups succeed, can create an instance.
   */
  private ItemDrugChatListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fe,
      @NonNull ImageView ivRead, @NonNull ImageView peopleHeader, @NonNull TextView peopleName,
      @NonNull TextView tvInfo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fe = fe;
    this.ivRead = ivRead;
    this.peopleHeader = peopleHeader;
    this.peopleName = peopleName;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drug_chat_list, parent, false);
    // parent must be non-null when attachToParent is true; it is added here by hand because the
    // inflate call above always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugChatListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.fe;
      FrameLayout fe = ViewBindings.findChildViewById(rootView, id);
      if (fe == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.people_header;
      ImageView peopleHeader = ViewBindings.findChildViewById(rootView, id);
      if (peopleHeader == null) {
        break missingId;
      }

      id = R.id.people_name;
      TextView peopleName = ViewBindings.findChildViewById(rootView, id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child was found, so a wrong root type
      // still passes all lookups before failing here with ClassCastException.
      return new ItemDrugChatListBinding((LinearLayout) rootView, fe, ivRead, peopleHeader,
          peopleName, tvInfo, tvTime);
    }
    // Example: with people_name absent, the first three lookups succeed, id is R.id.people_name,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
