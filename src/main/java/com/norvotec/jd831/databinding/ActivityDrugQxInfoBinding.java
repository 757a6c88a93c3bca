/*
 * Binds the views of the activity_drug_qx_info layout, whose root is a RelativeLayout, to typed
 * final fields. inflate hands the inflated root to bind, which finds each child by ID in a fixed
 * order and passes them to the private constructor. Unlike the other children, linBg is not
 * searched for: it is the root itself, so linBg and getRoot() return the same object. The first
 * child bind cannot find stops the search and is reported by name in a NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDrugQxInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btPhone;

  @NonNull
  public final LinearLayout btSign;

  @NonNull
  public final LinearLayout btUrine;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RoundedImageView from the com.makeramen.roundedimageview library, so the view with ID
   * iv_head must be of that class or a subclass; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout lin3;

  /**
   * Same reference as rootView, set in bind by casting the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout linBg;

  @NonNull
  public final LinearLayout linZjh;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTopTitle;

  private ActivityDrugQxInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btPhone, @NonNull LinearLayout btSign, @NonNull LinearLayout btUrine,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout lin3, @NonNull RelativeLayout linBg, @NonNull LinearLayout linZjh,
      @NonNull TextView tvHelp, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btPhone = btPhone;
    this.btSign = btSign;
    this.btUrine = btUrine;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.lin3 = lin3;
    this.linBg = linBg;
    this.linZjh = linZjh;
    this.tvHelp = tvHelp;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugQxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugQxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; with attachToParent
    // true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drug_qx_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugQxInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // id is overwritten before each search, so a break leaves it holding the first ID not found;
    // reaching the return is the only way past the throw.
    missingId: {
      id = R.id.bt_phone;
      LinearLayout btPhone = ViewBindings.findChildViewById(rootView, id);
      if (btPhone == null) {
        break missingId;
      }

      id = R.id.bt_sign;
      LinearLayout btSign = ViewBindings.findChildViewById(rootView, id);
      if (btSign == null) {
        break missingId;
      }

      id = R.id.bt_urine;
      LinearLayout btUrine = ViewBindings.findChildViewById(rootView, id);
      if (btUrine == null) {
        break missingId;
      }

      id = R.id.iv;
      // findChildViewById returns an unchecked generic type, so the type check happens at this
      // assignment: a view of another class under this ID throws ClassCastException rather than
      // breaking out.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the missing view, and a root of
      // another type fails here with ClassCastException before the later lookups run.
      RelativeLayout linBg = (RelativeLayout) rootView;

      id = R.id.lin_zjh;
      LinearLayout linZjh = ViewBindings.findChildViewById(rootView, id);
      if (linZjh == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ActivityDrugQxInfoBinding((RelativeLayout) rootView, btPhone, btSign, btUrine, iv,
          ivBack, ivHead, lin3, linBg, linZjh, tvHelp, tvIdCard, tvName, tvPhone, tvTopTitle);
    }
    // Example: if lin_zjh is the first absent view, id equals R.id.lin_zjh and the exception
    // message ends with a name of the form package:id/lin_zjh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
