/*
 * Inflates or wraps the care plan layout and resolves all twenty-four of its required child views
 * in one pass, keeping them in final fields so the form code reads them directly. Both inflate
 * overloads end in bind, which searches the ids in alphabetical order from bt_sure to tv_work_name
 * and throws NullPointerException naming the first it cannot find. Besides the button there are
 * four EditTexts, three grids, three LinearLayouts, three RadioGroups and ten TextViews, and every
 * one must exist in the layout.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Views of R.layout.activity_care_one_peo_ce_add: the care plan form (help type; plan, treatment and results, each with its yes/no).
 */
public final class ActivityCareOnePeoCeAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etBfcgBz;

  @NonNull
  public final EditText etJhRy;

  @NonNull
  public final EditText etJhSm;

  @NonNull
  public final EditText etZlSm;

  /**
   * gridCg, gridJh and gridZl must all be XGridViewForScrollView in the layout, or their
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridCg;

  @NonNull
  public final XGridViewForScrollView gridJh;

  @NonNull
  public final XGridViewForScrollView gridZl;

  /**
   * linHelp, linPlan and linZl share name endings with rgHelp, rgPlan and rgZl; bind requires all
   * six regardless of which sections are visible.
   */
  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linPlan;

  @NonNull
  public final LinearLayout linZl;

  @NonNull
  public final RadioGroup rgHelp;

  @NonNull
  public final RadioGroup rgPlan;

  @NonNull
  public final RadioGroup rgZl;

  @NonNull
  public final TextView tvBfcs;

  @NonNull
  public final TextView tvCxTime;

  @NonNull
  public final TextView tvHelpType;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvJhLb;

  @NonNull
  public final TextView tvJhTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTjLb;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Takes the root and then the twenty-four views in alphabetical id order; private, so only bind
   * calls it, with no null among them.
   */
  private ActivityCareOnePeoCeAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure, @NonNull EditText etBfcgBz, @NonNull EditText etJhRy, @NonNull EditText etJhSm, @NonNull EditText etZlSm, @NonNull XGridViewForScrollView gridCg, @NonNull XGridViewForScrollView gridJh, @NonNull XGridViewForScrollView gridZl, @NonNull LinearLayout linHelp, @NonNull LinearLayout linPlan, @NonNull LinearLayout linZl, @NonNull RadioGroup rgHelp, @NonNull RadioGroup rgPlan, @NonNull RadioGroup rgZl, @NonNull TextView tvBfcs, @NonNull TextView tvCxTime, @NonNull TextView tvHelpType, @NonNull TextView tvIdCard, @NonNull TextView tvJhLb, @NonNull TextView tvJhTime, @NonNull TextView tvName, @NonNull TextView tvTjLb, @NonNull TextView tvTjTime, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etBfcgBz = etBfcgBz;
    this.etJhRy = etJhRy;
    this.etJhSm = etJhSm;
    this.etZlSm = etZlSm;
    this.gridCg = gridCg;
    this.gridJh = gridJh;
    this.gridZl = gridZl;
    this.linHelp = linHelp;
    this.linPlan = linPlan;
    this.linZl = linZl;
    this.rgHelp = rgHelp;
    this.rgPlan = rgPlan;
    this.rgZl = rgZl;
    this.tvBfcs = tvBfcs;
    this.tvCxTime = tvCxTime;
    this.tvHelpType = tvHelpType;
    this.tvIdCard = tvIdCard;
    this.tvJhLb = tvJhLb;
    this.tvJhTime = tvJhTime;
    this.tvName = tvName;
    this.tvTjLb = tvTjLb;
    this.tvTjTime = tvTjTime;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareOnePeoCeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareOnePeoCeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below; a given parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_care_one_peo_ce_add, parent, false);
    // attachToParent true with no parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareOnePeoCeAddBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-four steps sets id before searching, so the break out of this block
    // carries the missing view's id to the message.
    missingId: {
      // Lookups follow alphabetical id order, so with both bt_sure and tv_name missing, only
      // bt_sure is reported, and tv_name surfaces only once bt_sure exists.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_bfcg_bz;
      EditText etBfcgBz = ViewBindings.findChildViewById(rootView, id);
      if (etBfcgBz == null) {
        break missingId;
      }

      id = R.id.et_jh_ry;
      EditText etJhRy = ViewBindings.findChildViewById(rootView, id);
      if (etJhRy == null) {
        break missingId;
      }

      id = R.id.et_jh_sm;
      EditText etJhSm = ViewBindings.findChildViewById(rootView, id);
      if (etJhSm == null) {
        break missingId;
      }

      id = R.id.et_zl_sm;
      EditText etZlSm = ViewBindings.findChildViewById(rootView, id);
      if (etZlSm == null) {
        break missingId;
      }

      // Reached after five found views; the three grids are searched back to back, grid_cg first.
      id = R.id.grid_cg;
      XGridViewForScrollView gridCg = ViewBindings.findChildViewById(rootView, id);
      if (gridCg == null) {
        break missingId;
      }

      id = R.id.grid_jh;
      XGridViewForScrollView gridJh = ViewBindings.findChildViewById(rootView, id);
      if (gridJh == null) {
        break missingId;
      }

      id = R.id.grid_zl;
      XGridViewForScrollView gridZl = ViewBindings.findChildViewById(rootView, id);
      if (gridZl == null) {
        break missingId;
      }

      id = R.id.lin_help;
      LinearLayout linHelp = ViewBindings.findChildViewById(rootView, id);
      if (linHelp == null) {
        break missingId;
      }

      id = R.id.lin_plan;
      LinearLayout linPlan = ViewBindings.findChildViewById(rootView, id);
      if (linPlan == null) {
        break missingId;
      }

      id = R.id.lin_zl;
      LinearLayout linZl = ViewBindings.findChildViewById(rootView, id);
      if (linZl == null) {
        break missingId;
      }

      // If rg_help is absent, eleven lookups have already succeeded and the message names rg_help;
      // the twelve views after it are not searched.
      id = R.id.rg_help;
      RadioGroup rgHelp = ViewBindings.findChildViewById(rootView, id);
      if (rgHelp == null) {
        break missingId;
      }

      id = R.id.rg_plan;
      RadioGroup rgPlan = ViewBindings.findChildViewById(rootView, id);
      if (rgPlan == null) {
        break missingId;
      }

      // If rg_zl were absent, thirteen lookups would have succeeded and the ten TextViews after it
      // would never be searched.
      id = R.id.rg_zl;
      RadioGroup rgZl = ViewBindings.findChildViewById(rootView, id);
      if (rgZl == null) {
        break missingId;
      }

      // From here every remaining view is a TextView, searched from tv_bfcs to tv_work_name.
      id = R.id.tv_bfcs;
      TextView tvBfcs = ViewBindings.findChildViewById(rootView, id);
      if (tvBfcs == null) {
        break missingId;
      }

      id = R.id.tv_cx_time;
      TextView tvCxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCxTime == null) {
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

      id = R.id.tv_jh_lb;
      TextView tvJhLb = ViewBindings.findChildViewById(rootView, id);
      if (tvJhLb == null) {
        break missingId;
      }

      id = R.id.tv_jh_time;
      TextView tvJhTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJhTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tj_lb;
      TextView tvTjLb = ViewBindings.findChildViewById(rootView, id);
      if (tvTjLb == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      // tv_work_name is the twenty-fourth and last lookup; passing it means the whole form was
      // found.
      id = R.id.tv_work_name;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      // The constructor receives the views in the order they were found; the root cast throws
      // ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ActivityCareOnePeoCeAddBinding((CoordinatorLayout) rootView, btSure, etBfcgBz, etJhRy, etJhSm, etZlSm, gridCg, gridJh, gridZl, linHelp, linPlan, linZl, rgHelp, rgPlan, rgZl, tvBfcs, tvCxTime, tvHelpType, tvIdCard, tvJhLb, tvJhTime, tvName, tvTjLb, tvTjTime, tvWorkName);
    }
    // Rebuilds the readable package:type/entry name from the failing int id, so the error names
    // the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
