/*
 * Holds twenty required children of activity_task_db_list under a LinearLayout root. They are four
 * XRecyclerView lists, five LinearLayouts, ten TextViews and one ImageView. inflate builds the
 * tree and passes its root to bind, which looks up the IDs one by one in the order written. bind
 * returns a binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * with the resource name of the first ID it could not find. getRoot returns the root as a
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

/**
 * Binds the to-do screen: four tab buttons with their counts, a list per tab (to do, overdue, sent back,
 * started by the user) and the no-data image.
 */
public final class ActivityTaskDbListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.recycler must be an XRecyclerView. A view of another class at that ID
   * throws ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final XRecyclerView recyclerYq;

  @NonNull
  public final XRecyclerView recyclerSp;

  @NonNull
  public final XRecyclerView recyclerSping;

  @NonNull
  public final LinearLayout btOne;

  @NonNull
  public final LinearLayout btYuqi;

  @NonNull
  public final LinearLayout btTuihui;

  @NonNull
  public final LinearLayout btSp;

  @NonNull
  public final LinearLayout btDsp;

  /**
   * The t-suffixed TextViews and their unsuffixed partners use separate IDs. For example, tv_dwc_t
   * and tv_dwc are both required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvDwcT;

  @NonNull
  public final TextView tvYqT;

  @NonNull
  public final TextView tvDspT;

  @NonNull
  public final TextView tvSpT;

  @NonNull
  public final TextView tvThT;

  @NonNull
  public final TextView tvDwc;

  @NonNull
  public final TextView tvYq;

  @NonNull
  public final TextView tvTh;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvDsp;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Private, so only bind constructs it. Several parameters share a type, such as ten TextViews
   * and five LinearLayouts. Swapping two of them in bind's call would compile and silently store
   * the wrong view in a field.
   */
  private ActivityTaskDbListBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView recycler,
      @NonNull XRecyclerView recyclerYq,
      @NonNull XRecyclerView recyclerSp,
      @NonNull XRecyclerView recyclerSping,
      @NonNull LinearLayout btOne,
      @NonNull LinearLayout btYuqi,
      @NonNull LinearLayout btTuihui,
      @NonNull LinearLayout btSp,
      @NonNull LinearLayout btDsp,
      @NonNull TextView tvDwcT,
      @NonNull TextView tvYqT,
      @NonNull TextView tvDspT,
      @NonNull TextView tvSpT,
      @NonNull TextView tvThT,
      @NonNull TextView tvDwc,
      @NonNull TextView tvYq,
      @NonNull TextView tvTh,
      @NonNull TextView tvSp,
      @NonNull TextView tvDsp,
      @NonNull ImageView ivNoData) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recyclerYq = recyclerYq;
    this.recyclerSp = recyclerSp;
    this.recyclerSping = recyclerSping;
    this.btOne = btOne;
    this.btYuqi = btYuqi;
    this.btTuihui = btTuihui;
    this.btSp = btSp;
    this.btDsp = btDsp;
    this.tvDwcT = tvDwcT;
    this.tvYqT = tvYqT;
    this.tvDspT = tvDspT;
    this.tvSpT = tvSpT;
    this.tvThT = tvThT;
    this.tvDwc = tvDwc;
    this.tvYq = tvYq;
    this.tvTh = tvTh;
    this.tvSp = tvSp;
    this.tvDsp = tvDsp;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTaskDbListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs. With attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_db_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDbListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the ID just tried. If recycler_sp is absent, the
    // message names it, and nothing after it is checked.
    missingId: {
      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_yq;
      XRecyclerView recyclerYq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYq == null) {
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

      id = R.id.bt_one;
      // The declared type is LinearLayout, so bt_one must be a LinearLayout or a subclass. A
      // Button under that ID throws ClassCastException here.
      LinearLayout btOne = ViewBindings.findChildViewById(rootView, id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_yuqi;
      LinearLayout btYuqi = ViewBindings.findChildViewById(rootView, id);
      if (btYuqi == null) {
        break missingId;
      }

      id = R.id.bt_tuihui;
      LinearLayout btTuihui = ViewBindings.findChildViewById(rootView, id);
      if (btTuihui == null) {
        break missingId;
      }

      id = R.id.bt_sp;
      LinearLayout btSp = ViewBindings.findChildViewById(rootView, id);
      if (btSp == null) {
        break missingId;
      }

      id = R.id.bt_dsp;
      LinearLayout btDsp = ViewBindings.findChildViewById(rootView, id);
      if (btDsp == null) {
        break missingId;
      }

      id = R.id.tv_dwc_t;
      TextView tvDwcT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwcT == null) {
        break missingId;
      }

      id = R.id.tv_yq_t;
      TextView tvYqT = ViewBindings.findChildViewById(rootView, id);
      if (tvYqT == null) {
        break missingId;
      }

      id = R.id.tv_dsp_t;
      TextView tvDspT = ViewBindings.findChildViewById(rootView, id);
      if (tvDspT == null) {
        break missingId;
      }

      id = R.id.tv_sp_t;
      TextView tvSpT = ViewBindings.findChildViewById(rootView, id);
      if (tvSpT == null) {
        break missingId;
      }

      id = R.id.tv_th_t;
      TextView tvThT = ViewBindings.findChildViewById(rootView, id);
      if (tvThT == null) {
        break missingId;
      }

      id = R.id.tv_dwc;
      TextView tvDwc = ViewBindings.findChildViewById(rootView, id);
      if (tvDwc == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      id = R.id.tv_th;
      TextView tvTh = ViewBindings.findChildViewById(rootView, id);
      if (tvTh == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_dsp;
      TextView tvDsp = ViewBindings.findChildViewById(rootView, id);
      if (tvDsp == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      // ivNoData is the last lookup, so it is checked only after every earlier ID has been found.
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all twenty lookups succeed. A root of
      // another class therefore fails only when no ID is missing.
      return new ActivityTaskDbListBinding((LinearLayout) rootView, recycler, recyclerYq, recyclerSp, recyclerSping, btOne, btYuqi, btTuihui, btSp, btDsp, tvDwcT, tvYqT, tvDspT, tvSpT, tvThT, tvDwc, tvYq, tvTh, tvSp, tvDsp, ivNoData);
    }
    // id holds the ID that failed, and getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
