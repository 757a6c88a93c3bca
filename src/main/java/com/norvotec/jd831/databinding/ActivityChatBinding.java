/*
 * Holds typed references to the views of the activity_chat layout so callers skip repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by id in a fixed order, wraps the included base header in
 * BaseTopGroundImg1Binding, and builds an instance with final fields only when all ten are
 * present. The first absent id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The same view that bind received; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the include found under R.id.base, not the raw view.
   */
  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final TextView btLoad;

  @NonNull
  public final TextView btPhoto;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final TextView btVideo;

  @NonNull
  public final TextView btVoice;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView mRecycle;

  private ActivityChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImg1Binding base, @NonNull TextView btLoad, @NonNull TextView btPhoto,
      @NonNull TextView btSend, @NonNull TextView btVideo, @NonNull TextView btVoice,
      @NonNull EditText etInfo, @NonNull ImageView ivSend, @NonNull LinearLayout lin,
      @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.base = base;
    this.btLoad = btLoad;
    this.btPhoto = btPhoto;
    this.btSend = btSend;
    this.btVideo = btVideo;
    this.btVoice = btVoice;
    this.etInfo = etInfo;
    this.ivSend = ivSend;
    this.lin = lin;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, so the parent only supplies layout params. Passing
   * attachToParent true with a null parent reaches addView and throws a NullPointerException.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups follow field order, so when several views are absent the message names the first
    // one, for example bt_load rather than et_info.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImg1Binding binding_base = BaseTopGroundImg1Binding.bind(base);

      id = R.id.bt_load;
      TextView btLoad = ViewBindings.findChildViewById(rootView, id);
      if (btLoad == null) {
        break missingId;
      }

      id = R.id.bt_photo;
      TextView btPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btPhoto == null) {
        break missingId;
      }

      id = R.id.bt_send;
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.bt_video;
      TextView btVideo = ViewBindings.findChildViewById(rootView, id);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.bt_voice;
      TextView btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root of another type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new ActivityChatBinding((CoordinatorLayout) rootView, binding_base, btLoad, btPhoto,
          btSend, btVideo, btVoice, etInfo, ivSend, lin, mRecycle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // string, such as one ending in id/mRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
