/*
 * Binds the fragment_msg layout: inflate builds the tree and may add it to a parent, then bind
 * looks up the two required lists by id and wraps them, with the LinearLayout root, in a new
 * instance; a missing id ends in an exception naming it.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView mRecycle;

  @NonNull
  public final RecyclerView recyclerMenu;

  private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView mRecycle,
      @NonNull RecyclerView recyclerMenu) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.recyclerMenu = recyclerMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecycle;
      // mRecycle must be an XRecyclerView here, though the same id name is typed RecyclerView in
      // FragmentDrugMineBinding; a view of another class with this id throws ClassCastException at
      // this assignment.
      XRecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      return new FragmentMsgBinding((LinearLayout) rootView, mRecycle, recyclerMenu);
    }
    // Reached only through a break; id is then whichever of mRecycle or recycler_menu was tried
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
