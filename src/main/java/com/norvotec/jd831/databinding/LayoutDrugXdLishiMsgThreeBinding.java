/*
 * Wraps the layout_drug_xd_lishi_msg_three tree: the root LinearLayout, exposed as both rootView
 * and linThree, and five TextView children. inflate creates the tree and passes it to bind, which
 * finds each child by id and builds the instance only when all five exist. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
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
 * Binds step 3 of the drug-use history: source of money, negative feelings and the reasons of relapse.
 */
public final class LayoutDrugXdLishiMsgThreeBinding implements ViewBinding {
  /**
   * Shared with linThree, so both fields reference the single root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final TextView tvThreeXdzjly;

  @NonNull
  public final TextView tvThreeFmqy;

  @NonNull
  public final TextView tvThreeFxXl;

  @NonNull
  public final TextView tvThreeFxSt;

  @NonNull
  public final TextView tvThreeFxSh;

  /**
   * Private so that every instance comes from bind with all views already checked non-null.
   */
  private LayoutDrugXdLishiMsgThreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linThree, @NonNull TextView tvThreeXdzjly, @NonNull TextView tvThreeFmqy, @NonNull TextView tvThreeFxXl, @NonNull TextView tvThreeFxSt, @NonNull TextView tvThreeFxSh) {
    this.rootView = rootView;
    this.linThree = linThree;
    this.tvThreeXdzjly = tvThreeXdzjly;
    this.tvThreeFmqy = tvThreeFmqy;
    this.tvThreeFxXl = tvThreeFxXl;
    this.tvThreeFxSt = tvThreeFxSt;
    this.tvThreeFxSh = tvThreeFxSh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugXdLishiMsgThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugXdLishiMsgThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, while attachToRoot false keeps the returned value the new
    // root. Attaching follows only if attachToParent is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_drug_xd_lishi_msg_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugXdLishiMsgThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // A root of another type fails this cast with ClassCastException before any child lookup.
      LinearLayout linThree = (LinearLayout) rootView;
      id = R.id.tv_three_xdzjly;
      TextView tvThreeXdzjly = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeXdzjly == null) {
        break missingId;
      }
      id = R.id.tv_three_fmqy;
      TextView tvThreeFmqy = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeFmqy == null) {
        break missingId;
      }
      id = R.id.tv_three_fx_xl;
      TextView tvThreeFxXl = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeFxXl == null) {
        break missingId;
      }
      id = R.id.tv_three_fx_st;
      TextView tvThreeFxSt = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeFxSt == null) {
        break missingId;
      }
      // Last check; reaching the return means all five lookups succeeded.
      id = R.id.tv_three_fx_sh;
      TextView tvThreeFxSh = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeFxSh == null) {
        break missingId;
      }
      return new LayoutDrugXdLishiMsgThreeBinding((LinearLayout) rootView, linThree, tvThreeXdzjly, tvThreeFmqy, tvThreeFxXl, tvThreeFxSt, tvThreeFxSh);
    }
    // Example: if tv_three_fx_st is missing, id is R.id.tv_three_fx_st here, and tv_three_fx_sh is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
