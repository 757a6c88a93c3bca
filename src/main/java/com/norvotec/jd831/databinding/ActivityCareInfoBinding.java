/*
 * Inflates or wraps the care info layout and resolves its eleven required child views once,
 * storing them in final fields so the screen uses them without repeated lookups. The inflate
 * overloads both end in bind, which searches the ids in alphabetical order, bt_sure through
 * tv_rylx, and throws NullPointerException naming the first one it cannot find. Both recycle and
 * linNoCase must be present in the layout, whatever visibility they get later.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Views of R.layout.activity_care_info: a person's care recommendations, or (linNoCase) why one does not fit.
 */
public final class ActivityCareInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linNoCase;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvHelpType;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRylx;

  /**
   * Private and only called from bind, so every field is non-null once an instance exists.
   */
  private ActivityCareInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure, @NonNull EditText etCase, @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linNoCase, @NonNull RecyclerView recycle, @NonNull TextView tvHelpType, @NonNull TextView tvIdCard, @NonNull TextView tvImgInfo, @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvRylx) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etCase = etCase;
    this.gridImg = gridImg;
    this.linNoCase = linNoCase;
    this.recycle = recycle;
    this.tvHelpType = tvHelpType;
    this.tvIdCard = tvIdCard;
    this.tvImgInfo = tvImgInfo;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRylx = tvRylx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; false leaves attaching to the
    // check below.
    View root = inflater.inflate(R.layout.activity_care_info, parent, false);
    // true with a null parent sends addView to null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareInfoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the missing view: with
    // lin_no_case absent, the three views before it are found and the message names lin_no_case.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_case;
      EditText etCase = ViewBindings.findChildViewById(rootView, id);
      if (etCase == null) {
        break missingId;
      }

      // gridImg is assigned as XGridViewForScrollView, so a view of another type under this id
      // fails with ClassCastException.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_no_case;
      LinearLayout linNoCase = ViewBindings.findChildViewById(rootView, id);
      if (linNoCase == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_help_type;
      TextView tvHelpType = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpType == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rylx;
      TextView tvRylx = ViewBindings.findChildViewById(rootView, id);
      if (tvRylx == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast fails with
      // ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ActivityCareInfoBinding((CoordinatorLayout) rootView, btSure, etCase, gridImg, linNoCase, recycle, tvHelpType, tvIdCard, tvImgInfo, tvMobile, tvName, tvRylx);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
