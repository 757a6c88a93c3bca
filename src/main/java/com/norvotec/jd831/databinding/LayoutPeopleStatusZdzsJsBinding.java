package com.norvotec.jd831.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_people_status_zdzs_js, a section that ActivityPeoStatusInfoBinding includes; no
 * code reads its views, so it binds only its root.
 */
public final class LayoutPeopleStatusZdzsJsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPeopleStatusZdzsJsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleStatusZdzsJsBinding bind(@NonNull View rootView) {
    return new LayoutPeopleStatusZdzsJsBinding((LinearLayout) rootView);
  }
}
