/*
 * Gives typed access to the eleven views of R.layout.activity_account_login. inflate builds the
 * tree and passes its root to bind. bind resolves each child by ID in a fixed order and wraps the
 * included title bar in a TitleBarBinding. It constructs the binding only if every child is
 * present; otherwise it throws with the name of the first one it could not find. The children are
 * five text views, two auto-complete inputs, a checkbox, a button, a LinearLayoutCompat and the
 * title bar. The instance holds only these final references.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityAccountLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat6;

  @NonNull
  public final AppCompatTextView loginAccountRegister;

  /**
   * The only compound button in this layout; its checked state is read from this reference.
   */
  @NonNull
  public final AppCompatCheckBox loginCb;

  @NonNull
  public final AppCompatTextView loginForgetPass;

  /**
   * The two auto-complete fields extend EditText, so their input is read with getText().
   */
  @NonNull
  public final AppCompatAutoCompleteTextView loginPass;

  @NonNull
  public final AppCompatAutoCompleteTextView loginPhone;

  @NonNull
  public final AppCompatTextView loginPrivacy;

  @NonNull
  public final AppCompatButton loginSubmit;

  /**
   * Held as a nested binding for the included title bar, not as a view.
   */
  @NonNull
  public final TitleBarBinding loginTitle;

  /**
   * Typed as a plain AppCompatTextView, unlike the two auto-complete inputs, so it is not an
   * EditText and offers no editing methods.
   */
  @NonNull
  public final AppCompatTextView loginVerificationCode;

  private ActivityAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5,
      @NonNull LinearLayoutCompat linearLayoutCompat6,
      @NonNull AppCompatTextView loginAccountRegister, @NonNull AppCompatCheckBox loginCb,
      @NonNull AppCompatTextView loginForgetPass, @NonNull AppCompatAutoCompleteTextView loginPass,
      @NonNull AppCompatAutoCompleteTextView loginPhone, @NonNull AppCompatTextView loginPrivacy,
      @NonNull AppCompatButton loginSubmit, @NonNull TitleBarBinding loginTitle,
      @NonNull AppCompatTextView loginVerificationCode) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.linearLayoutCompat6 = linearLayoutCompat6;
    this.loginAccountRegister = loginAccountRegister;
    this.loginCb = loginCb;
    this.loginForgetPass = loginForgetPass;
    this.loginPass = loginPass;
    this.loginPhone = loginPhone;
    this.loginPrivacy = loginPrivacy;
    this.loginSubmit = loginSubmit;
    this.loginTitle = loginTitle;
    this.loginVerificationCode = loginVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the result is this layout's root and not the parent.
    // Attaching happens by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked up, so a break leaves it naming the
    // first failure. For example, with login_cb absent, the first three views are found, id equals
    // R.id.login_cb, and the later views are never searched.
    missingId: {
      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView,id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat6;
      LinearLayoutCompat linearLayoutCompat6 = ViewBindings.findChildViewById(rootView,id);
      if (linearLayoutCompat6 == null) {
        break missingId;
      }

      id = R.id.login_account_register;
      AppCompatTextView loginAccountRegister = ViewBindings.findChildViewById(rootView,id);
      if (loginAccountRegister == null) {
        break missingId;
      }

      id = R.id.login_cb;
      AppCompatCheckBox loginCb = ViewBindings.findChildViewById(rootView,id);
      if (loginCb == null) {
        break missingId;
      }

      id = R.id.login_forgetPass;
      AppCompatTextView loginForgetPass = ViewBindings.findChildViewById(rootView,id);
      if (loginForgetPass == null) {
        break missingId;
      }

      id = R.id.login_pass;
      AppCompatAutoCompleteTextView loginPass = ViewBindings.findChildViewById(rootView,id);
      if (loginPass == null) {
        break missingId;
      }

      id = R.id.login_phone;
      AppCompatAutoCompleteTextView loginPhone = ViewBindings.findChildViewById(rootView,id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      AppCompatTextView loginPrivacy = ViewBindings.findChildViewById(rootView,id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.login_submit;
      AppCompatButton loginSubmit = ViewBindings.findChildViewById(rootView,id);
      if (loginSubmit == null) {
        break missingId;
      }

      id = R.id.login_title;
      View loginTitle = ViewBindings.findChildViewById(rootView,id);
      if (loginTitle == null) {
        break missingId;
      }
      // The include's root is wrapped before login_verificationCode is checked, so a failure there
      // discards this nested binding.
      TitleBarBinding binding_loginTitle = TitleBarBinding.bind(loginTitle);

      id = R.id.login_verificationCode;
      AppCompatTextView loginVerificationCode = ViewBindings.findChildViewById(rootView,id);
      if (loginVerificationCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new ActivityAccountLoginBinding((ConstraintLayout) rootView, appCompatTextView5,
          linearLayoutCompat6, loginAccountRegister, loginCb, loginForgetPass, loginPass, loginPhone,
          loginPrivacy, loginSubmit, binding_loginTitle, loginVerificationCode);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
