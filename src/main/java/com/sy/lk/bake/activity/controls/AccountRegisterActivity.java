/*
 * Registers an account. The code button starts a countdown with scene 1 and keeps it, and submit
 * sends the phone, password and code through the LoginService proxy. On success a toast shows and
 * leave() ends the countdown and finishes, returning to the screen that opened it.
 */
package com.sy.lk.bake.activity.controls;

import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityAccountRegisterBinding;

import service.LoginService;
import app.account.AccountAuth;

/** Registers an account with phone, SMS code (scene 1) and password, then goes back to login. */
public final class AccountRegisterActivity extends BaseActivity<ActivityAccountRegisterBinding> {

    /**
     * The activity itself, kept as its own field.
     */
    private final AccountRegisterActivity self = this;
    /**
     * Same AccountAuth proxy cast to LoginService as the login and reset screens.
     */
    private final LoginService proxy = (LoginService) Proxys.build(new AccountAuth()).getProxy();
    /**
     * Null until a code has been asked for.
     */
    private CountDown countDown;

    @Override
    protected void initViews() {
        binding.registerTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.registerTitle.titleName.setText("注册");
        binding.registerTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.registerTitle.titleResultImage.setOnClickListener(v -> leave());
        binding.registerGetCode.setOnClickListener(v -> {
            // Code requests are gated by Idle.isClick(500L), and submits by Idle.isClick(1000L).
            if (Idle.isClick(500L)) {
                // Scene 1 is the registration code; the returned countdown replaces any earlier
                // one.
                countDown = proxy.startVerifyCountdown(binding.registerGetCode, text(binding.registerPhone), 1);
            }
        });
        binding.registerSubmit.setOnClickListener(v -> {
            if (Idle.isClick(1000L)) {
                // Argument order is phone, password, code; onRegistered runs only through the
                // callback.
                proxy.registerAccount(text(binding.registerPhone), text(binding.registerPass),
                        text(binding.registerVerificationCode), this::onRegistered);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private static String text(android.widget.TextView view) {
        // Input is trimmed before sending, so leading or trailing spaces never reach the request.
        return view.getText().toString().trim();
    }

    private void onRegistered() {
        BaseApplication.toaster.setMsg("注册成功").showSuccess();
        leave();
    }

    private void leave() {
        // Ends the countdown before finishing, on both the back icon and a successful
        // registration.
        if (countDown != null) countDown.onFinish();
        finish();
    }
}
