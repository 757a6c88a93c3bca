/*
 * Gives typed references to every named view of the login layout, so callers can use fields
 * instead of looking views up by id. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up fourteen child views by id in a fixed order and, only when all are found,
 * builds the binding through the private constructor. Because an instance is created only after
 * every lookup succeeds, each public field is non-null from construction onward. getRoot returns
 * the same root view that bind was given.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Views of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to this type,
   * so the layout's root must be a NestedScrollView or bind throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btArea;

  @NonNull
  public final Button btDialog;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final TextView btPassWord;

  @NonNull
  public final TextView btRegister;

  @NonNull
  public final ImageView btShowPwd;

  @NonNull
  public final TextView btTk;

  @NonNull
  public final TextView btXy;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etZs;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tv;

  /**
   * The constructor is private, so bind is the only way to get an instance. It just stores the
   * references bind has already checked for null.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull TextView btArea, @NonNull Button btDialog, @NonNull Button btLogin, @NonNull TextView btPassWord, @NonNull TextView btRegister, @NonNull ImageView btShowPwd, @NonNull TextView btTk, @NonNull TextView btXy, @NonNull CheckBox checkbox, @NonNull EditText etMobile, @NonNull EditText etPassWord, @NonNull EditText etZs, @NonNull LinearLayout lin, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btArea = btArea;
    this.btDialog = btDialog;
    this.btLogin = btLogin;
    this.btPassWord = btPassWord;
    this.btRegister = btRegister;
    this.btShowPwd = btShowPwd;
    this.btTk = btTk;
    this.btXy = btXy;
    this.checkbox = checkbox;
    this.etMobile = etMobile;
    this.etPassWord = etPassWord;
    this.etZs = etZs;
    this.lin = lin;
    this.tv = tv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. The parent, when given, still supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException here, so that
    // case needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first id that is absent. For example, if
      // bt_area is found but bt_dialog is not, id still holds R.id.bt_dialog when the block is
      // left, and only that view is named in the error.
      id = R.id.bt_area;
      TextView btArea = ViewBindings.findChildViewById(rootView, id);
      if (btArea == null) {
        break missingId;
      }

      id = R.id.bt_dialog;
      Button btDialog = ViewBindings.findChildViewById(rootView, id);
      if (btDialog == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_pass_word;
      TextView btPassWord = ViewBindings.findChildViewById(rootView, id);
      if (btPassWord == null) {
        break missingId;
      }

      id = R.id.bt_register;
      TextView btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.bt_show_pwd;
      ImageView btShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btShowPwd == null) {
        break missingId;
      }

      id = R.id.bt_tk;
      TextView btTk = ViewBindings.findChildViewById(rootView, id);
      if (btTk == null) {
        break missingId;
      }

      id = R.id.bt_xy;
      TextView btXy = ViewBindings.findChildViewById(rootView, id);
      if (btXy == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_zs;
      EditText etZs = ViewBindings.findChildViewById(rootView, id);
      if (etZs == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; any missing one has already left
      // the block.
      return new ActivityLoginBinding((NestedScrollView) rootView, btArea, btDialog, btLogin, btPassWord, btRegister, btShowPwd, btTk, btXy, checkbox, etMobile, etPassWord, etZs, lin, tv);
    }
    // getResourceName turns the int id back into its package:type/entry form, such as
    // com.norvotec.jd831:id/bt_dialog, so the exception names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
