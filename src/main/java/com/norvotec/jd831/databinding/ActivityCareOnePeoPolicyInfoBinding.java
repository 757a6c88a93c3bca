package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvotec.jd831.R;

/**
 * Binding for activity_care_one_peo_policy_info, a care case (one person, one plan): the person, the help type and the three sections.
 */
public final class ActivityCareOnePeoPolicyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRylx;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvHelpType;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LayoutCarePlanBinding plan;

  @NonNull
  public final LayoutCareZlBinding zl;

  @NonNull
  public final LayoutCareHelpBinding help;

  @NonNull
  public final LinearLayout linDb;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final TextView btNext;

  private ActivityCareOnePeoPolicyInfoBinding(@NonNull LinearLayout rootView, @NonNull BaseTopGroundImg1Binding base, @NonNull TextView tvName, @NonNull TextView tvRylx, @NonNull TextView tvIdCard, @NonNull TextView tvMobile, @NonNull TextView tvHelpType, @NonNull RadioGroup radioGroup, @NonNull LayoutCarePlanBinding plan, @NonNull LayoutCareZlBinding zl, @NonNull LayoutCareHelpBinding help, @NonNull LinearLayout linDb, @NonNull TextView btBack, @NonNull TextView btNext) {
    this.rootView = rootView;
    this.base = base;
    this.tvName = tvName;
    this.tvRylx = tvRylx;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvHelpType = tvHelpType;
    this.radioGroup = radioGroup;
    this.plan = plan;
    this.zl = zl;
    this.help = help;
    this.linDb = linDb;
    this.btBack = btBack;
    this.btNext = btNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_care_one_peo_policy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareOnePeoPolicyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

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

      id = R.id.tv_help_type;
      TextView tvHelpType = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpType == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.plan;
      View plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }
      LayoutCarePlanBinding binding_plan = LayoutCarePlanBinding.bind(plan);

      id = R.id.zl;
      View zl = ViewBindings.findChildViewById(rootView, id);
      if (zl == null) {
        break missingId;
      }
      LayoutCareZlBinding binding_zl = LayoutCareZlBinding.bind(zl);

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      LayoutCareHelpBinding binding_help = LayoutCareHelpBinding.bind(help);

      id = R.id.lin_db;
      LinearLayout linDb = ViewBindings.findChildViewById(rootView, id);
      if (linDb == null) {
        break missingId;
      }

      id = R.id.bt_back;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      return new ActivityCareOnePeoPolicyInfoBinding((LinearLayout) rootView, binding_base, tvName, tvRylx, tvIdCard, tvMobile, tvHelpType, radioGroup, binding_plan, binding_zl, binding_help, linDb, btBack, btNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
