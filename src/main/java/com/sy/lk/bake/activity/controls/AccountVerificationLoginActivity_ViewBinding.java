/*
 * Connects the login activity's views to its handler methods. The constructor looks up each view
 * by id, keeps the view, and attaches a listener that forwards to one target method. Click targets
 * get debouncing click listeners, the checkbox gets a checked-change listener, and the phone field
 * gets a text watcher. unbind() removes every listener and drops every reference, and it may run
 * only once per binding.
 */
package com.sy.lk.bake.activity.controls;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class AccountVerificationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and doubles as the marker that the bindings are already cleared.
   */
  private AccountVerificationLoginActivity target;

  private View cbView;

  private View getVerificationCodeView;

  private View submitView;

  private View registerView;

  private View forgetPassView;

  private View passwordView;

  private View privacyPolicyView;

  private View phoneView;

  /**
   * Kept so unbind can remove this exact watcher instance; removeTextChangedListener needs the
   * same object that was added.
   */
  private TextWatcher phoneTextWatcher;

  public AccountVerificationLoginActivity_ViewBinding(AccountVerificationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // The third argument names the bound method, for the error raised when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.verification_cb, "method 'cb'");
    cbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Forwards every checked change with its new state, so cb() persists it.
        target.cb(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_get_code, "method 'getVerificationCode'");
    getVerificationCodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, in addition to the activity's own
    // Idle checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_account_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_forget_pass, "method 'forgetPass'");
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_pass, "method 'password'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.password();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_privacy, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_phone, "method 'phone'");
    phoneView = view;
    // Only onTextChanged forwards; the before and after callbacks are intentionally empty.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // phone() reads the field itself, so the change details are not passed on.
        target.phone();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) cbView).setOnCheckedChangeListener(null);
    cbView = null;
    // Each listener is detached before its view reference is dropped, so the views stop calling
    // back into the activity.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    // Removed above before being nulled, since removal needs the original instance.
    phoneTextWatcher = null;
    phoneView = null;
  }
}
