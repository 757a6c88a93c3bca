/*
 * Gives typed access to the views of the activity_per_guan_kong_sure layout. Callers get an
 * instance through inflate, which builds the view tree from the layout resource, or through bind,
 * which takes a tree that already exists; inflate ends in bind as well. bind looks up each
 * required view under the root by its R.id value, in a fixed order. Only when every lookup
 * succeeds does it pass them all to the private constructor. The fields are final and set once
 * there, so a built instance never holds a missing view; a failed lookup throws instead.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityPerGuanKongSureBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for an included layout, built by bind from the view with id base rather than holding
   * that view itself.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etQhCase;

  @NonNull
  public final LinearLayout linNoDx;

  @NonNull
  public final LinearLayout linNoDxQiTa;

  @NonNull
  public final LinearLayout linQfJh;

  @NonNull
  public final LinearLayout linYd;

  /**
   * Also a nested binding, built from the view with id peo.
   */
  @NonNull
  public final LayoutPeopleInfoGuanKongBinding peo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNoDxCase;

  @NonNull
  public final EditText tvNoDxRemark;

  @NonNull
  public final TextView tvQfTitle;

  @NonNull
  public final TextView tvQhStatus;

  @NonNull
  public final TextView tvQhTime;

  @NonNull
  public final TextView tvSureStatus;

  @NonNull
  public final TextView tvSureTitle;

  /**
   * Only stores its arguments; all lookup and checking is done beforehand in bind.
   */
  private ActivityPerGuanKongSureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSubmit, @NonNull EditText etQhCase,
      @NonNull LinearLayout linNoDx, @NonNull LinearLayout linNoDxQiTa,
      @NonNull LinearLayout linQfJh, @NonNull LinearLayout linYd,
      @NonNull LayoutPeopleInfoGuanKongBinding peo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvArea,
      @NonNull TextView tvNoDxCase, @NonNull EditText tvNoDxRemark, @NonNull TextView tvQfTitle,
      @NonNull TextView tvQhStatus, @NonNull TextView tvQhTime, @NonNull TextView tvSureStatus,
      @NonNull TextView tvSureTitle) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.etQhCase = etQhCase;
    this.linNoDx = linNoDx;
    this.linNoDxQiTa = linNoDxQiTa;
    this.linQfJh = linQfJh;
    this.linYd = linYd;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvArea = tvArea;
    this.tvNoDxCase = tvNoDxCase;
    this.tvNoDxRemark = tvNoDxRemark;
    this.tvQfTitle = tvQfTitle;
    this.tvQhStatus = tvQhStatus;
    this.tvQhTime = tvQhTime;
    this.tvSureStatus = tvSureStatus;
    this.tvSureTitle = tvSureTitle;
  }

  /**
   * Returns the same root view that bind received, so a caller can pass it to setContentView or
   * add it to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout
   * parameters, and the root is attached nowhere.
   */
  @NonNull
  public static ActivityPerGuanKongSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerGuanKongSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search and cast the wrong view; passing parent still lets it build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_per_guan_kong_sure, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // root is added before bind, so its lookups run on a tree already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerGuanKongSureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Built right away from the view found above; if this call throws, no later lookup in this
      // method runs.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_qh_case;
      EditText etQhCase = ViewBindings.findChildViewById(rootView, id);
      if (etQhCase == null) {
        break missingId;
      }

      id = R.id.lin_no_dx;
      LinearLayout linNoDx = ViewBindings.findChildViewById(rootView, id);
      if (linNoDx == null) {
        break missingId;
      }

      id = R.id.lin_no_dx_qi_ta;
      LinearLayout linNoDxQiTa = ViewBindings.findChildViewById(rootView, id);
      if (linNoDxQiTa == null) {
        break missingId;
      }

      id = R.id.lin_qf_jh;
      LinearLayout linQfJh = ViewBindings.findChildViewById(rootView, id);
      if (linQfJh == null) {
        break missingId;
      }

      id = R.id.lin_yd;
      LinearLayout linYd = ViewBindings.findChildViewById(rootView, id);
      if (linYd == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Same pattern as base: the view found under peo is handed to its own binding type.
      LayoutPeopleInfoGuanKongBinding binding_peo = LayoutPeopleInfoGuanKongBinding.bind(peo);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_no_dx_case;
      TextView tvNoDxCase = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDxCase == null) {
        break missingId;
      }

      id = R.id.tv_no_dx_remark;
      EditText tvNoDxRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDxRemark == null) {
        break missingId;
      }

      id = R.id.tv_qf_title;
      TextView tvQfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQfTitle == null) {
        break missingId;
      }

      id = R.id.tv_qh_status;
      TextView tvQhStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQhStatus == null) {
        break missingId;
      }

      id = R.id.tv_qh_time;
      TextView tvQhTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQhTime == null) {
        break missingId;
      }

      id = R.id.tv_sure_status;
      TextView tvSureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSureStatus == null) {
        break missingId;
      }

      id = R.id.tv_sure_title;
      TextView tvSureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSureTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast throws ClassCastException if the root
      // passed to bind is not a CoordinatorLayout, for example a view inflated from another
      // layout.
      return new ActivityPerGuanKongSureBinding((CoordinatorLayout) rootView, binding_base, btSubmit,
          etQhCase, linNoDx, linNoDxQiTa, linQfJh, linYd, binding_peo, radioGroup, rbNo, rbYes,
          tvArea, tvNoDxCase, tvNoDxRemark, tvQfTitle, tvQhStatus, tvQhTime, tvSureStatus,
          tvSureTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/name form, for example
    // "com.norvotec.jd831:id/bt_submit". It throws Resources.NotFoundException for an id these
    // resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_qh_time is absent, id still holds R.id.tv_qh_time and the message ends
    // with that view's resource name; views later in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
