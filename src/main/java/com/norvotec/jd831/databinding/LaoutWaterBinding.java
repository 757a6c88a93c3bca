/*
 * Binds one laout_water view tree to six required TextViews under a RelativeLayout root. inflate
 * creates the tree from that layout and hands its root to bind; bind looks the six children up in
 * a fixed order and builds the binding only if all six exist, otherwise it throws naming the first
 * one missing. The fields are final, so a binding always refers to the same views it was built
 * with.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LaoutWaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvIe;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvNyr;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView tvWd;

  private LaoutWaterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDz,
      @NonNull TextView tvIe, @NonNull TextView tvJd, @NonNull TextView tvNyr,
      @NonNull TextView tvSj, @NonNull TextView tvWd) {
    this.rootView = rootView;
    this.tvDz = tvDz;
    this.tvIe = tvIe;
    this.tvJd = tvJd;
    this.tvNyr = tvNyr;
    this.tvSj = tvSj;
    this.tvWd = tvWd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaoutWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaoutWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params; the root
    // is then added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.laout_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaoutWaterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id at the view that was not
    // found, e.g. a tree lacking tv_nyr reports tv_nyr even if tv_sj is also absent.
    missingId: {
      id = R.id.tv_dz;
      TextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_ie;
      TextView tvIe = ViewBindings.findChildViewById(rootView, id);
      if (tvIe == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      TextView tvJd = ViewBindings.findChildViewById(rootView, id);
      if (tvJd == null) {
        break missingId;
      }

      id = R.id.tv_nyr;
      TextView tvNyr = ViewBindings.findChildViewById(rootView, id);
      if (tvNyr == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tv_wd;
      TextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      return new LaoutWaterBinding((RelativeLayout) rootView, tvDz, tvIe, tvJd, tvNyr, tvSj, tvWd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
