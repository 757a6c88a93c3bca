/*
 * Turns one inflated screen layout into an object of typed view references, so callers read fields
 * instead of looking views up again. Both inflate overloads end in bind, which checks the required
 * ids in a fixed order, throws with the name of the first one absent, and otherwise hands every
 * view to the private constructor. Four entries, base, help, plan and zl, are included sub-layouts
 * found as plain views and wrapped by their own binding classes, so their inner views are reached
 * through those nested objects. No state is kept beyond the final references set once at
 * construction.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_care_one_peo_policy_info: a person's care plan (一人一策) in three tabs, with the to-do bar (linDb).
 */
public final class ActivityCareOnePeoPolicyInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; getRoot returns it as the screen's top
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding rather than a view; the included top layout's own views are reached through
   * base and its fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btNext;

  @NonNull
  public final LayoutCarePolicyHelpBinding help;

  @NonNull
  public final LinearLayout linDb;

  @NonNull
  public final LayoutCarePolicyPlanBinding plan;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvHelpType;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRylx;

  @NonNull
  public final LayoutCarePolicyZlBinding zl;

  /**
   * Private, so bind is the only path to an instance and each argument has already passed its null
   * check.
   */
  private ActivityCareOnePeoPolicyInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopGroundImgBinding base, @NonNull Button btBack, @NonNull Button btNext, @NonNull LayoutCarePolicyHelpBinding help, @NonNull LinearLayout linDb, @NonNull LayoutCarePolicyPlanBinding plan, @NonNull RadioGroup radioGroup, @NonNull TextView tvHelpType, @NonNull TextView tvIdCard, @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvRylx, @NonNull LayoutCarePolicyZlBinding zl) {
    this.rootView = rootView;
    this.base = base;
    this.btBack = btBack;
    this.btNext = btNext;
    this.help = help;
    this.linDb = linDb;
    this.plan = plan;
    this.radioGroup = radioGroup;
    this.tvHelpType = tvHelpType;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRylx = tvRylx;
    this.zl = zl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so a given parent only supplies layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_care_one_peo_policy_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still names the view that
    // was missing.
    int id;
    // Lookups stop at the first absent view: if tv_mobile and tv_name were both missing, only
    // tv_mobile is reported and the later ids are never searched.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The sub-layout is wrapped only after its container was found, so its bind never receives
      // null.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      LayoutCarePolicyHelpBinding binding_help = LayoutCarePolicyHelpBinding.bind(help);

      id = R.id.lin_db;
      LinearLayout linDb = ViewBindings.findChildViewById(rootView, id);
      if (linDb == null) {
        break missingId;
      }

      id = R.id.plan;
      View plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }
      LayoutCarePolicyPlanBinding binding_plan = LayoutCarePolicyPlanBinding.bind(plan);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_help_type;
      TextView tvHelpType = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpType == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rylx;
      TextView tvRylx = ViewBindings.findChildViewById(rootView, id);
      if (tvRylx == null) {
        break missingId;
      }

      id = R.id.zl;
      View zl = ViewBindings.findChildViewById(rootView, id);
      if (zl == null) {
        break missingId;
      }
      LayoutCarePolicyZlBinding binding_zl = LayoutCarePolicyZlBinding.bind(zl);

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityCareOnePeoPolicyInfoBinding((CoordinatorLayout) rootView, binding_base, btBack, btNext, binding_help, linDb, binding_plan, radioGroup, tvHelpType, tvIdCard, tvMobile, tvName, tvRylx, binding_zl);
    }
    // getResourceName turns the saved numeric id into its full resource name, so the message
    // shows, for example, the entry tv_mobile instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
