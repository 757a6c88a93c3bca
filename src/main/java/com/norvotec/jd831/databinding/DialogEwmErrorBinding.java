/*
 * Binds the two buttons of the dialog_ewm_error layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads end in bind. bind finds the buttons in order and either returns
 * the binding or throws, naming the first missing ID.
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

public final class DialogEwmErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCxSys;

  @NonNull
  public final Button btGbtc;

  private DialogEwmErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btCxSys,
      @NonNull Button btGbtc) {
    this.rootView = rootView;
    this.btCxSys = btCxSys;
    this.btGbtc = btGbtc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEwmErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEwmErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ewm_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEwmErrorBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report exactly which view was missing.
    missingId: {
      id = R.id.bt_cx_sys;
      Button btCxSys = ViewBindings.findChildViewById(rootView, id);
      if (btCxSys == null) {
        break missingId;
      }

      id = R.id.bt_gbtc;
      Button btGbtc = ViewBindings.findChildViewById(rootView, id);
      if (btGbtc == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new DialogEwmErrorBinding((LinearLayout) rootView, btCxSys, btGbtc);
    }
    // For example, if bt_gbtc is absent, id is R.id.bt_gbtc and the message ends with id/bt_gbtc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
