/*
 * Gives typed access to the children of the activity_punish_gk_shengji layout. The inflate
 * overloads inflate the layout and pass its root to bind, which can also be called alone on an
 * already inflated view. bind checks six ids in declaration order. It wraps two of them, base and
 * peo, in their own binding classes, so those fields expose nested bindings rather than plain
 * views. A missing id stops the lookup, and the exception names that id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityPunishGkShengjiBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the private constructor is the only place it is set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * A nested binding built from the peo view, so callers go through its fields to reach the views
   * inside that sub-layout.
   */
  @NonNull
  public final LayoutPeopleInfoPunishGkBinding peo;

  @NonNull
  public final TextView tvCjNum;

  @NonNull
  public final TextView tvSjLvl;

  private ActivityPunishGkShengjiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSubmit,
      @NonNull RecyclerView mRecycle, @NonNull LayoutPeopleInfoPunishGkBinding peo,
      @NonNull TextView tvCjNum, @NonNull TextView tvSjLvl) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.mRecycle = mRecycle;
    this.peo = peo;
    this.tvCjNum = tvCjNum;
    this.tvSjLvl = tvSjLvl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunishGkShengjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunishGkShengjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent even when the root is not attached; attachToParent true
    // with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_punish_gk_shengji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunishGkShengjiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Built right after base is found, so base's subtree is bound before bt_submit is checked;
      // any failure inside this call leaves this method before the later lookups.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.peo;
      // Looked up as a plain View because only its nested binding is stored, not the view itself.
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoPunishGkBinding binding_peo = LayoutPeopleInfoPunishGkBinding.bind(peo);

      id = R.id.tv_cj_num;
      TextView tvCjNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCjNum == null) {
        break missingId;
      }

      id = R.id.tv_sj_lvl;
      TextView tvSjLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvSjLvl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here after all six lookups have passed.
      return new ActivityPunishGkShengjiBinding((CoordinatorLayout) rootView, binding_base, btSubmit,
          mRecycle, binding_peo, tvCjNum, tvSjLvl);
    }
    // id still holds the lookup that failed, so the message names that view, e.g. "Missing
    // required view with ID: com.norvotec.jd831:id/peo" when only the peo view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
