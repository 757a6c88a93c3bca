/*
 * Binds the layout_people_info_base tree to typed fields: the root LinearLayout, a nested
 * LinearLayout linInfo and six TextViews. inflate builds the tree and hands it to bind, which
 * finds all seven children by id in a fixed order. bind builds the instance only when every one is
 * present. Here linInfo is a separate view looked up below the root, not the root itself.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.layout_people_info_base, the person's base facts on detail screens.
 */
public final class LayoutPeopleInfoBaseBinding implements ViewBinding {
  /**
   * The inflated root, distinct from linInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvBrith;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMingZu;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvZzmm;

  /**
   * Reached only from bind after all seven lookups. The root is cast to LinearLayout in that call,
   * so a root of another type throws ClassCastException only after every child is found.
   */
  private LayoutPeopleInfoBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linInfo, @NonNull TextView tvBrith, @NonNull TextView tvEdu, @NonNull TextView tvIdCard, @NonNull TextView tvMingZu, @NonNull TextView tvMobile, @NonNull TextView tvZzmm) {
    this.rootView = rootView;
    this.linInfo = linInfo;
    this.tvBrith = tvBrith;
    this.tvEdu = tvEdu;
    this.tvIdCard = tvIdCard;
    this.tvMingZu = tvMingZu;
    this.tvMobile = tvMobile;
    this.tvZzmm = tvZzmm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root. addView attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_people_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.lin_info;
      // Searched below the root, so the root's own id cannot satisfy lin_info, and a lin_info view
      // nested inside the tree is needed.
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.tv_brith;
      TextView tvBrith = ViewBindings.findChildViewById(rootView, id);
      if (tvBrith == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_ming_zu;
      TextView tvMingZu = ViewBindings.findChildViewById(rootView, id);
      if (tvMingZu == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_zzmm;
      TextView tvZzmm = ViewBindings.findChildViewById(rootView, id);
      if (tvZzmm == null) {
        break missingId;
      }

      return new LayoutPeopleInfoBaseBinding((LinearLayout) rootView, linInfo, tvBrith, tvEdu, tvIdCard, tvMingZu, tvMobile, tvZzmm);
    }
    // The label and this local share the name missingId; Java keeps labels and variables apart, so
    // they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
