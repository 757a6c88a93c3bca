/*
 * Binds the fragment_mager_index layout to typed references for sixteen required views under a
 * LinearLayout root: six LinearLayouts, nine TextViews and one RecyclerView. inflate builds the
 * tree and passes it to bind, which checks every ID in a fixed sequence and only then calls the
 * private constructor, so all public fields are non-null for the life of the binding. The first ID
 * found missing stops the sequence and becomes the text of a NullPointerException. getRoot returns
 * the same LinearLayout the lookups ran against.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class FragmentMagerIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btDaiFin;

  @NonNull
  public final LinearLayout btDsp;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final LinearLayout btSp;

  @NonNull
  public final LinearLayout btSpth;

  @NonNull
  public final LinearLayout btYuqi;

  @NonNull
  public final LinearLayout lin;

  /**
   * Only the reference is held here. The binding sets neither an adapter nor a layout manager, so
   * the caller must supply both.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvDsp;

  @NonNull
  public final TextView tvDwc;

  @NonNull
  public final TextView tvHxpMc;

  @NonNull
  public final TextView tvHxpZl;

  @NonNull
  public final TextView tvKcJy;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpth;

  @NonNull
  public final TextView tvYq;

  /**
   * Arguments are matched by position and many of them share a type, so this order must match the
   * call in bind's return. A swap would still compile but would leave fields pointing at the wrong
   * views.
   */
  private FragmentMagerIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btDaiFin, @NonNull LinearLayout btDsp, @NonNull TextView btSearch,
      @NonNull LinearLayout btSp, @NonNull LinearLayout btSpth, @NonNull LinearLayout btYuqi,
      @NonNull LinearLayout lin, @NonNull RecyclerView mRecycle, @NonNull TextView tvDsp,
      @NonNull TextView tvDwc, @NonNull TextView tvHxpMc, @NonNull TextView tvHxpZl,
      @NonNull TextView tvKcJy, @NonNull TextView tvSp, @NonNull TextView tvSpth,
      @NonNull TextView tvYq) {
    this.rootView = rootView;
    this.btDaiFin = btDaiFin;
    this.btDsp = btDsp;
    this.btSearch = btSearch;
    this.btSp = btSp;
    this.btSpth = btSpth;
    this.btYuqi = btYuqi;
    this.lin = lin;
    this.mRecycle = mRecycle;
    this.tvDsp = tvDsp;
    this.tvDwc = tvDwc;
    this.tvHxpMc = tvHxpMc;
    this.tvHxpZl = tvHxpZl;
    this.tvKcJy = tvKcJy;
    this.tvSp = tvSp;
    this.tvSpth = tvSpth;
    this.tvYq = tvYq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagerIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes produce no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagerIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Passing attachToParent as true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_mager_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagerIndexBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    // Example: if bt_dai_fin and bt_dsp exist but bt_search does not, id holds R.id.bt_search at
    // the break. The thirteen later IDs are never looked up.
    missingId: {
      id = R.id.bt_dai_fin;
      // findChildViewById is generic, so this assignment casts the result. If the layout's
      // bt_dai_fin were not a LinearLayout, bind would fail with ClassCastException rather than
      // the missing-view error.
      LinearLayout btDaiFin = ViewBindings.findChildViewById(rootView, id);
      if (btDaiFin == null) {
        break missingId;
      }

      id = R.id.bt_dsp;
      LinearLayout btDsp = ViewBindings.findChildViewById(rootView, id);
      if (btDsp == null) {
        break missingId;
      }

      id = R.id.bt_search;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_sp;
      LinearLayout btSp = ViewBindings.findChildViewById(rootView, id);
      if (btSp == null) {
        break missingId;
      }

      id = R.id.bt_spth;
      LinearLayout btSpth = ViewBindings.findChildViewById(rootView, id);
      if (btSpth == null) {
        break missingId;
      }

      id = R.id.bt_yuqi;
      LinearLayout btYuqi = ViewBindings.findChildViewById(rootView, id);
      if (btYuqi == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.tv_dsp;
      TextView tvDsp = ViewBindings.findChildViewById(rootView, id);
      if (tvDsp == null) {
        break missingId;
      }

      id = R.id.tv_dwc;
      TextView tvDwc = ViewBindings.findChildViewById(rootView, id);
      if (tvDwc == null) {
        break missingId;
      }

      id = R.id.tv_hxp_mc;
      TextView tvHxpMc = ViewBindings.findChildViewById(rootView, id);
      if (tvHxpMc == null) {
        break missingId;
      }

      id = R.id.tv_hxp_zl;
      TextView tvHxpZl = ViewBindings.findChildViewById(rootView, id);
      if (tvHxpZl == null) {
        break missingId;
      }

      id = R.id.tv_kc_jy;
      TextView tvKcJy = ViewBindings.findChildViewById(rootView, id);
      if (tvKcJy == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_spth;
      TextView tvSpth = ViewBindings.findChildViewById(rootView, id);
      if (tvSpth == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a layout with another root type throws
      // ClassCastException after all sixteen lookups have passed.
      return new FragmentMagerIndexBinding((LinearLayout) rootView, btDaiFin, btDsp, btSearch,
          btSp, btSpth, btYuqi, lin, mRecycle, tvDsp, tvDwc, tvHxpMc, tvHxpZl, tvKcJy, tvSp, tvSpth,
          tvYq);
    }
    // The name is package-qualified, in the form com.norvotec.jd831:id/tv_yq, so the message shows
    // which ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
