/*
 * Binds the item_wjdt_xm_huixian_list layout in the same way as the other bindings. inflate builds
 * the tree, bind finds four child views under the LinearLayout root in a fixed order, and the
 * constructor keeps them as final fields. It uses the same ids as ItemWjdtXmChoiceListBinding, but
 * each search is confined to the rootView it is given, so the two layouts never pick up each
 * other's views.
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

import com.norvotec.jd831.R;

public final class ItemWjdtXmHuixianListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final ImageView mCheck;

  /**
   * Typed TextView although the same id backs an EditText field in ItemWjdtXmChoiceListBinding. An
   * EditText under mEdit would still bind, because EditText extends TextView, but through this
   * field only TextView methods are reachable.
   */
  @NonNull
  public final TextView mEdit;

  @NonNull
  public final TextView mText;

  private ItemWjdtXmHuixianListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linText, @NonNull ImageView mCheck, @NonNull TextView mEdit,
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
  public static ItemWjdtXmHuixianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWjdtXmHuixianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wjdt_xm_huixian_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the returned binding is
    // the same in both cases except for the parent link.
    return bind(root);
  }

  @NonNull
  public static ItemWjdtXmHuixianListBinding bind(@NonNull View rootView) {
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
      TextView mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mText;
      TextView mText = ViewBindings.findChildViewById(rootView, id);
      if (mText == null) {
        break missingId;
      }

      return new ItemWjdtXmHuixianListBinding((LinearLayout) rootView, linText, mCheck, mEdit,
          mText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
