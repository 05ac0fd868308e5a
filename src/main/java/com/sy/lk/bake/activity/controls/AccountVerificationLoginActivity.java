/*
 * Runs the phone-number plus SMS-code login screen. Setup restores the saved agreement-checkbox
 * state and prefills the last stored mobile number. Requesting a code starts a countdown through
 * the LoginService proxy and keeps it in countDown. Submitting logs in through the same proxy and
 * then opens the main screen. The phone field's text watcher keeps the phone field current, and
 * password() saves that value under "mobile" before switching screens. Every exit path (title-bar
 * back, hardware back, successful login) ends any running countdown.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.This;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityAccountVerificationBinding;

import service.LoginService;
import app.account.AccountAuth;

@SuppressLint("NonConstantResourceId")
public final class AccountVerificationLoginActivity extends BaseActivity<ActivityAccountVerificationBinding> {

    private final This navigator = This.build();
    private final AccountVerificationLoginActivity self = this;
    /**
     * LoginService calls go through the proxy object that Proxys builds around an AccountAuth
     * instance, not to AccountAuth directly.
     */
    private final LoginService proxy = (LoginService) Proxys.build(new AccountAuth()).getProxy();
    /**
     * Updated only by phone() on each text change, so it stays null until the phone field's text
     * first changes.
     */
    private String phone;
    private Toasts toasts;
    /**
     * Null until getVerificationCode succeeds, hence the null checks before onFinish.
     */
    private CountDown countDown;

    private void onBackClicked(View view) {
        // Ends a running code countdown before the screen closes.
        if (countDown != null) countDown.onFinish();
        finish();
    }

    private void goToMain() {
        navigator.activity(self, DeviceMainActivity.class, true).start();
        // Finishes the countdown only after the navigation has been started.
        if (countDown != null) countDown.onFinish();
    }

    @Override
    protected void initViews() {
        binding.verificationTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.verificationTitle.titleName.setText("");
        binding.verificationTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.verificationTitle.titleResultImage.setVisibility(View.INVISIBLE);
        binding.verificationTitle.titleResultImage.setOnClickListener(this::onBackClicked);
        // Reads the same key that cb() writes, so the checkbox keeps its state across visits.
        binding.verificationCb.setChecked(BaseApplication.mmkv.decodeBool(""));
    }

    @Override
    protected void initData() {
        toasts = Toasts.builder(self);
        // This local shadows the phone field, which is left untouched here.
        String phone = BaseApplication.mmkv.decodeString("mobile");
        // Only a non-empty stored number is put into the field; a missing or empty value leaves it
        // as laid out.
        if (phone != null && !phone.equals("")) {
            binding.verificationPhone.setText(phone);
        }
    }

    @OnCheckedChanged
    public void cb(CompoundButton compoundButton, boolean checked) {
        // Persists every toggle immediately, including unchecking.
        BaseApplication.mmkv.putBoolean("", checked);
    }

    @OnClick
    public void forgetPass() {
        // Taps only act when Idle.isClick(500L) allows it; submit uses a longer 1000L guard.
        if (Idle.isClick(500L)) {
            navigator.activity(self, AccountForgetPasswordActivity.class).start();
        }
    }

    @OnClick
    public void getVerificationCode() {
        if (Idle.isClick(500L)) {
            try {
                String phone = binding.verificationPhone.getText().toString().trim();
                // The returned countdown is kept so back and goToMain can finish it; any exception
                // is logged through Toasts.e instead of propagating.
                countDown = proxy.startVerifyCountdown(binding.verificationGetCode, phone, 2);
            } catch (Exception e) {
                Toasts.e(AccountVerificationLoginActivity.class.getName(), e);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is rerouted through the title-bar click, so
        // it runs onBackClicked; repeats from a held key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.verificationTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick
    public void password() {
        if (Idle.isClick(500L)) {
            // Stores the watcher-tracked number under "mobile", the key initData reads, so the
            // number is prefilled on the next visit.
            BaseApplication.mmkv.putString("mobile", phone);
            navigator.activity(self, AccountLoginActivity.class, true, true).start();
        }
    }

    @OnTextChanged
    public void phone() {
        phone = binding.verificationPhone.getText().toString().trim();
    }

    @OnClick
    public void privacyPolicy() {
        if (Idle.isClick(500L)) {
            navigator.activity(self, PrivacyPolicyActivity.class).start();
        }
    }

    @OnClick
    public void register() {
        if (Idle.isClick(500L)) {
            navigator.activity(self, AccountRegisterActivity.class).start();
        }
    }

    @OnClick
    public void submit() {
        if (Idle.isClick(1000L)) {
            // Login only proceeds with the checkbox ticked; otherwise a warning toast is shown and
            // nothing is sent.
            if (binding.verificationCb.isChecked()) {
                String phone = binding.verificationPhone.getText().toString().trim();
                String code = binding.verificationVerificationCode.getText().toString().trim();
                // goToMain is handed to the proxy as the callback to run after login.
                proxy.loginByVerifyCode(self, phone, code, this::goToMain);
            } else {
                toasts.setMsg("").showWarning();
            }
        }
    }

}
