/*
 * Binds one item_kaohelv_child_list row: inflate builds it and may add it to a parent, and bind
 * finds tvKhName, tvKhl and viewLine by id and wraps them with the LinearLayout root; the first
 * missing id makes bind throw with that id's name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemKaohelvChildListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKhName;

  @NonNull
  public final TextView tvKhl;

  /**
   * Typed as plain View, so bind accepts any view class carrying id view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemKaohelvChildListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKhName,
      @NonNull TextView tvKhl, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvKhName = tvKhName;
    this.tvKhl = tvKhl;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKaohelvChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKaohelvChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kaohelv_child_list, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKaohelvChildListBinding bind(@NonNull View rootView) {
    int id;
    // Only the return at the end leaves this block normally; each null lookup breaks to the throw
    // below.
    missingId: {
      id = R.id.tv_kh_name;
      TextView tvKhName = ViewBindings.findChildViewById(rootView, id);
      if (tvKhName == null) {
        break missingId;
      }

      id = R.id.tv_khl;
      TextView tvKhl = ViewBindings.findChildViewById(rootView, id);
      if (tvKhl == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemKaohelvChildListBinding((LinearLayout) rootView, tvKhName, tvKhl, viewLine);
    }
    // Example: if tv_khl is missing, tvKhName is found first, id is left at R.id.tv_khl, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
