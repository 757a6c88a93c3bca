/*
 * Holds typed, final references to the views of the activity_drug_lishi_info layout, whose root is
 * a CoordinatorLayout. inflate loads the layout and passes the root to bind. bind searches for
 * each required child by ID in a fixed order, turns the included sections one, two and three into
 * LayoutDrugXdLishiMsg bindings, and only then calls the private constructor. A missing child ends
 * the search and raises an exception naming it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityDrugLishiInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btNext;

  /**
   * Binding of the included section with ID one, built by LayoutDrugXdLishiMsgOneBinding.bind from
   * that child; sections two and three are held the same way.
   */
  @NonNull
  public final LayoutDrugXdLishiMsgOneBinding one;

  @NonNull
  public final LayoutDrugXdLishiMsgThreeBinding three;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final LayoutDrugXdLishiMsgTwoBinding two;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private ActivityDrugLishiInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btBack,
      @NonNull Button btNext, @NonNull LayoutDrugXdLishiMsgOneBinding one,
      @NonNull LayoutDrugXdLishiMsgThreeBinding three, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull LayoutDrugXdLishiMsgTwoBinding two,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btNext = btNext;
    this.one = one;
    this.three = three;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.two = two;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugLishiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attachment leaves the returned root without a parent; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugLishiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root rather than the parent;
    // attaching is then done with addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_drug_lishi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugLishiInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Because id is reassigned before each search, breaking out leaves it equal to the ID that was
    // not found, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      LayoutDrugXdLishiMsgOneBinding foundone = LayoutDrugXdLishiMsgOneBinding.bind(one);

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      LayoutDrugXdLishiMsgThreeBinding foundthree = LayoutDrugXdLishiMsgThreeBinding.bind(three);

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }
      LayoutDrugXdLishiMsgTwoBinding foundtwo = LayoutDrugXdLishiMsgTwoBinding.bind(two);

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout; otherwise it throws
      // ClassCastException.
      return new ActivityDrugLishiInfoBinding((CoordinatorLayout) rootView, btBack, btNext, foundone,
          foundthree, tvThree, tvTwo, foundtwo, viewOne, viewTwo);
    }
    // Example: if every view before tv_two exists but tv_two does not, id is R.id.tv_two and
    // getResourceName yields a string of the form package:id/tv_two for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
