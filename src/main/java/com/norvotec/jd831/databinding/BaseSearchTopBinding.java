/*
 * Gives typed access to the base_search_top layout. inflate builds it and can add it to a parent,
 * and bind finds the back ImageView and the search EditText beneath the LinearLayout root. Both
 * lookups must succeed before the private constructor runs, so the public fields are never null. A
 * missing view ends in a NullPointerException naming that ID.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class BaseSearchTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final EditText etSearch;

  private BaseSearchTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    // Lookups run in order. If bt_back is absent, et_search is never searched and the error names
    // bt_back.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new BaseSearchTopBinding((LinearLayout) rootView, btBack, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
