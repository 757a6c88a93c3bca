/*
 * Wraps the item_wjdt_xm_choice_list layout. inflate creates the view tree, bind locates four
 * children by id under the LinearLayout root, and the private constructor stores them for direct
 * field access. If an id is absent, bind throws an exception naming the first such id rather than
 * returning nulls.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWjdtXmChoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final ImageView mCheck;

  /**
   * An EditText here, unlike the same-named field in ItemWjdtXmHuixianListBinding, which is a
   * TextView. The view with id mEdit in this layout has to be an EditText for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final EditText mEdit;

  @NonNull
  public final TextView mText;

  private ItemWjdtXmChoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linText, @NonNull ImageView mCheck, @NonNull EditText mEdit,
      @NonNull TextView mText) {
    this.rootView = rootView;
    this.linText = linText;
    this.mCheck = mCheck;
    this.mEdit = mEdit;
    this.mText = mText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWjdtXmChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWjdtXmChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root,
    // which is what bind expects to cast.
    View root = inflater.inflate(R.layout.item_wjdt_xm_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWjdtXmChoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_text;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      id = R.id.mCheck;
      ImageView mCheck = ViewBindings.findChildViewById(rootView, id);
      if (mCheck == null) {
        break missingId;
      }

      id = R.id.mEdit;
      EditText mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mText;
      TextView mText = ViewBindings.findChildViewById(rootView, id);
      if (mText == null) {
        break missingId;
      }

      return new ItemWjdtXmChoiceListBinding((LinearLayout) rootView, linText, mCheck, mEdit,
          mText);
    }
    // Any of lin_text, mCheck, mEdit or mText can end up here; id holds whichever one was checked
    // last, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
