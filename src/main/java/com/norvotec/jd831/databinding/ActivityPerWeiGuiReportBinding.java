/*
 * Gives typed access to the views of the activity_per_wei_gui_report layout: two text inputs, a
 * custom grid, two radio buttons and their group, several text views and the nested bindings base
 * and peo. inflate builds the view tree and passes its root to bind, which can also take an
 * existing tree. bind resolves each required view by id in a fixed order and constructs the
 * binding only when none is missing. Otherwise it throws, naming the first absent id. Fields are
 * final and set once, so a built instance always refers to views found under one root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Only bind creates instances, through the private constructor.
 */
public final class ActivityPerWeiGuiReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etGajg;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed as the app's own widget class; the view under grid_video must be of that class, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNo;

  /**
   * A binding for the included view with id peo, not the view itself.
   */
  @NonNull
  public final LayoutPeopleInfoReportBinding peo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWgrq;

  @NonNull
  public final TextView tvWgxw;

  /**
   * Assigns only; every argument was found non-null in bind.
   */
  private ActivityPerWeiGuiReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSubmit, @NonNull EditText etGajg,
      @NonNull EditText etRemark, @NonNull XGridViewForScrollView gridVideo,
      @NonNull LinearLayout linData, @NonNull LinearLayout linNo,
      @NonNull LayoutPeopleInfoReportBinding peo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvName,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvWgrq, @NonNull TextView tvWgxw) {
    this.rootView = rootView;
    this.base = base;
    this.btSubmit = btSubmit;
    this.etGajg = etGajg;
    this.etRemark = etRemark;
    this.gridVideo = gridVideo;
    this.linData = linData;
    this.linNo = linNo;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvName = tvName;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWgrq = tvWgrq;
    this.tvWgxw = tvWgxw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerWeiGuiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; the caller then adds getRoot()
    // to a parent or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerWeiGuiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the inflated layout root that bind
    // expects; a non-null parent is used just for the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_per_wei_gui_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is added before binding,
      // which does not change what bind finds under it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerWeiGuiReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included layout is bound right away; an exception from that bind ends this method
      // before any later lookup.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_gajg;
      EditText etGajg = ViewBindings.findChildViewById(rootView, id);
      if (etGajg == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_no;
      LinearLayout linNo = ViewBindings.findChildViewById(rootView, id);
      if (linNo == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Bound the same way as base.
      LayoutPeopleInfoReportBinding binding_peo = LayoutPeopleInfoReportBinding.bind(peo);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_wgrq;
      TextView tvWgrq = ViewBindings.findChildViewById(rootView, id);
      if (tvWgrq == null) {
        break missingId;
      }

      id = R.id.tv_wgxw;
      TextView tvWgxw = ViewBindings.findChildViewById(rootView, id);
      if (tvWgxw == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ActivityPerWeiGuiReportBinding((CoordinatorLayout) rootView, binding_base,
          btSubmit, etGajg, etRemark, gridVideo, linData, linNo, binding_peo, radioGroup, rbNo,
          rbYes, tvName, tvVideoInfo, tvWgrq, tvWgxw);
    }
    // id still holds the value set just before the failed lookup. For a missing et_remark the
    // message names et_remark, and grid_video and everything after it go unchecked; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
