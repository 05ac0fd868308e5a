/*
 * Password login screen and entry point of the app. Links open the code login, reset, register and
 * privacy screens, and submit needs the privacy box checked. On success the proxy's callback
 * starts DeviceMainActivity. Back sends the task to the background instead of closing the screen.
 */
package com.sy.lk.bake.activity.controls;

import android.view.KeyEvent;
import android.view.View;

import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.This;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityAccountLoginBinding;

import service.LoginService;
import app.account.AccountAuth;

/** Log in with phone and password; links to code login, password reset, registration and privacy. */
public final class AccountLoginActivity extends BaseActivity<ActivityAccountLoginBinding> {

    /**
     * One This navigator is reused for every screen this activity opens.
     */
    private final This navigator = This.build();
    /**
     * The activity itself, passed to the navigator and the proxy from inside lambdas.
     */
    private final AccountLoginActivity self = this;
    /**
     * Built like the other account screens: the AccountAuth proxy cast to LoginService.
     */
    private final LoginService proxy = (LoginService) Proxys.build(new AccountAuth()).getProxy();

    @Override
    protected void initViews() {
        binding.loginTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.loginTitle.titleName.setText("密码登录");
        binding.loginTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        // INVISIBLE hides the back icon but keeps its space, so the title stays where it is.
        binding.loginTitle.titleResultImage.setVisibility(View.INVISIBLE);
        binding.loginSubmit.setOnClickListener(v -> submit());
        binding.loginVerificationCode.setOnClickListener(v -> open(AccountVerificationLoginActivity.class));
        binding.loginForgetPass.setOnClickListener(v -> open(AccountForgetPasswordActivity.class));
        binding.loginAccountRegister.setOnClickListener(v -> open(AccountRegisterActivity.class));
        binding.loginPrivacy.setOnClickListener(v -> open(PrivacyPolicyActivity.class));
    }

    @Override
    protected void initData() {
        // Prefills the last stored phone from KeyId.MOBILE; when none is stored, the field is left
        // as it is.
        String phone = BaseApplication.mmkv.decodeString(KeyId.MOBILE);
        if (phone != null) binding.loginPhone.setText(phone);
    }

    private void open(Class<?> screen) {
        // Every link is gated by Idle.isClick(500L), the same gate as the code buttons elsewhere.
        if (Idle.isClick(500L)) navigator.activity(self, screen).start();
    }

    private void submit() {
        if (Idle.isClick(1000L)) {
            // Login is sent only with the privacy box checked; otherwise a warning toast shows and
            // nothing is sent.
            if (binding.loginCb.isChecked()) {
                String phone = binding.loginPhone.getText().toString().trim();
                String password = binding.loginPass.getText().toString().trim();
                // Trimmed phone and password go to loginByPassword. The lambda opening
                // DeviceMainActivity, with true as the third argument, runs only through the
                // proxy's callback.
                proxy.loginByPassword(self, phone, password,
                        () -> navigator.activity(self, DeviceMainActivity.class, true).start());
            } else {
                BaseApplication.toaster.setMsg("请先阅读并同意隐私政策").showWarning();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The login screen is the way in: back leaves the app.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Moves the whole task to the background and returns true, so the key is consumed and
            // this screen is not finished.
            moveTaskToBack(true);
            return true;
        }
        // Any key other than an initial back press keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
