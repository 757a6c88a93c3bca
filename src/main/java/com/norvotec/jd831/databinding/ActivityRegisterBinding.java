/*
 * Wraps the activity_register layout under a NestedScrollView root and resolves seventeen required
 * views: five TextViews, two Buttons, seven EditTexts, one ImageView and two LinearLayouts. Both
 * inflate overloads end in bind, which looks up each id in declaration order. It constructs the
 * binding only when all seventeen are present, and otherwise throws a NullPointerException naming
 * the first absent id. The fields are final, so the binding stays tied to the tree it was built
 * from.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the inflated root to that class; if the layout's top
   * element changes, this type must change too.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed TextView: bind casts the view at bt_code to TextView, so any TextView subclass satisfies
   * it and callers see only TextView methods.
   */
  @NonNull
  public final TextView btCode;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPassWordSure;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivBack;

  /**
   * linData and linSucess are both required at bind time; a lookup by id also finds hidden or gone
   * views, so each must exist in the tree whatever its visibility.
   */
  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linSucess;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvUnit;

  /**
   * Argument order mirrors bind's lookup order; the seven EditText parameters sit side by side, so
   * a swap among them compiles yet wires the wrong fields.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull TextView btCode,
      @NonNull Button btFinish, @NonNull Button btNext, @NonNull EditText etCode,
      @NonNull EditText etIdCard, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etPassWord, @NonNull EditText etPassWordSure, @NonNull EditText etUser,
      @NonNull ImageView ivBack, @NonNull LinearLayout linData, @NonNull LinearLayout linSucess,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tvArea,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btFinish = btFinish;
    this.btNext = btNext;
    this.etCode = etCode;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassWord = etPassWord;
    this.etPassWordSure = etPassWordSure;
    this.etUser = etUser;
    this.ivBack = ivBack;
    this.linData = linData;
    this.linSucess = linSucess;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvArea = tvArea;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not applied, so use the three-argument
    // form when the root will join a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root itself, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The walk stops at the first gap; if et_pass_word_sure is absent, the exception names it and
    // et_user and every later id are never looked up.
    missingId: {
      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_pass_word_sure;
      EditText etPassWordSure = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordSure == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_sucess;
      LinearLayout linSucess = ViewBindings.findChildViewById(rootView, id);
      if (linSucess == null) {
        break missingId;
      }

      // The ids tv and tv1 are looked up exactly as spelled; renaming either in the layout makes
      // bind fail here.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a NestedScrollView fails this
      // cast with ClassCastException.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btCode, btFinish, btNext,
          etCode, etIdCard, etMobile, etName, etPassWord, etPassWordSure, etUser, ivBack, linData,
          linSucess, tv, tv1, tvArea, tvUnit);
    }
    // Only a break reaches this line, so id is always a value set just before a null lookup, and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
