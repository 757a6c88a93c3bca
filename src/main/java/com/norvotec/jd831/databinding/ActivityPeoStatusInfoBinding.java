/*
 * Wraps the view tree of the activity_peo_status_info layout so callers reach its views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the tree and
 * hands it to bind. bind finds each required child by ID, wraps each included sub-layout in that
 * layout's own binding, and passes everything to the private constructor. Any required child that
 * cannot be found stops binding with a NullPointerException naming its resource, so a returned
 * instance holds no null field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPeoStatusInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btEnd;

  /**
   * Unlike the plain TextView fields, cgcj and the other Layout...Binding fields hold binding
   * objects for included layouts, not views; their own fields reach the views inside each include.
   */
  @NonNull
  public final LayoutPeopleStatusCgcjBinding cgcj;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LayoutPeopleStatusJsycBinding jsyc;

  @NonNull
  public final LayoutPeopleStatusJsycZlBinding jsycZyzl;

  @NonNull
  public final LayoutPeopleStatusKanshouXingshiBinding ksjyXs;

  @NonNull
  public final LayoutPeopleStatusRjBinding rj;

  @NonNull
  public final LayoutPeopleStatusSiwangBinding siwang;

  @NonNull
  public final LayoutPeopleStatusTstgBinding tstg;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final LayoutPeopleStatusXzjuliuBinding xzjl;

  @NonNull
  public final LayoutPeopleStatusZdzsJsBinding zdjuJs;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityPeoStatusInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btEdit,
      @NonNull TextView btEnd, @NonNull LayoutPeopleStatusCgcjBinding cgcj,
      @NonNull XGridViewForScrollView gridImg, @NonNull LayoutPeopleStatusJsycBinding jsyc,
      @NonNull LayoutPeopleStatusJsycZlBinding jsycZyzl,
      @NonNull LayoutPeopleStatusKanshouXingshiBinding ksjyXs, @NonNull LayoutPeopleStatusRjBinding rj,
      @NonNull LayoutPeopleStatusSiwangBinding siwang, @NonNull LayoutPeopleStatusTstgBinding tstg,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle, @NonNull TextView tvWork,
      @NonNull LayoutPeopleStatusXzjuliuBinding xzjl,
      @NonNull LayoutPeopleStatusZdzsJsBinding zdjuJs) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.btEnd = btEnd;
    this.cgcj = cgcj;
    this.gridImg = gridImg;
    this.jsyc = jsyc;
    this.jsycZyzl = jsycZyzl;
    this.ksjyXs = ksjyXs;
    this.rj = rj;
    this.siwang = siwang;
    this.tstg = tstg;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvWork = tvWork;
    this.xzjl = xzjl;
    this.zdjuJs = zdjuJs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeoStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeoStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself; the
    // parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_peo_status_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPeoStatusInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_end;
      TextView btEnd = ViewBindings.findChildViewById(rootView, id);
      if (btEnd == null) {
        break missingId;
      }

      id = R.id.cgcj;
      View cgcj = ViewBindings.findChildViewById(rootView, id);
      if (cgcj == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then wrapped; the nested bind can itself
      // throw for IDs missing inside the include before the later lookups here run.
      LayoutPeopleStatusCgcjBinding binding_cgcj = LayoutPeopleStatusCgcjBinding.bind(cgcj);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.jsyc;
      View jsyc = ViewBindings.findChildViewById(rootView, id);
      if (jsyc == null) {
        break missingId;
      }
      LayoutPeopleStatusJsycBinding binding_jsyc = LayoutPeopleStatusJsycBinding.bind(jsyc);

      id = R.id.jsyc_zyzl;
      View jsycZyzl = ViewBindings.findChildViewById(rootView, id);
      if (jsycZyzl == null) {
        break missingId;
      }
      LayoutPeopleStatusJsycZlBinding binding_jsycZyzl = LayoutPeopleStatusJsycZlBinding.bind(jsycZyzl);

      id = R.id.ksjy_xs;
      View ksjyXs = ViewBindings.findChildViewById(rootView, id);
      if (ksjyXs == null) {
        break missingId;
      }
      LayoutPeopleStatusKanshouXingshiBinding binding_ksjyXs = LayoutPeopleStatusKanshouXingshiBinding.bind(ksjyXs);

      id = R.id.rj;
      View rj = ViewBindings.findChildViewById(rootView, id);
      if (rj == null) {
        break missingId;
      }
      LayoutPeopleStatusRjBinding binding_rj = LayoutPeopleStatusRjBinding.bind(rj);

      id = R.id.siwang;
      View siwang = ViewBindings.findChildViewById(rootView, id);
      if (siwang == null) {
        break missingId;
      }
      LayoutPeopleStatusSiwangBinding binding_siwang = LayoutPeopleStatusSiwangBinding.bind(siwang);

      id = R.id.tstg;
      View tstg = ViewBindings.findChildViewById(rootView, id);
      if (tstg == null) {
        break missingId;
      }
      LayoutPeopleStatusTstgBinding binding_tstg = LayoutPeopleStatusTstgBinding.bind(tstg);

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.xzjl;
      View xzjl = ViewBindings.findChildViewById(rootView, id);
      if (xzjl == null) {
        break missingId;
      }
      LayoutPeopleStatusXzjuliuBinding binding_xzjl = LayoutPeopleStatusXzjuliuBinding.bind(xzjl);

      id = R.id.zdju_js;
      View zdjuJs = ViewBindings.findChildViewById(rootView, id);
      if (zdjuJs == null) {
        break missingId;
      }
      LayoutPeopleStatusZdzsJsBinding binding_zdjuJs = LayoutPeopleStatusZdzsJsBinding.bind(zdjuJs);

      // The cast assumes the root passed in is a CoordinatorLayout; any other view type fails here
      // with a ClassCastException, after every lookup has succeeded.
      return new ActivityPeoStatusInfoBinding((CoordinatorLayout) rootView, btEdit, btEnd,
          binding_cgcj, gridImg, binding_jsyc, binding_jsycZyzl, binding_ksjyXs, binding_rj,
          binding_siwang, binding_tstg, tvRemark, tvTitle, tvWork, binding_xzjl, binding_zdjuJs);
    }
    // The numeric ID is turned into its resource name only on failure, so the message shows the
    // layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
