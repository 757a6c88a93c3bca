/*
 * Wraps the layout_drug_yiban_msg_one tree: its root LinearLayout, also stored as linOne, a
 * RecyclerView and a TextView btAdd. inflate builds the tree and passes it to bind, which checks
 * both children before constructing the instance.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Binds step 1 of the general situation: the family relations and the button that adds one.
 */
public final class LayoutDrugYibanMsgOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linOne;

  /**
   * Found by id only; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycle;

  /**
   * Typed TextView rather than Button, and this class sets up no click handling for it.
   */
  @NonNull
  public final TextView btAdd;

  private LayoutDrugYibanMsgOneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linOne, @NonNull RecyclerView recycle, @NonNull TextView btAdd) {
    this.rootView = rootView;
    this.linOne = linOne;
    this.recycle = recycle;
    this.btAdd = btAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrugYibanMsgOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrugYibanMsgOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root instead of parent. addView attaches it only when
    // asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_drug_yiban_msg_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrugYibanMsgOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Casting the root first makes a non-LinearLayout root fail with ClassCastException before
      // any lookup.
      LinearLayout linOne = (LinearLayout) rootView;
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }
      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }
      return new LayoutDrugYibanMsgOneBinding((LinearLayout) rootView, linOne, recycle, btAdd);
    }
    // Example: if the tree has a recycle view but no bt_add, the first check passes and the
    // message names bt_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
