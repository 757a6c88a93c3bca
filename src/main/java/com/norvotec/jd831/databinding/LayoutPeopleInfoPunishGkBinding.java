package com.norvotec.jd831.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.layout_people_info_punish_gk, a section that ActivityPunishGkShengjiBinding includes;
 * no code reads its views, so it binds only its root.
 */
public final class LayoutPeopleInfoPunishGkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPeopleInfoPunishGkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoPunishGkBinding bind(@NonNull View rootView) {
    return new LayoutPeopleInfoPunishGkBinding((LinearLayout) rootView);
  }
}
