/*
 * Inflates or binds activity_find_pass_two and keeps its root LinearLayout with four typed
 * children. inflate always inflates detached and then hands the root to bind. bind checks each
 * child id in turn and builds the object only when all four are found. Otherwise it throws, naming
 * the first id that was missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of activity_find_pass_two: the new password.
 */
public final class ActivityFindPassTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPassWordSure;

  @NonNull
  public final TextView tvIdCard;

  /**
   * Takes views only from bind, so every field here is non-null for the life of the object.
   */
  private ActivityFindPassTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btNext, @NonNull EditText etPassWord, @NonNull EditText etPassWordSure, @NonNull TextView tvIdCard) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etPassWord = etPassWord;
    this.etPassWordSure = etPassWordSure;
    this.tvIdCard = tvIdCard;
  }

  /**
   * Same object bind received, returned under its LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPassTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPassTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it; attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.activity_find_pass_two, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPassTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Example: with bt_next and et_pass_word present but et_pass_word_sure absent, the break
      // leaves id at et_pass_word_sure and tv_id_card is never searched.
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_pass_word_sure;
      EditText etPassWordSure = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordSure == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new ActivityFindPassTwoBinding((LinearLayout) rootView, btNext, etPassWord, etPassWordSure, tvIdCard);
    }
    // getResourceName turns the int id into its package:id/name form; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
