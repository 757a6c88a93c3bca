package com.norvotec.jd831.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_people_info_report, a section that ActivityPerWeiGuiReportBinding includes; no
 * code reads its views, so it binds only its root.
 */
public final class LayoutPeopleInfoReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPeopleInfoReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoReportBinding bind(@NonNull View rootView) {
    return new LayoutPeopleInfoReportBinding((LinearLayout) rootView);
  }
}
