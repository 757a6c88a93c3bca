/*
 * Binds the map-picker layout: a search box, two clickable text views and the list of places.
 * Either inflate overload creates the layout and passes its root to bind. bind resolves the four
 * child views by id, stops at the first one missing, and otherwise wraps them with the
 * LinearLayout root. Callers reach the root through getRoot and the children through the public
 * fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of R.layout.activity_map_picker: the address typed, its search and current-position buttons and the places found.
 */
public final class ActivityMapPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLocate;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView listPlace;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityMapPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btLocate,
      @NonNull TextView btSearch,
      @NonNull EditText etSearch,
      @NonNull ListView listPlace) {
    this.rootView = rootView;
    this.btLocate = btLocate;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.listPlace = listPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, not the parent, so bind receives
    // the view it expects to cast.
    View root = inflater.inflate(R.layout.activity_map_picker, parent, false);
    // With attachToParent set to true, parent must not be null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPickerBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this labeled block with id still set to the id it
    // wanted. The code after the block turns that id into the error message. Returning from inside
    // the block is the only path that avoids the throw.
    missingId: {
      // The order here decides which id is reported. For example, if both et_search and list_place
      // are absent, only et_search is named, because its check runs first.
      id = R.id.bt_locate;
      TextView btLocate = ViewBindings.findChildViewById(rootView, id);
      if (btLocate == null) {
        break missingId;
      }

      id = R.id.bt_search;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list_place;
      ListView listPlace = ViewBindings.findChildViewById(rootView, id);
      if (listPlace == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMapPickerBinding((LinearLayout) rootView, btLocate, btSearch, etSearch, listPlace);
    }
    // getResourceName gives the package:type/entry name of the missing id, for example
    // com.norvotec.jd831:id/list_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
