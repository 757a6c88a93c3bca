/*
 * Gives typed, final references to the views of the activity_drug_base_msg layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by ID in a fixed order, wraps the included sections one, two, three
 * and four in their own binding classes, and builds the object through the private constructor.
 * bind either returns a fully filled binding or throws at the first view it cannot find, so no
 * field is left unset.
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

public final class ActivityDrugBaseMsgBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btNext;

  /**
   * Binding for the included section with ID four, made by LayoutDrugBaseMsgFourBinding.bind on
   * that child view; the other section fields follow the same pattern.
   */
  @NonNull
  public final LayoutDrugBaseMsgFourBinding four;

  @NonNull
  public final LayoutDrugBaseMsgOneBinding one;

  @NonNull
  public final LayoutDrugBaseMsgThreeBinding three;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final LayoutDrugBaseMsgTwoBinding two;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityDrugBaseMsgBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btBack,
      @NonNull Button btNext, @NonNull LayoutDrugBaseMsgFourBinding four,
      @NonNull LayoutDrugBaseMsgOneBinding one, @NonNull LayoutDrugBaseMsgThreeBinding three,
      @NonNull TextView tvFour, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull LayoutDrugBaseMsgTwoBinding two, @NonNull View viewOne, @NonNull View viewThree,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btNext = btNext;
    this.four = four;
    this.one = one;
    this.three = three;
    this.tvFour = tvFour;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.two = two;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugBaseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugBaseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the root is added by hand, because attaching
    // inside inflate would return the parent instead of the new root that bind needs. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_drug_base_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugBaseMsgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Every lookup stores its ID in id before searching, so a break always leaves id naming the
    // first absent view; the return inside the block is the only way to skip the throw.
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

      id = R.id.four;
      // Each section is bound as soon as it is found, so its nested binding is built before the
      // lookups that follow it run.
      View four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }
      LayoutDrugBaseMsgFourBinding foundfour = LayoutDrugBaseMsgFourBinding.bind(four);

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      LayoutDrugBaseMsgOneBinding foundone = LayoutDrugBaseMsgOneBinding.bind(one);

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      LayoutDrugBaseMsgThreeBinding foundthree = LayoutDrugBaseMsgThreeBinding.bind(three);

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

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
      LayoutDrugBaseMsgTwoBinding foundtwo = LayoutDrugBaseMsgTwoBinding.bind(two);

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityDrugBaseMsgBinding((CoordinatorLayout) rootView, btBack, btNext, foundfour,
          foundone, foundthree, tvFour, tvThree, tvTwo, foundtwo, viewOne, viewThree, viewTwo);
    }
    // Example: with bt_back and bt_next present but four absent, id still holds R.id.four and the
    // message ends with a name of the form package:id/four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
