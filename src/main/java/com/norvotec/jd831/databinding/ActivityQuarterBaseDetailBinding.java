/*
 * Binds the activity_quarter_base_detail layout, which has two included layouts: the base header,
 * wrapped in BaseTopGroundImgBinding, and lin_popup, wrapped in LayoutPopupSpBinding. bind looks
 * up each required id in field order and wraps each include right after its null check. It returns
 * an instance with final fields only when all seven are found. The first absent id is thrown by
 * resource name as a NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityQuarterBaseDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout editCard;

  @NonNull
  public final EditText etInfo;

  /**
   * lin_popup is an include, so this field holds its LayoutPopupSpBinding rather than the raw
   * view.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView quarterSummary;

  @NonNull
  public final TextView quarterTime;

  private ActivityQuarterBaseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout editCard,
      @NonNull EditText etInfo, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView quarterSummary,
      @NonNull TextView quarterTime) {
    this.rootView = rootView;
    this.base = base;
    this.editCard = editCard;
    this.etInfo = etInfo;
    this.linPopup = linPopup;
    this.nestedScrollView = nestedScrollView;
    this.quarterSummary = quarterSummary;
    this.quarterTime = quarterTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuarterBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params because the inflater never attaches. With
   * attachToParent true, parent must be non-null for the manual addView.
   */
  @NonNull
  public static ActivityQuarterBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quarter_base_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuarterBaseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.edit_card;
      LinearLayout editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Looked up as a plain View, since only LayoutPopupSpBinding.bind needs its inner structure.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Wrapped right after its null check, so nestedScrollView and the later ids are searched
      // only once the popup binding exists.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.quarter_summary;
      TextView quarterSummary = ViewBindings.findChildViewById(rootView, id);
      if (quarterSummary == null) {
        break missingId;
      }

      id = R.id.quarter_time;
      TextView quarterTime = ViewBindings.findChildViewById(rootView, id);
      if (quarterTime == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException even after
      // every lookup has passed.
      return new ActivityQuarterBaseDetailBinding((CoordinatorLayout) rootView, binding_base,
          editCard, etInfo, binding_linPopup, nestedScrollView, quarterSummary, quarterTime);
    }
    // id holds the last attempted lookup, for example edit_card if the header was found but that
    // container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
