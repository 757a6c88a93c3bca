/*
 * Wraps the activity_photo layout: a RelativeLayout root holding a PhotoView and an ImageView.
 * bind looks up photo, then title_back, and builds the binding only when both exist; otherwise it
 * names the first absent id in a NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.norvotec.jd831.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The PhotoView comes from com.bm.library and is bound to id photo.
   */
  @NonNull
  public final PhotoView photo;

  @NonNull
  public final ImageView titleBack;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photo,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.photo = photo;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the next step, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order fixes the message: if both views are missing, only photo is named.
      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((RelativeLayout) rootView, photo, titleBack);
    }
    // id holds the failing lookup, for example R.id.title_back when only the PhotoView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
