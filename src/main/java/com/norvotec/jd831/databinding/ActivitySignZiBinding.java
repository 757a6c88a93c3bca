/*
 * Holds the three views of the signature layout: two buttons and a LinePathView. Either inflate
 * overload creates the layout and passes its root to bind. bind finds each view by id in field
 * order and returns a binding only when all three are present. Otherwise it throws, naming the
 * first id that was missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.LinePathView;

/**
 * Views of R.layout.activity_sign_zi: the signature pad and its reset and confirm buttons.
 */
public final class ActivitySignZiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinePathView signQz;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private ActivitySignZiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel,
      @NonNull Button btSure,
      @NonNull LinePathView signQz) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.signQz = signQz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignZiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_sign_zi, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignZiBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set to the id it could not find,
    // and the lines after the block build the error from it. The return inside the block is the
    // only path that skips the throw.
    missingId: {
      // Lookups go in field order. For example, if bt_sure and sign_qz are both absent, the
      // message names bt_sure only.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.sign_qz;
      LinePathView signQz = ViewBindings.findChildViewById(rootView, id);
      if (signQz == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of any type other than LinearLayout
      // throws ClassCastException at this cast.
      return new ActivitySignZiBinding((LinearLayout) rootView, btCancel, btSure, signQz);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.norvotec.jd831:id/sign_qz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
