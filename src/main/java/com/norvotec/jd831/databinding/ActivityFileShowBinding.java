/*
 * Wraps the activity_file_show layout, a LinearLayout root holding a frame, a web view, a PDF
 * view, a JzvdStd player and a VideoFullScreenView. Both inflate overloads feed bind, which looks
 * up the five ids in order. It throws a NullPointerException naming the first absent id; otherwise
 * all five references stay non-null for the object's life.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.lidong.pdf.PDFView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.VideoFullScreenView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityFileShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * This is the WebView from com.tencent.smtt.sdk, not android.webkit.WebView, so callers get that
   * library's API on it.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final PDFView pdfViewNetNew;

  @NonNull
  public final JzvdStd player;

  @NonNull
  public final VideoFullScreenView videoView;

  private ActivityFileShowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull WebView mWebView, @NonNull PDFView pdfViewNetNew, @NonNull JzvdStd player,
      @NonNull VideoFullScreenView videoView) {
    this.rootView = rootView;
    this.frame = frame;
    this.mWebView = mWebView;
    this.pdfViewNetNew = pdfViewNetNew;
    this.player = player;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; any attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_file_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mWebView;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // of another class throws ClassCastException instead of the missing-id exception.
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.pdfView_net_new;
      PDFView pdfViewNetNew = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewNetNew == null) {
        break missingId;
      }

      id = R.id.player;
      JzvdStd player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoFullScreenView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityFileShowBinding((LinearLayout) rootView, frame, mWebView, pdfViewNetNew,
          player, videoView);
    }
    // id still holds the value set before the failed lookup, for example R.id.player when only the
    // player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
