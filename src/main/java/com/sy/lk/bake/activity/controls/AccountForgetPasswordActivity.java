/*
 * Resets a forgotten password. The code button starts a countdown through the LoginService proxy
 * and keeps it, and submit sends the phone, new password and code. On success a toast shows and
 * the screen leaves through leave(), which ends any running countdown first.
 */
package com.sy.lk.bake.activity.controls;

import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityAccountForgetBinding;

import service.LoginService;
import app.account.AccountAuth;

/** Resets a forgotten password with phone, SMS code (scene 3) and the new password. */
public final class AccountForgetPasswordActivity extends BaseActivity<ActivityAccountForgetBinding> {

    /**
     * LoginService is obtained by casting the proxy that Proxys builds around a new AccountAuth,
     * so calls go through that proxy.
     */
    private final LoginService proxy = (LoginService) Proxys.build(new AccountAuth()).getProxy();
    /**
     * Null until the code button has been used; leave() checks for that.
     */
    private CountDown countDown;

    @Override
    protected void initViews() {
        binding.forgetTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.forgetTitle.titleName.setText("忘记密码");
        binding.forgetTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.forgetTitle.titleResultImage.setOnClickListener(v -> leave());
        binding.forgetGetCode.setOnClickListener(v -> {
            // Acts only when Idle.isClick(500L) returns true.
            if (Idle.isClick(500L)) {
                // Scene 3 is the forgotten-password code. Each tap replaces the stored countdown
                // with the new one.
                countDown = proxy.startVerifyCountdown(binding.forgetGetCode, text(binding.forgetPhone), 3);
            }
        });
        binding.forgetSubmit.setOnClickListener(v -> {
            if (Idle.isClick(1000L)) {
                // Runs onReset only through the callback, so a failed reset keeps the screen open.
                proxy.resetPassword(text(binding.forgetPhone), text(binding.forgetPass),
                        text(binding.forgetVerificationCode), this::onReset);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Trims surrounding spaces, so a phone typed as " 138... " is sent without them.
     */
    private static String text(android.widget.TextView view) {
        return view.getText().toString().trim();
    }

    private void onReset() {
        BaseApplication.toaster.setMsg("密码已重置").showSuccess();
        leave();
    }

    private void leave() {
        // Ends the countdown before finishing, whether leaving by the back icon or after a
        // successful reset.
        if (countDown != null) countDown.onFinish();
        finish();
    }
}
