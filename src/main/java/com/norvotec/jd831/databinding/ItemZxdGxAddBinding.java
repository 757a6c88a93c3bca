/*
 * Binds the item_zxd_gx_add layout: a LinearLayout root with four EditText inputs and one
 * ImageView. inflate builds the views and passes the root to bind. bind looks up the five children
 * by id in a fixed order and either returns a full binding or throws, naming the first missing id.
 * The binding keeps only view references; text typed by the user stays in the EditText views.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemZxdGxAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etName, etPhone, etRelative and etUnit are all plain EditText fields, each bound to its own
   * id.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRelative;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final ImageView ivCha;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ItemZxdGxAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etRelative, @NonNull EditText etUnit,
      @NonNull ImageView ivCha) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRelative = etRelative;
    this.etUnit = etUnit;
    this.ivCha = ivCha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxdGxAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxdGxAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout's own root is returned. A true attachToParent
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_zxd_gx_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxdGxAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order et_name, et_phone, et_relative, et_unit, iv_cha. If et_unit is the
    // first one missing, the first three were found and id is R.id.et_unit at the throw.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_relative;
      EditText etRelative = ViewBindings.findChildViewById(rootView, id);
      if (etRelative == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.iv_cha;
      // The image is checked last, so a missing iv_cha is reported only when all four inputs
      // exist.
      ImageView ivCha = ViewBindings.findChildViewById(rootView, id);
      if (ivCha == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemZxdGxAddBinding((LinearLayout) rootView, etName, etPhone, etRelative, etUnit,
          ivCha);
    }
    // The failed id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
