/*
 * Gives typed access to the ten views of R.layout.activity_account_register. inflate creates the
 * tree and passes its root to bind, which looks up each child by ID in a fixed order and wraps the
 * included title bar in a TitleBarBinding. bind builds the instance only when every child is
 * present. The children are four auto-complete inputs, three text views, a button, a
 * LinearLayoutCompat and the title bar. The binding keeps these as final references and holds no
 * other state.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityAccountRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot narrowed to ConstraintLayout; no other member exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat13;

  @NonNull
  public final AppCompatTextView registerGetCode;

  /**
   * The four auto-complete fields extend EditText, so their entered text is read with getText().
   */
  @NonNull
  public final AppCompatAutoCompleteTextView registerPass;

  @NonNull
  public final AppCompatAutoCompleteTextView registerPhone;

  /**
   * A plain AppCompatTextView rather than an input field, so its text is set or read through
   * TextView methods only.
   */
  @NonNull
  public final AppCompatTextView registerRole;

  @NonNull
  public final AppCompatButton registerSubmit;

  /**
   * A nested binding for the included title bar; the bar's children are reached through it.
   */
  @NonNull
  public final TitleBarBinding registerTitle;

  @NonNull
  public final AppCompatAutoCompleteTextView registerUsername;

  @NonNull
  public final AppCompatAutoCompleteTextView registerVerificationCode;

  private ActivityAccountRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5,
      @NonNull LinearLayoutCompat linearLayoutCompat13,
      @NonNull AppCompatTextView registerGetCode,
      @NonNull AppCompatAutoCompleteTextView registerPass,
      @NonNull AppCompatAutoCompleteTextView registerPhone, @NonNull AppCompatTextView registerRole,
      @NonNull AppCompatButton registerSubmit, @NonNull TitleBarBinding registerTitle,
      @NonNull AppCompatAutoCompleteTextView registerUsername,
      @NonNull AppCompatAutoCompleteTextView registerVerificationCode) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.linearLayoutCompat13 = linearLayoutCompat13;
    this.registerGetCode = registerGetCode;
    this.registerPass = registerPass;
    this.registerPhone = registerPhone;
    this.registerRole = registerRole;
    this.registerSubmit = registerSubmit;
    this.registerTitle = registerTitle;
    this.registerUsername = registerUsername;
    this.registerVerificationCode = registerVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root itself and not the parent.
    // Attaching is done here by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to search for into id first, so a break leaves id naming
    // the first missing view. For example, if register_role is absent, the first five children are
    // found, id equals R.id.register_role, and the title bar and later fields are never looked up.
    missingId: {
      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView,id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat13;
      LinearLayoutCompat linearLayoutCompat13 = ViewBindings.findChildViewById(rootView,id);
      if (linearLayoutCompat13 == null) {
        break missingId;
      }

      id = R.id.register_getCode;
      AppCompatTextView registerGetCode = ViewBindings.findChildViewById(rootView,id);
      if (registerGetCode == null) {
        break missingId;
      }

      id = R.id.register_pass;
      AppCompatAutoCompleteTextView registerPass = ViewBindings.findChildViewById(rootView,id);
      if (registerPass == null) {
        break missingId;
      }

      id = R.id.register_phone;
      AppCompatAutoCompleteTextView registerPhone = ViewBindings.findChildViewById(rootView,id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_role;
      AppCompatTextView registerRole = ViewBindings.findChildViewById(rootView,id);
      if (registerRole == null) {
        break missingId;
      }

      id = R.id.register_submit;
      AppCompatButton registerSubmit = ViewBindings.findChildViewById(rootView,id);
      if (registerSubmit == null) {
        break missingId;
      }

      id = R.id.register_title;
      View registerTitle = ViewBindings.findChildViewById(rootView,id);
      if (registerTitle == null) {
        break missingId;
      }
      // The title bar is bound before the last two lookups; if either fails, this nested binding
      // is dropped along with the exception.
      TitleBarBinding binding_registerTitle = TitleBarBinding.bind(registerTitle);

      id = R.id.register_username;
      AppCompatAutoCompleteTextView registerUsername = ViewBindings.findChildViewById(rootView,id);
      if (registerUsername == null) {
        break missingId;
      }

      id = R.id.register_verificationCode;
      AppCompatAutoCompleteTextView registerVerificationCode = ViewBindings.findChildViewById(rootView,id);
      if (registerVerificationCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityAccountRegisterBinding((ConstraintLayout) rootView, appCompatTextView5,
          linearLayoutCompat13, registerGetCode, registerPass, registerPhone, registerRole,
          registerSubmit, binding_registerTitle, registerUsername, registerVerificationCode);
    }
    // Reached only by a break. The resource name replaces the raw integer so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
