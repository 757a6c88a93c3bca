/*
 * Gives typed access to the twelve child views of the layout_drug_xd_lishi_msg_one tree plus its
 * root. inflate builds the tree and delegates to bind. bind looks up each child under the root in
 * turn and calls the private constructor only when all twelve are present, so a returned instance
 * never holds a null view. The root LinearLayout serves both as rootView and as linOne. Eleven of
 * the children are TextViews and one, etJdljNum, is an EditText.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds step 1 of the drug-use history: dates, previous record, the last period of use, counts and how the person felt.
 */
public final class LayoutDrugXdLishiMsgOneBinding implements ViewBinding {
  /**
   * The inflated root, and linOne points to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final TextView tvOneCcxdTime;

  @NonNull
  public final TextView tvOneCcxdChTime;

  @NonNull
  public final TextView tvOneQkzk;

  @NonNull
  public final TextView tvOneZhycXdjdKsTime;

  @NonNull
  public final TextView tvOneZhycXdjdJsTime;

  @NonNull
  public final TextView tvOneTryq;

  /**
   * The only editable field in this binding; the other children are plain TextViews.
   */
  @NonNull
  public final EditText etJdljNum;

  @NonNull
  public final TextView tvOneLjjdTime;

  @NonNull
  public final TextView tvOneZxdNum;

  @NonNull
  public final TextView tvOneZwgjZs;

  @NonNull
  public final TextView tvOneZwgjJt;

  @NonNull
  public final TextView tvOneZwgjSh;

  /**
   * Reached only from bind, after every lookup has returned non-null; the fields are final and
   * never reassigned.
   */
  private LayoutDrugXdLishiMsgOneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linOne, @NonNull TextView tvOneCcxdTime, @NonNull TextView tvOneCcxdChTime, @NonNull TextView tvOneQkzk, @NonNull TextView tvOneZhycXdjdKsTime, @NonNull TextView tvOneZhycXdjdJsTime, @NonNull TextView tvOneTryq, @NonNull EditText etJdljNum, @NonNull TextView tvOneLjjdTime, @NonNull TextView tvOneZxdNum, @NonNull TextView tvOneZwgjZs, @NonNull TextView tvOneZwgjJt, @NonNull TextView tvOneZwgjSh) {
    this.rootView = rootView;
    this.linOne = linOne;
    this.tvOneCcxdTime = tvOneCcxdTime;
    this.tvOneCcxdChTime = tvOneCcxdChTime;
    this.tvOneQkzk = tvOneQkzk;
    this.tvOneZhycXdjdKsTime = tvOneZhycXdjdKsTime;
    this.tvOneZhycXdjdJsTime = tvOneZhycXdjdJsTime;
    this.tvOneTryq = tvOneTryq;
    this.etJdljNum = etJdljNum;
    this.tvOneLjjdTime = tvOneLjjdTime;
    this.tvOneZxdNum = tvOneZxdNum;
    this.tvOneZwgjZs = tvOneZwgjZs;
    this.tvOneZwgjJt = tvOneZwgjJt;
    this.tvOneZwgjSh = tvOneZwgjSh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed from ViewBinding's View to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutDrugXdLishiMsgOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugXdLishiMsgOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent. addView below
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drug_xd_lishi_msg_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugXdLishiMsgOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a LinearLayout.
      LinearLayout linOne = (LinearLayout) rootView;
      // id is set before each lookup so that after a break it names exactly the view that was not
      // found.
      id = R.id.tv_one_ccxd_time;
      // Searches the root's child views and their descendants, not the root itself.
      TextView tvOneCcxdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCcxdTime == null) {
        break missingId;
      }
      id = R.id.tv_one_ccxd_ch_time;
      TextView tvOneCcxdChTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCcxdChTime == null) {
        break missingId;
      }
      id = R.id.tv_one_qkzk;
      TextView tvOneQkzk = ViewBindings.findChildViewById(rootView, id);
      if (tvOneQkzk == null) {
        break missingId;
      }
      id = R.id.tv_one_zhyc_xdjd_ks_time;
      TextView tvOneZhycXdjdKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneZhycXdjdKsTime == null) {
        break missingId;
      }
      id = R.id.tv_one_zhyc_xdjd_js_time;
      TextView tvOneZhycXdjdJsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneZhycXdjdJsTime == null) {
        break missingId;
      }
      id = R.id.tv_one_tryq;
      TextView tvOneTryq = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTryq == null) {
        break missingId;
      }
      id = R.id.et_jdlj_num;
      EditText etJdljNum = ViewBindings.findChildViewById(rootView, id);
      if (etJdljNum == null) {
        break missingId;
      }
      id = R.id.tv_one_ljjd_time;
      TextView tvOneLjjdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLjjdTime == null) {
        break missingId;
      }
      id = R.id.tv_one_zxd_num;
      TextView tvOneZxdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneZxdNum == null) {
        break missingId;
      }
      id = R.id.tv_one_zwgj_zs;
      TextView tvOneZwgjZs = ViewBindings.findChildViewById(rootView, id);
      if (tvOneZwgjZs == null) {
        break missingId;
      }
      id = R.id.tv_one_zwgj_jt;
      TextView tvOneZwgjJt = ViewBindings.findChildViewById(rootView, id);
      if (tvOneZwgjJt == null) {
        break missingId;
      }
      id = R.id.tv_one_zwgj_sh;
      TextView tvOneZwgjSh = ViewBindings.findChildViewById(rootView, id);
      if (tvOneZwgjSh == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter order. Most of them share the
      // TextView type, so a swap would compile and bind the wrong views.
      return new LayoutDrugXdLishiMsgOneBinding((LinearLayout) rootView, linOne, tvOneCcxdTime, tvOneCcxdChTime, tvOneQkzk, tvOneZhycXdjdKsTime, tvOneZhycXdjdJsTime, tvOneTryq, etJdljNum, tvOneLjjdTime, tvOneZxdNum, tvOneZwgjZs, tvOneZwgjJt, tvOneZwgjSh);
    }
    // With several views absent, only the first in lookup order is named. For example, if
    // tv_one_qkzk and tv_one_tryq are both missing, the message names tv_one_qkzk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
