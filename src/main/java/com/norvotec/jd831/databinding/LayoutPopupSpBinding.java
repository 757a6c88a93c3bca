/*
 * Binds the approval panel's buttons, remark field, toggle icon, sections and list to typed
 * fields. inflate builds the tree from the layout resource and hands it to bind. bind takes the
 * root as linInfo, then looks up nine children in a fixed order and stops at the first one that is
 * missing, naming it by resource name in the exception. The returned binding keeps the view
 * objects found at bind time.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binding for layout_popup_sp, the approval panel (TaskApprovalFactory.getSpData). linInfo is the root view
 * itself, as in the other included layouts.
 */
public final class LayoutPopupSpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Since this is the root, changing its visibility or padding affects the whole panel, not just
   * one section of it.
   */
  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView btFangQi;

  @NonNull
  public final TextView btNo;

  @NonNull
  public final TextView btTg;

  @NonNull
  public final TextView btTgEdit;

  @NonNull
  public final EditText etSpRemark;

  @NonNull
  public final ImageView ivOnDown;

  @NonNull
  public final LinearLayout linDspShow;

  @NonNull
  public final LinearLayout linSpth;

  @NonNull
  public final RecyclerView recycleSp;

  /**
   * Only bind calls this, after all nine lookups returned non-null views, so no field is ever
   * null.
   */
  private LayoutPopupSpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linInfo,
      @NonNull TextView btFangQi,
      @NonNull TextView btNo,
      @NonNull TextView btTg,
      @NonNull TextView btTgEdit,
      @NonNull EditText etSpRemark,
      @NonNull ImageView ivOnDown,
      @NonNull LinearLayout linDspShow,
      @NonNull LinearLayout linSpth,
      @NonNull RecyclerView recycleSp) {
    this.rootView = rootView;
    this.linInfo = linInfo;
    this.btFangQi = btFangQi;
    this.btNo = btNo;
    this.btTg = btTg;
    this.btTgEdit = btTgEdit;
    this.etSpRemark = etSpRemark;
    this.ivOnDown = ivOnDown;
    this.linDspShow = linDspShow;
    this.linSpth = linSpth;
    this.recycleSp = recycleSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand afterwards so the parent's layout
    // parameters still apply. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_popup_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupSpBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after the labelled block can name the one
    // that failed.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is looked up, and the same cast at the return cannot fail.
      LinearLayout linInfo = (LinearLayout) rootView;

      id = R.id.bt_fang_qi;
      // findChildViewById searches the root's children and their descendants, so the button may
      // sit deeper than one level.
      TextView btFangQi = ViewBindings.findChildViewById(rootView, id);
      if (btFangQi == null) {
        break missingId;
      }

      id = R.id.bt_no;
      TextView btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_tg;
      TextView btTg = ViewBindings.findChildViewById(rootView, id);
      if (btTg == null) {
        break missingId;
      }

      id = R.id.bt_tg_edit;
      TextView btTgEdit = ViewBindings.findChildViewById(rootView, id);
      if (btTgEdit == null) {
        break missingId;
      }

      id = R.id.et_sp_remark;
      EditText etSpRemark = ViewBindings.findChildViewById(rootView, id);
      if (etSpRemark == null) {
        break missingId;
      }

      id = R.id.iv_on_down;
      ImageView ivOnDown = ViewBindings.findChildViewById(rootView, id);
      if (ivOnDown == null) {
        break missingId;
      }

      id = R.id.lin_dsp_show;
      LinearLayout linDspShow = ViewBindings.findChildViewById(rootView, id);
      if (linDspShow == null) {
        break missingId;
      }

      id = R.id.lin_spth;
      LinearLayout linSpth = ViewBindings.findChildViewById(rootView, id);
      if (linSpth == null) {
        break missingId;
      }

      id = R.id.recycle_sp;
      RecyclerView recycleSp = ViewBindings.findChildViewById(rootView, id);
      if (recycleSp == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linInfo, so both fields refer to
      // one view.
      return new LayoutPopupSpBinding((LinearLayout) rootView, linInfo, btFangQi, btNo, btTg, btTgEdit, etSpRemark, ivOnDown, linDspShow, linSpth, recycleSp);
    }
    // Reached only through a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
