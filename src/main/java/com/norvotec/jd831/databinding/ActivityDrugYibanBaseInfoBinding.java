/*
 * Inflates or wraps the activity_drug_yiban_base_info layout and resolves its required views into
 * final fields, so callers never repeat id lookups. Both inflate overloads end in bind. bind looks
 * up every id in a fixed order and passes the four included sub-layouts to their own binding
 * classes. It builds the instance only when every lookup succeeds; otherwise it reports the first
 * absent id as a NullPointerException.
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

public final class ActivityDrugYibanBaseInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed CoordinatorLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btNext;

  /**
   * The fields four, one, three and two hold bindings of included layouts, each built from the
   * view found under that id, so their own fields reach the views inside.
   */
  @NonNull
  public final LayoutDrugYibanMsgFourBinding four;

  @NonNull
  public final LayoutDrugYibanMsgOneBinding one;

  @NonNull
  public final LayoutDrugYibanMsgThreeBinding three;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final LayoutDrugYibanMsgTwoBinding two;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityDrugYibanBaseInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btBack,
      @NonNull Button btNext, @NonNull LayoutDrugYibanMsgFourBinding four,
      @NonNull LayoutDrugYibanMsgOneBinding one, @NonNull LayoutDrugYibanMsgThreeBinding three,
      @NonNull TextView tvFour, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull LayoutDrugYibanMsgTwoBinding two, @NonNull View viewOne, @NonNull View viewThree,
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
  public static ActivityDrugYibanBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugYibanBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below attaches instead, so the returned root is the
    // layout's own top view in both cases.
    View root = inflater.inflate(R.layout.activity_drug_yiban_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugYibanBaseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order; for example, if bt_back exists but bt_next does not, id holds
    // R.id.bt_next at the break and no later lookup runs.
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
      View four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }
      // The included layout is bound before the next lookup, so any exception from this bind
      // propagates ahead of the checks for one, three and the rest.
      LayoutDrugYibanMsgFourBinding bindingFour = LayoutDrugYibanMsgFourBinding.bind(four);

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      LayoutDrugYibanMsgOneBinding bindingOne = LayoutDrugYibanMsgOneBinding.bind(one);

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      LayoutDrugYibanMsgThreeBinding bindingThree = LayoutDrugYibanMsgThreeBinding.bind(three);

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
      LayoutDrugYibanMsgTwoBinding bindingTwo = LayoutDrugYibanMsgTwoBinding.bind(two);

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

      // A layout root of another class fails here with ClassCastException, after all child lookups
      // have passed.
      return new ActivityDrugYibanBaseInfoBinding((CoordinatorLayout) rootView, btBack, btNext,
          bindingFour, bindingOne, bindingThree, tvFour, tvThree, tvTwo, bindingTwo, viewOne,
          viewThree, viewTwo);
    }
    // Reached only through a break, so id is the first missing view and the message carries its
    // resource name, such as one ending in id/view_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
