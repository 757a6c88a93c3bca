/*
 * Gives typed access to the layout_drug_yiban_msg_three tree: the root LinearLayout, also kept as
 * linThree, five TextViews and two EditTexts. inflate builds the tree and forwards it to bind.
 * bind finds the seven children in a fixed order, then builds the instance through the private
 * constructor. Any absent child ends bind with a NullPointerException naming it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds step 3 of the general situation: income, body, offences, current state, licence, drug-using contacts, vehicles.
 */
public final class LayoutDrugYibanMsgThreeBinding implements ViewBinding {
  /**
   * Same object as linThree, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final TextView tvThreeYsr;

  @NonNull
  public final TextView tvThreeStzt;

  @NonNull
  public final TextView tvThreeFzqk;

  @NonNull
  public final TextView tvThreeDqqk;

  @NonNull
  public final TextView tvJzDx;

  /**
   * One of two editable fields here, with etCar; the rest only display text.
   */
  @NonNull
  public final EditText etJwxdNum;

  @NonNull
  public final EditText etCar;

  /**
   * Only bind calls this, after all seven lookups; the parameter and field orders match bind's
   * lookup order.
   */
  private LayoutDrugYibanMsgThreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linThree, @NonNull TextView tvThreeYsr, @NonNull TextView tvThreeStzt, @NonNull TextView tvThreeFzqk, @NonNull TextView tvThreeDqqk, @NonNull TextView tvJzDx, @NonNull EditText etJwxdNum, @NonNull EditText etCar) {
    this.rootView = rootView;
    this.linThree = linThree;
    this.tvThreeYsr = tvThreeYsr;
    this.tvThreeStzt = tvThreeStzt;
    this.tvThreeFzqk = tvThreeFzqk;
    this.tvThreeDqqk = tvThreeDqqk;
    this.tvJzDx = tvJzDx;
    this.etJwxdNum = etJwxdNum;
    this.etCar = etCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugYibanMsgThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugYibanMsgThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not parent. addView then attaches
    // it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drug_yiban_msg_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugYibanMsgThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the children are
      // checked.
      LinearLayout linThree = (LinearLayout) rootView;
      id = R.id.tv_three_ysr;
      TextView tvThreeYsr = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeYsr == null) {
        break missingId;
      }
      id = R.id.tv_three_stzt;
      TextView tvThreeStzt = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeStzt == null) {
        break missingId;
      }
      id = R.id.tv_three_fzqk;
      TextView tvThreeFzqk = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeFzqk == null) {
        break missingId;
      }
      id = R.id.tv_three_dqqk;
      TextView tvThreeDqqk = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDqqk == null) {
        break missingId;
      }
      id = R.id.tv_jz_dx;
      TextView tvJzDx = ViewBindings.findChildViewById(rootView, id);
      if (tvJzDx == null) {
        break missingId;
      }
      // The two EditText lookups come last, so a missing TextView is reported before any missing
      // EditText.
      id = R.id.et_jwxd_num;
      EditText etJwxdNum = ViewBindings.findChildViewById(rootView, id);
      if (etJwxdNum == null) {
        break missingId;
      }
      id = R.id.et_car;
      EditText etCar = ViewBindings.findChildViewById(rootView, id);
      if (etCar == null) {
        break missingId;
      }
      return new LayoutDrugYibanMsgThreeBinding((LinearLayout) rootView, linThree, tvThreeYsr, tvThreeStzt, tvThreeFzqk, tvThreeDqqk, tvJzDx, etJwxdNum, etCar);
    }
    // Example: if et_car is the only missing view, the six earlier checks pass, id is R.id.et_car
    // and the message names et_car.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
