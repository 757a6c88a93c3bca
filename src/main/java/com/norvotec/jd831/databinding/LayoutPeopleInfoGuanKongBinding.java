package com.norvotec.jd831.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_people_info_guan_kong, a section that ActivityPerGuanKongSureBinding includes;
 * no code reads its views, so it binds only its root.
 */
public final class LayoutPeopleInfoGuanKongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPeopleInfoGuanKongBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoGuanKongBinding bind(@NonNull View rootView) {
    return new LayoutPeopleInfoGuanKongBinding((LinearLayout) rootView);
  }
}
