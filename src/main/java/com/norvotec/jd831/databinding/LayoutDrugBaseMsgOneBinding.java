/*
 * Binds the layout_drug_base_msg_one layout: a LinearLayout root holding ten text views. The root
 * is exposed twice, as getRoot and as the public linOne field. The inflate methods create the view
 * tree and pass it to bind. bind takes the root as linOne without any lookup, then finds each text
 * view by id in a fixed order. It returns only when all ten exist, and otherwise throws naming the
 * first id not found.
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

public final class LayoutDrugBaseMsgOneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in linOne.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same reference as rootView, because bind assigns the root itself instead of
   * searching for a child. This field can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final TextView tvOneCardType;

  @NonNull
  public final TextView tvOneEdu;

  @NonNull
  public final TextView tvOneHyzk;

  @NonNull
  public final TextView tvOneIdCard;

  @NonNull
  public final TextView tvOneJyqk;

  @NonNull
  public final TextView tvOneMinZu;
  @NonNull
  public final TextView tvOneMobile;

  @NonNull
  public final TextView tvOneName;

  @NonNull
  public final TextView tvOneSex;

  @NonNull
  public final TextView tvOneWork;

  /**
   * Private; bind is its only caller and passes the root twice, as rootView and as linOne.
   */
  private LayoutDrugBaseMsgOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linOne, @NonNull TextView tvOneCardType, @NonNull TextView tvOneEdu,
      @NonNull TextView tvOneHyzk, @NonNull TextView tvOneIdCard, @NonNull TextView tvOneJyqk,
      @NonNull TextView tvOneMinZu, @NonNull TextView tvOneMobile, @NonNull TextView tvOneName, @NonNull TextView tvOneSex,
      @NonNull TextView tvOneWork) {
    this.rootView = rootView;
    this.linOne = linOne;
    this.tvOneCardType = tvOneCardType;
    this.tvOneEdu = tvOneEdu;
    this.tvOneHyzk = tvOneHyzk;
    this.tvOneIdCard = tvOneIdCard;
    this.tvOneJyqk = tvOneJyqk;
    this.tvOneMinZu = tvOneMinZu;
    this.tvOneMobile = tvOneMobile;
    this.tvOneName = tvOneName;
    this.tvOneSex = tvOneSex;
    this.tvOneWork = tvOneWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugBaseMsgOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugBaseMsgOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; when attachToParent is true the root is
    // added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_drug_base_msg_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugBaseMsgOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any lookup
      // runs, so that case never produces the missing-view message.
      LinearLayout linOne = (LinearLayout) rootView;

      // Ten text views follow. The first one not found ends the block, and its id is the one
      // reported.
      id = R.id.tv_one_card_type;
      TextView tvOneCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCardType == null) {
        break missingId;
      }

      id = R.id.tv_one_edu;
      TextView tvOneEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvOneEdu == null) {
        break missingId;
      }

      id = R.id.tv_one_hyzk;
      TextView tvOneHyzk = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHyzk == null) {
        break missingId;
      }

      id = R.id.tv_one_id_card;
      TextView tvOneIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOneIdCard == null) {
        break missingId;
      }

      id = R.id.tv_one_jyqk;
      TextView tvOneJyqk = ViewBindings.findChildViewById(rootView, id);
      if (tvOneJyqk == null) {
        break missingId;
      }

      id = R.id.tv_one_min_zu;
      TextView tvOneMinZu = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMinZu == null) {
        break missingId;
      }

      id = R.id.tv_one_mobile;
      // tv_one_mobile is checked after tv_one_min_zu, so a layout lacking both reports
      // tv_one_min_zu.
      TextView tvOneMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMobile == null) {
        break missingId;
      }
      id = R.id.tv_one_name;
      TextView tvOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneName == null) {
        break missingId;
      }

      id = R.id.tv_one_sex;
      TextView tvOneSex = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSex == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all ten text views were found.
      id = R.id.tv_one_work;
      TextView tvOneWork = ViewBindings.findChildViewById(rootView, id);
      if (tvOneWork == null) {
        break missingId;
      }

      // The root is cast again here, giving the same reference already held in linOne.
      return new LayoutDrugBaseMsgOneBinding((LinearLayout) rootView, linOne, tvOneCardType,
          tvOneEdu, tvOneHyzk, tvOneIdCard, tvOneJyqk, tvOneMinZu, tvOneMobile, tvOneName, tvOneSex, tvOneWork);
    }
    // id is always assigned at this point, because the first break can only happen after it is set
    // to R.id.tv_one_card_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
