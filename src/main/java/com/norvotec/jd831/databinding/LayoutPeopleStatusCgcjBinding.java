package com.norvotec.jd831.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_people_status_cgcj, a section that ActivityPeoStatusInfoBinding includes; no
 * code reads its views, so it binds only its root.
 */
public final class LayoutPeopleStatusCgcjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPeopleStatusCgcjBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleStatusCgcjBinding bind(@NonNull View rootView) {
    return new LayoutPeopleStatusCgcjBinding((LinearLayout) rootView);
  }
}
