/*
 * Gives typed access to the views of R.layout.activity_account_forget. inflate builds the tree and
 * passes its root to bind, which resolves eight children by ID: three
 * AppCompatAutoCompleteTextView inputs, two text views, a button, a LinearLayoutCompat and an
 * included title bar wrapped as a TitleBarBinding. The binding is constructed only when all eight
 * are found. It keeps final references and no other state, so callers read the views straight off
 * its fields.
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

public final class ActivityAccountForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView forgetGetCode;

  /**
   * The three input fields are auto-complete text views, which extend EditText, so their entered
   * text is read with getText().
   */
  @NonNull
  public final AppCompatAutoCompleteTextView forgetPass;

  @NonNull
  public final AppCompatAutoCompleteTextView forgetPhone;

  @NonNull
  public final AppCompatButton forgetSubmit;

  /**
   * A nested binding for the included title bar; its children are reached through it, not through
   * this class.
   */
  @NonNull
  public final TitleBarBinding forgetTitle;

  @NonNull
  public final AppCompatAutoCompleteTextView forgetVerificationCode;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat11;

  private ActivityAccountForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView forgetGetCode,
      @NonNull AppCompatAutoCompleteTextView forgetPass,
      @NonNull AppCompatAutoCompleteTextView forgetPhone, @NonNull AppCompatButton forgetSubmit,
      @NonNull TitleBarBinding forgetTitle,
      @NonNull AppCompatAutoCompleteTextView forgetVerificationCode,
      @NonNull LinearLayoutCompat linearLayoutCompat11) {
    this.rootView = rootView;
    this.appCompatTextView5 = appCompatTextView5;
    this.forgetGetCode = forgetGetCode;
    this.forgetPass = forgetPass;
    this.forgetPhone = forgetPhone;
    this.forgetSubmit = forgetSubmit;
    this.forgetTitle = forgetTitle;
    this.forgetVerificationCode = forgetVerificationCode;
    this.linearLayoutCompat11 = linearLayoutCompat11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root itself; if attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountForgetBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched for, so a break leaves the failing ID
    // behind. Lookups run in field order: if forget_pass is absent, appCompatTextView5 and
    // forget_getCode have been found, id equals R.id.forget_pass, and the error names that view.
    missingId: {
      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView,id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.forget_getCode;
      AppCompatTextView forgetGetCode = ViewBindings.findChildViewById(rootView,id);
      if (forgetGetCode == null) {
        break missingId;
      }

      id = R.id.forget_pass;
      AppCompatAutoCompleteTextView forgetPass = ViewBindings.findChildViewById(rootView,id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.forget_phone;
      AppCompatAutoCompleteTextView forgetPhone = ViewBindings.findChildViewById(rootView,id);
      if (forgetPhone == null) {
        break missingId;
      }

      id = R.id.forget_submit;
      AppCompatButton forgetSubmit = ViewBindings.findChildViewById(rootView,id);
      if (forgetSubmit == null) {
        break missingId;
      }

      id = R.id.forget_title;
      View forgetTitle = ViewBindings.findChildViewById(rootView,id);
      if (forgetTitle == null) {
        break missingId;
      }
      // The title bar is bound before the remaining lookups; if a later one fails, this binding is
      // simply dropped with the exception.
      TitleBarBinding binding_forgetTitle = TitleBarBinding.bind(forgetTitle);

      id = R.id.forget_verificationCode;
      AppCompatAutoCompleteTextView forgetVerificationCode = ViewBindings.findChildViewById(rootView,id);
      if (forgetVerificationCode == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat11;
      LinearLayoutCompat linearLayoutCompat11 = ViewBindings.findChildViewById(rootView,id);
      if (linearLayoutCompat11 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityAccountForgetBinding((ConstraintLayout) rootView, appCompatTextView5,
          forgetGetCode, forgetPass, forgetPhone, forgetSubmit, binding_forgetTitle,
          forgetVerificationCode, linearLayoutCompat11);
    }
    // Reached only by a break. The resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
