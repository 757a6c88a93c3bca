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
 * Binding for activity_care_one_peo_ce_add, the form of a care case (CareOnePeoCeAddActivity).
 */
public final class ActivityCareOnePeoCeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final EditText etBfjhsm;

  @NonNull
  public final EditText etCyry;

  @NonNull
  public final EditText etJhwcsj;

  @NonNull
  public final EditText etZlsm;

  @NonNull
  public final EditText etBfcgbz;

  @NonNull
  public final TextView btSubmit;

  private ActivityCareOnePeoCeAddBinding(@NonNull LinearLayout rootView, @NonNull BaseTopGroundImg1Binding base, @NonNull TextView tvName, @NonNull TextView tvIdCard, @NonNull EditText etBfjhsm, @NonNull EditText etCyry, @NonNull EditText etJhwcsj, @NonNull EditText etZlsm, @NonNull EditText etBfcgbz, @NonNull TextView btSubmit) {
    this.rootView = rootView;
    this.base = base;
    this.tvName = tvName;
    this.tvIdCard = tvIdCard;
    this.etBfjhsm = etBfjhsm;
    this.etCyry = etCyry;
    this.etJhwcsj = etJhwcsj;
    this.etZlsm = etZlsm;
    this.etBfcgbz = etBfcgbz;
    this.btSubmit = btSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareOnePeoCeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareOnePeoCeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_care_one_peo_ce_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareOnePeoCeAddBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.et_bfjhsm;
      EditText etBfjhsm = ViewBindings.findChildViewById(rootView, id);
      if (etBfjhsm == null) {
        break missingId;
      }

      id = R.id.et_cyry;
      EditText etCyry = ViewBindings.findChildViewById(rootView, id);
      if (etCyry == null) {
        break missingId;
      }

      id = R.id.et_jhwcsj;
      EditText etJhwcsj = ViewBindings.findChildViewById(rootView, id);
      if (etJhwcsj == null) {
        break missingId;
      }

      id = R.id.et_zlsm;
      EditText etZlsm = ViewBindings.findChildViewById(rootView, id);
      if (etZlsm == null) {
        break missingId;
      }

      id = R.id.et_bfcgbz;
      EditText etBfcgbz = ViewBindings.findChildViewById(rootView, id);
      if (etBfcgbz == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      return new ActivityCareOnePeoCeAddBinding((LinearLayout) rootView, binding_base, tvName, tvIdCard, etBfjhsm, etCyry, etJhwcsj, etZlsm, etBfcgbz, btSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
