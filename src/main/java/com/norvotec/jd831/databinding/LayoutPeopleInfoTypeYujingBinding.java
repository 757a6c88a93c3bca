package com.norvotec.jd831.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_people_info_type_yujing, a section that ActivityPerTypeYujingSureBinding
 * includes; no code reads its views, so it binds only its root.
 */
public final class LayoutPeopleInfoTypeYujingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPeopleInfoTypeYujingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoTypeYujingBinding bind(@NonNull View rootView) {
    return new LayoutPeopleInfoTypeYujingBinding((LinearLayout) rootView);
  }
}
