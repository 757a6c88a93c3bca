/*
 * Inflates R.layout.layout_drug_base_msg_four, or wraps a view built from it, and binds its root
 * plus eight child views, four TextView and four EditText, into one final-field object. Unlike the
 * care bindings, the root is also exposed as a public field: linFour and rootView are the same
 * LinearLayout. The inflate overloads chain down to bind, which casts the root first and then
 * checks each child id in order. It either returns the full binding or throws naming the first id
 * not found.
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
 * Binds step 4 of the base information: political status, nationality, alias, height, birth date, state, work unit, skills.
 */
public final class LayoutDrugBaseMsgFourBinding implements ViewBinding {
  /**
   * Same object as linFour; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child; bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout linFour;

  @NonNull
  public final TextView tvFourZzmm;

  /**
   * Must be an EditText or subclass; a plain TextView under this id fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final EditText etFourGuoJi;

  @NonNull
  public final EditText etFourNick;

  @NonNull
  public final EditText etFourHeight;

  @NonNull
  public final TextView tvFourBrith;

  @NonNull
  public final TextView tvFourMqzt;

  @NonNull
  public final EditText etFourUnit;

  @NonNull
  public final TextView tvFourJntc;

  private LayoutDrugBaseMsgFourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linFour, @NonNull TextView tvFourZzmm, @NonNull EditText etFourGuoJi, @NonNull EditText etFourNick, @NonNull EditText etFourHeight, @NonNull TextView tvFourBrith, @NonNull TextView tvFourMqzt, @NonNull EditText etFourUnit, @NonNull TextView tvFourJntc) {
    this.rootView = rootView;
    this.linFour = linFour;
    this.tvFourZzmm = tvFourZzmm;
    this.etFourGuoJi = etFourGuoJi;
    this.etFourNick = etFourNick;
    this.etFourHeight = etFourHeight;
    this.tvFourBrith = tvFourBrith;
    this.tvFourMqzt = tvFourMqzt;
    this.etFourUnit = etFourUnit;
    this.tvFourJntc = tvFourJntc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugBaseMsgFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static LayoutDrugBaseMsgFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout rather than parent, which bind needs
    // for its root cast.
    View root = inflater.inflate(R.layout.layout_drug_base_msg_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugBaseMsgFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if et_four_height is absent, id stays R.id.et_four_height and the message names
    // it, with the later four views never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when child views are missing.
      LinearLayout linFour = (LinearLayout) rootView;
      id = R.id.tv_four_zzmm;
      // findChildViewById searches only beneath rootView, so ids on the root itself are not
      // matched.
      TextView tvFourZzmm = ViewBindings.findChildViewById(rootView, id);
      if (tvFourZzmm == null) {
        break missingId;
      }
      id = R.id.et_four_guo_ji;
      // The assignment casts the unchecked result, so a non-EditText view with this id throws
      // ClassCastException rather than breaking out.
      EditText etFourGuoJi = ViewBindings.findChildViewById(rootView, id);
      if (etFourGuoJi == null) {
        break missingId;
      }
      id = R.id.et_four_nick;
      EditText etFourNick = ViewBindings.findChildViewById(rootView, id);
      if (etFourNick == null) {
        break missingId;
      }
      id = R.id.et_four_height;
      EditText etFourHeight = ViewBindings.findChildViewById(rootView, id);
      if (etFourHeight == null) {
        break missingId;
      }
      id = R.id.tv_four_brith;
      TextView tvFourBrith = ViewBindings.findChildViewById(rootView, id);
      if (tvFourBrith == null) {
        break missingId;
      }
      id = R.id.tv_four_mqzt;
      TextView tvFourMqzt = ViewBindings.findChildViewById(rootView, id);
      if (tvFourMqzt == null) {
        break missingId;
      }
      id = R.id.et_four_unit;
      EditText etFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (etFourUnit == null) {
        break missingId;
      }
      id = R.id.tv_four_jntc;
      TextView tvFourJntc = ViewBindings.findChildViewById(rootView, id);
      if (tvFourJntc == null) {
        break missingId;
      }
      // rootView is cast a second time here; this cannot fail, because the same cast already
      // succeeded at the start of the block.
      return new LayoutDrugBaseMsgFourBinding((LinearLayout) rootView, linFour, tvFourZzmm, etFourGuoJi, etFourNick, etFourHeight, tvFourBrith, tvFourMqzt, etFourUnit, tvFourJntc);
    }
    // Converts id to a name such as package:id/et_four_height for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
