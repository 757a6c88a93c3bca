package com.norvotec.jd831.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_wei_fan_xie_yi_info, a section that ActivityWeiFanInfoBinding includes; no code
 * reads its views, so it binds only its root.
 */
public final class LayoutWeiFanXieYiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWeiFanXieYiInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeiFanXieYiInfoBinding bind(@NonNull View rootView) {
    return new LayoutWeiFanXieYiInfoBinding((LinearLayout) rootView);
  }
}
