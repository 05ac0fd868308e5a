/*
 * Wraps the views of the account verification layout so each one is reached through a typed field
 * instead of a lookup by id at every use. Both inflate methods end in bind, and callers holding an
 * already inflated root can call bind directly. bind finds each required child by id, wraps the
 * included title view in its own binding, and hands everything to the private constructor. If a
 * required child is absent, bind throws a NullPointerException naming that id, so a half-filled
 * object is never returned.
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

public final class ActivityAccountVerificationBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the root it receives to ConstraintLayout only after
   * every lookup succeeds, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat12;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat6;

  @NonNull
  public final AppCompatTextView verificationAccountRegister;

  @NonNull
  public final AppCompatCheckBox verificationCb;

  @NonNull
  public final AppCompatTextView verificationForgetPass;

  @NonNull
  public final AppCompatTextView verificationGetCode;

  @NonNull
  public final AppCompatTextView verificationPass;

  @NonNull
  public final AppCompatAutoCompleteTextView verificationPhone;

  @NonNull
  public final AppCompatTextView verificationPrivacy;

  @NonNull
  public final AppCompatButton verificationSubmit;

  /**
   * Holds the nested binding built from the included title view, not the bare View, so callers
   * work through that binding.
   */
  @NonNull
  public final TitleBarBinding verificationTitle;

  @NonNull
  public final AppCompatAutoCompleteTextView verificationVerificationCode;

  /**
   * Private, so bind is the only way to create an instance. Every argument has already been
   * checked non-null there, which is what backs the NonNull marks on the fields.
   */
  private ActivityAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5,
      @NonNull LinearLayoutCompat linearLayoutCompat12,
      @NonNull LinearLayoutCompat linearLayoutCompat6,
      @NonNull AppCompatTextView verificationAccountRegister,
      @NonNull AppCompatCheckBox verificationCb, @NonNull AppCompatTextView verificationForgetPass,
      @NonNull AppCompatTextView verificationGetCode, @NonNull AppCompatTextView verificationPass,
      @NonNull AppCompatAutoCompleteTextView verificationPhone,
      @NonNull AppCompatTextView verificationPrivacy, @NonNull AppCompatButton verificationSubmit,
      @NonNull TitleBarBinding verificationTitle,
      @NonNull AppCompatAutoCompleteTextView verificationVerificationCode) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.linearLayoutCompat12 = linearLayoutCompat12;
    this.linearLayoutCompat6 = linearLayoutCompat6;
    this.verificationAccountRegister = verificationAccountRegister;
    this.verificationCb = verificationCb;
    this.verificationForgetPass = verificationForgetPass;
    this.verificationGetCode = verificationGetCode;
    this.verificationPass = verificationPass;
    this.verificationPhone = verificationPhone;
    this.verificationPrivacy = verificationPrivacy;
    this.verificationSubmit = verificationSubmit;
    this.verificationTitle = verificationTitle;
    this.verificationVerificationCode = verificationVerificationCode;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout. This is the view to
   * attach when the whole layout is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent, so the inflated root gets no layout parameters
   * from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which bind needs for its lookups and its cast. A non-null parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_account_verification, parent, false);
    // Attaching by hand afterwards adds the view to the parent and still leaves root pointing at
    // the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // All lookups sit inside this labeled block. A null result breaks past the return to the throw
    // below, while full success returns from inside the block, so the lines after the block run
    // only on failure.
    missingId: {
      id = R.id.appCompatTextView5;
      // findChildViewById searches below rootView and yields null when no view has the id. Lookups
      // stop at the first miss, so if verification_cb and verification_phone are both absent, only
      // verification_cb is reported.
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat12;
      LinearLayoutCompat linearLayoutCompat12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat12 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat6;
      LinearLayoutCompat linearLayoutCompat6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat6 == null) {
        break missingId;
      }

      id = R.id.verification_account_register;
      AppCompatTextView verificationAccountRegister = ViewBindings.findChildViewById(rootView, id);
      if (verificationAccountRegister == null) {
        break missingId;
      }

      id = R.id.verification_cb;
      AppCompatCheckBox verificationCb = ViewBindings.findChildViewById(rootView, id);
      if (verificationCb == null) {
        break missingId;
      }

      id = R.id.verification_forget_pass;
      AppCompatTextView verificationForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (verificationForgetPass == null) {
        break missingId;
      }

      id = R.id.verification_get_code;
      AppCompatTextView verificationGetCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationGetCode == null) {
        break missingId;
      }

      id = R.id.verification_pass;
      AppCompatTextView verificationPass = ViewBindings.findChildViewById(rootView, id);
      if (verificationPass == null) {
        break missingId;
      }

      id = R.id.verification_phone;
      AppCompatAutoCompleteTextView verificationPhone = ViewBindings.findChildViewById(rootView, id);
      if (verificationPhone == null) {
        break missingId;
      }

      id = R.id.verification_privacy;
      AppCompatTextView verificationPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (verificationPrivacy == null) {
        break missingId;
      }

      id = R.id.verification_submit;
      AppCompatButton verificationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (verificationSubmit == null) {
        break missingId;
      }

      id = R.id.verification_title;
      View verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }
      // The included title is fetched as a plain View because the field stores the binding that
      // TitleBarBinding.bind builds from it.
      TitleBarBinding binding_verificationTitle = TitleBarBinding.bind(verificationTitle);

      id = R.id.verification_verification_code;
      AppCompatAutoCompleteTextView verificationVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationVerificationCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityAccountVerificationBinding((ConstraintLayout) rootView, appCompatTextView5,
          linearLayoutCompat12, linearLayoutCompat6, verificationAccountRegister, verificationCb,
          verificationForgetPass, verificationGetCode, verificationPass, verificationPhone,
          verificationPrivacy, verificationSubmit, binding_verificationTitle,
          verificationVerificationCode);
    }
    // id still holds the value assigned just before the failing lookup. Example: the first four
    // lookups succeed and verification_cb is missing, so getResourceName gives a name of the form
    // package:id/verification_cb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers receive either a complete binding or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
