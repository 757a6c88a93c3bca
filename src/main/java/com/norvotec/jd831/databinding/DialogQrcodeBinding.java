/*
 * Binds two images and a text view of the dialog_qrcode layout, whose root is a LinearLayout, to
 * typed fields. Both inflate overloads end in bind. bind looks up three required IDs in order and
 * builds the binding only if all are present. Otherwise it throws with the name of the first
 * missing ID.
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

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView, so whatever carries bt_cha in the layout must be an ImageView.
   */
  @NonNull
  public final ImageView btCha;

  @NonNull
  public final ImageView ivEwm;

  @NonNull
  public final TextView tvSj;

  private DialogQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCha,
      @NonNull ImageView ivEwm, @NonNull TextView tvSj) {
    this.rootView = rootView;
    this.btCha = btCha;
    this.ivEwm = ivEwm;
    this.tvSj = tvSj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually below; the parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.bt_cha;
      ImageView btCha = ViewBindings.findChildViewById(rootView, id);
      if (btCha == null) {
        break missingId;
      }

      id = R.id.iv_ewm;
      ImageView ivEwm = ViewBindings.findChildViewById(rootView, id);
      if (ivEwm == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogQrcodeBinding((LinearLayout) rootView, btCha, ivEwm, tvSj);
    }
    // For example, if iv_ewm is absent, id is R.id.iv_ewm, tv_sj is skipped, and the message ends
    // with id/iv_ewm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
