/*
 * Binds the item_xie_file layout: a LinearLayout root holding a RoundedImageView and one text
 * view. inflate creates the view tree and passes it to bind. bind resolves both children by id and
 * returns the binding, or throws with the name of the first id it cannot find.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemXieFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view under image_add must
   * be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView imageAdd;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private ItemXieFileBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imageAdd,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXieFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXieFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent then adds the root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_xie_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXieFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // image_add is looked up first. If it is absent, id still equals R.id.image_add when control
    // reaches the throw.
    missingId: {
      id = R.id.image_add;
      RoundedImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new ItemXieFileBinding((LinearLayout) rootView, imageAdd, tvName);
    }
    // Turns the int id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
