/*
 * Gives typed access to the views of the activity_per_type_yujing_sure layout, including a
 * RecyclerView and two nested bindings, base and peo. inflate builds the tree and hands its root
 * to bind; bind can also be called on a tree inflated elsewhere. bind finds each required view
 * under the root in a fixed order and calls the private constructor only after all are found, so
 * every field of an instance is non-null. Nothing is held besides the views it was given.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Immutable holder; every public field is final and filled only through bind.
 */
public final class ActivityPerTypeYujingSureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout linYq;

  @NonNull
  public final LinearLayout linYqPz;

  /**
   * bind sets no adapter on it; whatever it shows comes from code that uses this binding.
   */
  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Built by bind from the view with id peo, using that included layout's own binding type.
   */
  @NonNull
  public final LayoutPeopleInfoTypeYujingBinding peo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvJsTimes;

  @NonNull
  public final TextView tvKsTimes;

  @NonNull
  public final TextView tvYlNum;

  @NonNull
  public final TextView tvYqPl;

  /**
   * Takes views that bind has already found and checked; it performs no lookup of its own.
   */
  private ActivityPerTypeYujingSureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSubmit,
      @NonNull LinearLayout linYq, @NonNull LinearLayout linYqPz, @NonNull RecyclerView mRecycle,
      @NonNull LayoutPeopleInfoTypeYujingBinding peo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvJsTimes,
      @NonNull TextView tvKsTimes, @NonNull TextView tvYlNum, @NonNull TextView tvYqPl) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.linYq = linYq;
    this.linYqPz = linYqPz;
    this.mRecycle = mRecycle;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvJsTimes = tvJsTimes;
    this.tvKsTimes = tvKsTimes;
    this.tvYlNum = tvYlNum;
    this.tvYqPl = tvYqPl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerTypeYujingSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created without parent layout parameters, and the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerTypeYujingSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the returned View is always the layout's own
    // root and not the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_per_type_yujing_sure, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerTypeYujingSureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Converted to its binding as soon as it is found; a failure inside that call propagates out
      // of this method.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.lin_yq;
      LinearLayout linYq = ViewBindings.findChildViewById(rootView, id);
      if (linYq == null) {
        break missingId;
      }

      id = R.id.lin_yq_pz;
      LinearLayout linYqPz = ViewBindings.findChildViewById(rootView, id);
      if (linYqPz == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Same handling as base, for the second included layout.
      LayoutPeopleInfoTypeYujingBinding binding_peo = LayoutPeopleInfoTypeYujingBinding.bind(peo);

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

      id = R.id.tv_js_times;
      TextView tvJsTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTimes == null) {
        break missingId;
      }

      id = R.id.tv_ks_times;
      TextView tvKsTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTimes == null) {
        break missingId;
      }

      id = R.id.tv_yl_num;
      TextView tvYlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYlNum == null) {
        break missingId;
      }

      id = R.id.tv_yq_pl;
      TextView tvYqPl = ViewBindings.findChildViewById(rootView, id);
      if (tvYqPl == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast requires the root to be a
      // CoordinatorLayout, otherwise it throws ClassCastException.
      return new ActivityPerTypeYujingSureBinding((CoordinatorLayout) rootView, binding_base,
          btSubmit, linYq, linYqPz, mRecycle, binding_peo, radioGroup, rbNo, rbYes, tvJsTimes,
          tvKsTimes, tvYlNum, tvYqPl);
    }
    // id holds the last id assigned, which is the one whose lookup failed. If tv_ks_times is
    // absent, the message names it, and tv_yl_num and tv_yq_pl are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
