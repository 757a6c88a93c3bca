/*
 * Exposes the layout_drug_yiban_msg_four tree as a root LinearLayout, also stored as linFour, and
 * three TextViews below it. inflate builds the tree and hands it to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first one missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds step 4 of the general situation: social security, employment help and family situation.
 */
public final class LayoutDrugYibanMsgFourBinding implements ViewBinding {
  /**
   * The inflated root, and linFour holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linFour;

  @NonNull
  public final TextView tvFourShbzQk;

  @NonNull
  public final TextView tvFourJybzQk;

  @NonNull
  public final TextView tvFourJtqk;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private LayoutDrugYibanMsgFourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linFour, @NonNull TextView tvFourShbzQk, @NonNull TextView tvFourJybzQk, @NonNull TextView tvFourJtqk) {
    this.rootView = rootView;
    this.linFour = linFour;
    this.tvFourShbzQk = tvFourShbzQk;
    this.tvFourJybzQk = tvFourJybzQk;
    this.tvFourJtqk = tvFourJtqk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugYibanMsgFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugYibanMsgFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root while parent still supplies layout
    // params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drug_yiban_msg_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugYibanMsgFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root must be a LinearLayout; otherwise this cast throws before the children are
      // checked.
      LinearLayout linFour = (LinearLayout) rootView;
      id = R.id.tv_four_shbz_qk;
      TextView tvFourShbzQk = ViewBindings.findChildViewById(rootView, id);
      if (tvFourShbzQk == null) {
        break missingId;
      }
      id = R.id.tv_four_jybz_qk;
      TextView tvFourJybzQk = ViewBindings.findChildViewById(rootView, id);
      if (tvFourJybzQk == null) {
        break missingId;
      }
      id = R.id.tv_four_jtqk;
      TextView tvFourJtqk = ViewBindings.findChildViewById(rootView, id);
      if (tvFourJtqk == null) {
        break missingId;
      }
      // Reached only when all three lookups returned views.
      return new LayoutDrugYibanMsgFourBinding((LinearLayout) rootView, linFour, tvFourShbzQk, tvFourJybzQk, tvFourJtqk);
    }
    // If tv_four_jybz_qk is absent, id holds R.id.tv_four_jybz_qk here and tv_four_jtqk is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
