/*
 * Gives typed access to the 21 required children of the activity_task_cen_list layout. It holds
 * five LinearLayouts, one ImageView, one RecyclerView, four XRecyclerViews and ten TextViews, all
 * bound directly with no nested bindings. Callers get an instance from an inflate overload, which
 * inflates the layout and passes the root to bind, or by calling bind on a view they already have.
 * bind checks every id in a fixed order and builds the object only when all are present. Otherwise
 * it throws, naming the first id that is missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

/**
 * 任务中心列表
 */
public final class ActivityTaskCenListBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The five LinearLayout fields come from the ids bt_dsp, bt_one, bt_sp, bt_tuihui and bt_yuqi;
   * each is bound as a LinearLayout, so the layout must declare that type for each id.
   */
  @NonNull
  public final LinearLayout btDsp;

  @NonNull
  public final LinearLayout btOne;

  @NonNull
  public final LinearLayout btSp;

  @NonNull
  public final LinearLayout btTuihui;

  @NonNull
  public final LinearLayout btYuqi;

  /**
   * Bound like every other field: the layout must contain an iv_no_data view, or bind throws.
   */
  @NonNull
  public final ImageView ivNoData;

  /**
   * The only field typed as the plain androidx RecyclerView; the other four list fields use
   * XRecyclerView.
   */
  @NonNull
  public final RecyclerView mRecycleChoice;

  /**
   * Four XRecyclerView fields follow, each from its own id: recycler, recycler_place, recycler_sp
   * and recycler_sping.
   */
  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final XRecyclerView recyclerPlace;

  @NonNull
  public final XRecyclerView recyclerSp;

  @NonNull
  public final XRecyclerView recyclerSping;

  /**
   * The ten TextView fields come in pairs whose second id ends in _t, such as tv_dsp and tv_dsp_t;
   * each id is looked up on its own, so a missing _t view fails bind even when its partner exists.
   */
  @NonNull
  public final TextView tvDsp;

  @NonNull
  public final TextView tvDspT;

  @NonNull
  public final TextView tvDwc;

  @NonNull
  public final TextView tvDwcT;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpT;

  @NonNull
  public final TextView tvTh;

  @NonNull
  public final TextView tvThT;

  @NonNull
  public final TextView tvYq;

  @NonNull
  public final TextView tvYqT;

  /**
   * All 21 views are passed by position, and many share a type. Swapping two TextView arguments in
   * bind would still compile but would put views in the wrong fields.
   */
  private ActivityTaskCenListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btDsp, @NonNull LinearLayout btOne, @NonNull LinearLayout btSp,
      @NonNull LinearLayout btTuihui, @NonNull LinearLayout btYuqi, @NonNull ImageView ivNoData,
      @NonNull RecyclerView mRecycleChoice, @NonNull XRecyclerView recycler,
      @NonNull XRecyclerView recyclerPlace, @NonNull XRecyclerView recyclerSp,
      @NonNull XRecyclerView recyclerSping, @NonNull TextView tvDsp, @NonNull TextView tvDspT,
      @NonNull TextView tvDwc, @NonNull TextView tvDwcT, @NonNull TextView tvSp,
      @NonNull TextView tvSpT, @NonNull TextView tvTh, @NonNull TextView tvThT,
      @NonNull TextView tvYq, @NonNull TextView tvYqT) {
    this.rootView = rootView;
    this.btDsp = btDsp;
    this.btOne = btOne;
    this.btSp = btSp;
    this.btTuihui = btTuihui;
    this.btYuqi = btYuqi;
    this.ivNoData = ivNoData;
    this.mRecycleChoice = mRecycleChoice;
    this.recycler = recycler;
    this.recyclerPlace = recyclerPlace;
    this.recyclerSp = recyclerSp;
    this.recyclerSping = recyclerSping;
    this.tvDsp = tvDsp;
    this.tvDspT = tvDspT;
    this.tvDwc = tvDwc;
    this.tvDwcT = tvDwcT;
    this.tvSp = tvSp;
    this.tvSpT = tvSpT;
    this.tvTh = tvTh;
    this.tvThT = tvThT;
    this.tvYq = tvYq;
    this.tvYqT = tvYqT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching only happens when attachToParent is true, and then
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_task_cen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null. If both bt_yuqi and tv_yq are
   * missing, only bt_yuqi is reported, because it is checked earlier.
   */
  @NonNull
  public static ActivityTaskCenListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bt_dsp;
      // findChildViewById is generic, and its return type comes from the declared local type. A
      // view with this id but of another type therefore throws ClassCastException here, not the
      // missing-view exception.
      LinearLayout btDsp = ViewBindings.findChildViewById(rootView, id);
      if (btDsp == null) {
        break missingId;
      }

      id = R.id.bt_one;
      LinearLayout btOne = ViewBindings.findChildViewById(rootView, id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_sp;
      LinearLayout btSp = ViewBindings.findChildViewById(rootView, id);
      if (btSp == null) {
        break missingId;
      }

      id = R.id.bt_tuihui;
      LinearLayout btTuihui = ViewBindings.findChildViewById(rootView, id);
      if (btTuihui == null) {
        break missingId;
      }

      id = R.id.bt_yuqi;
      LinearLayout btYuqi = ViewBindings.findChildViewById(rootView, id);
      if (btYuqi == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.mRecycle_choice;
      // Declared as RecyclerView, so any RecyclerView subclass under mRecycle_choice passes the
      // cast; the four lookups below demand the narrower XRecyclerView.
      RecyclerView mRecycleChoice = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleChoice == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_place;
      XRecyclerView recyclerPlace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlace == null) {
        break missingId;
      }

      id = R.id.recycler_sp;
      XRecyclerView recyclerSp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSp == null) {
        break missingId;
      }

      id = R.id.recycler_sping;
      XRecyclerView recyclerSping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSping == null) {
        break missingId;
      }

      id = R.id.tv_dsp;
      TextView tvDsp = ViewBindings.findChildViewById(rootView, id);
      if (tvDsp == null) {
        break missingId;
      }

      id = R.id.tv_dsp_t;
      TextView tvDspT = ViewBindings.findChildViewById(rootView, id);
      if (tvDspT == null) {
        break missingId;
      }

      id = R.id.tv_dwc;
      TextView tvDwc = ViewBindings.findChildViewById(rootView, id);
      if (tvDwc == null) {
        break missingId;
      }

      id = R.id.tv_dwc_t;
      TextView tvDwcT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwcT == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_sp_t;
      TextView tvSpT = ViewBindings.findChildViewById(rootView, id);
      if (tvSpT == null) {
        break missingId;
      }

      id = R.id.tv_th;
      TextView tvTh = ViewBindings.findChildViewById(rootView, id);
      if (tvTh == null) {
        break missingId;
      }

      id = R.id.tv_th_t;
      TextView tvThT = ViewBindings.findChildViewById(rootView, id);
      if (tvThT == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      id = R.id.tv_yq_t;
      TextView tvYqT = ViewBindings.findChildViewById(rootView, id);
      if (tvYqT == null) {
        break missingId;
      }

      // The root itself is cast only here, after all 21 lookups; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      return new ActivityTaskCenListBinding((CoordinatorLayout) rootView, btDsp, btOne, btSp,
          btTuihui, btYuqi, ivNoData, mRecycleChoice, recycler, recyclerPlace, recyclerSp,
          recyclerSping, tvDsp, tvDspT, tvDwc, tvDwcT, tvSp, tvSpT, tvTh, tvThT, tvYq, tvYqT);
    }
    // id still holds the id that failed, so the message names that view, e.g. "Missing required
    // view with ID: com.norvotec.jd831:id/tv_dsp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
