/*
 * Binds activity_talk_nei_rong_add under a CoordinatorLayout root. It holds three buttons, one
 * RecyclerView, and a header stored through its own BaseTopGroundImgBinding in the field bae.
 * inflate builds the tree and calls bind. bind checks the five IDs in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_talk_nei_rong_add: the talk's question and answer rows, with the template buttons.
 */
public final class ActivityTalkNeiRongAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding bae;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btAddMb;

  @NonNull
  public final Button btDrMb;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so only bind creates instances, once all five lookups have succeeded.
   */
  private ActivityTalkNeiRongAddBinding(@NonNull CoordinatorLayout rootView, @NonNull BaseTopGroundImgBinding bae, @NonNull Button btAdd, @NonNull Button btAddMb, @NonNull Button btDrMb, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bae = bae;
    this.btAdd = btAdd;
    this.btAddMb = btAddMb;
    this.btDrMb = btDrMb;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkNeiRongAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkNeiRongAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_talk_nei_rong_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkNeiRongAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      // The nested bind runs before the buttons are looked up, so an exception from it comes first
      // even if a button ID is also missing.
      BaseTopGroundImgBinding binding_bae = BaseTopGroundImgBinding.bind(bae);

      id = R.id.bt_add;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_add_mb;
      Button btAddMb = ViewBindings.findChildViewById(rootView, id);
      if (btAddMb == null) {
        break missingId;
      }

      id = R.id.bt_dr_mb;
      Button btDrMb = ViewBindings.findChildViewById(rootView, id);
      if (btDrMb == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after every lookup, so a wrong root type fails only when
      // all five IDs are present.
      return new ActivityTalkNeiRongAddBinding((CoordinatorLayout) rootView, binding_bae, btAdd, btAddMb, btDrMb, recycler);
    }
    // Names the ID that failed, since id was set right before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
