/*
 * Runs the phone-number account flows: password login, verification-code login, registration,
 * password reset, and the countdown that gates requesting a code. Each public LoginService method
 * passes its arguments in a lambda to This.delay. The matching private submit method checks the
 * inputs in a fixed order. On the first failure it shows a warning toast and sends nothing;
 * otherwise it builds a map through RequestSigner and posts it to BaseApplication.domain3(). The
 * response is judged by its "c" code, where 0 means success and anything else shows the "e" text
 * as an error toast. The two login paths also show a progress dialog while posting and store the
 * account in BaseApplication.mmkv on success.
 */
package app.account;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Regular;
import com.lorretec.reduce.tools.This;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;
import java.util.Objects;

import service.LoginService;

import app.dialog.RequestSigner;
import app.dialog.DialogHelper;

import com.google.gson.JsonObject;

public final class AccountAuth implements LoginService {
    /**
     * 重置密码处理
     */
    private static void handleResetPasswordResult(AccountAuth.SuccessCallback callback, JsonObject res) {
        Toasts.i("忘记密码数据", res);
        // Only a "c" of 0 counts as success and fires the callback. The callback may be null and
        // is then skipped; any other code shows the server text under "e" as an error toast.
        if (res.get("c").getAsInt() == 0) {
            if (callback != null) callback.onSuccess();
        } else {
            BaseApplication.toaster.setMsg(res.get("e")).showError();
        }
    }

    /**
     * 提交密码重置
     */
    private static void submitPasswordReset(String account, String verifyCode, String newPassword, AccountAuth.SuccessCallback callback) {
        // Checks stop at the first failure. Spaces are tested before the format, so "138 0000"
        // gets the space message rather than the format one.
        if (account.contains(" ")) {
            BaseApplication.toaster.setMsg("手机号码不能含有空格").showWarning();
        } else if (!Regular.isMobile(account)) {
            BaseApplication.toaster.setMsg("请输入正确的手机号码").showWarning();
        } else if (!Regular.isPostcode(verifyCode)) {
            BaseApplication.toaster.setMsg("请输入正确的验证码").showWarning();
        } else if (newPassword.equals("")) {
            BaseApplication.toaster.setMsg("新密码不能为空").showWarning();
        } else if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        } else {
            // RequestSigner takes the new password before the code, the reverse of this method's
            // own parameter order.
            Map<String, Object> map = RequestSigner.resetPasswordParams(account, newPassword, verifyCode);
            // No progress dialog is shown for a reset; the reply is handled entirely in
            // handleResetPasswordResult.
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, res -> handleResetPasswordResult(callback, res));
        }
    }

    /**
     * 密码登录结果处理
     */
    private static void handlePasswordLoginResult(String account, AccountAuth.SuccessCallback callback,
                                                  ConfigurableDialog dialog, JsonObject res) {
        Toasts.i("账号密码登录数据", res);
        if (res.get("c").getAsInt() == 0) {
            // The account as typed, plus "u" and "r" from the reply, are stored under mobile, uid
            // and role before the callback fires, so the callback can already read them.
            BaseApplication.mmkv.encode("mobile", account);
            BaseApplication.mmkv.encode("uid", res.get("u").getAsString());
            BaseApplication.mmkv.encode("role", res.get("r").getAsString());
            if (callback != null) callback.onSuccess();
        } else {
            BaseApplication.toaster.setMsg(res.get("e")).showError();
        }
        // The dialog is cancelled on both branches, so the spinner closes on a failed login too.
        dialog.cancel();
    }

    /**
     * 开始密码登录
     */
    private static void startPasswordLogin(String account, FragmentActivity activity, String password, AccountAuth.SuccessCallback callback) {
        // This path checks neither for spaces nor for an empty password before posting, unlike
        // registration and verification login.
        if (account.equals("")) {
            BaseApplication.toaster.setMsg("请输入手机号").showWarning();
        } else if (!Regular.isMobile(account)) {
            BaseApplication.toaster.setMsg("请输入正确的手机号码").showWarning();
        } else if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        } else {
            // The dialog is created only after validation passes, so rejected input never shows a
            // spinner. The same instance goes to the result handler, which cancels it.
            ConfigurableDialog dialog = DialogHelper.showProgress(activity, "登录中...");
            dialog.show();
            Map<String, Object> map = RequestSigner.loginPasswordParams(account, password);
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, res ->
                    handlePasswordLoginResult(account, callback, dialog, res));
        }
    }

    /**
     * 注册结果处理
     */
    private static void handleRegisterResult(AccountAuth.SuccessCallback callback, JsonObject res) {
        Toasts.i("账号注册数据", res);
        if (res.get("c").getAsInt() == 0) {
            if (callback != null) callback.onSuccess();
        } else {
            BaseApplication.toaster.setMsg(res.get("e")).showError();
        }
    }

    /**
     * 提交注册
     */
    private static void submitRegistration(String account, String verifyCode, String password, AccountAuth.SuccessCallback callback) {
        if (account.equals("")) {
            BaseApplication.toaster.setMsg("请输入手机号").showWarning();
        } else if (account.contains(" ")) {
            BaseApplication.toaster.setMsg("手机号码不能含有空格").showWarning();
        } else if (!Regular.isMobile(account)) {
            BaseApplication.toaster.setMsg("请输入正确的手机号码").showWarning();
        } else if (!Regular.isPostcode(verifyCode)) {
            BaseApplication.toaster.setMsg("请输入正确的验证码").showWarning();
        } else if (password.equals("")) {
            BaseApplication.toaster.setMsg("请输入密码").showWarning();
        } else if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        } else {
            Map<String, Object> map = RequestSigner.registerParams("", account, password, verifyCode, 0);
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, res -> handleRegisterResult(callback, res));
        }
    }

    /**
     * 验证码登录结果处理
     */
    private static void handleVerifyLoginResult(String account, AccountAuth.SuccessCallback callback,
                                                ConfigurableDialog dialog, JsonObject res) {
        Toasts.i("账号验证码登录数据", res);
        if (res.get("c").getAsInt() == 0) {
            BaseApplication.mmkv.encode("mobile", account);
            BaseApplication.mmkv.encode("uid", res.get("u").getAsString());
            BaseApplication.mmkv.encode("role", res.get("r").getAsString());
            if (callback != null) callback.onSuccess();
        } else {
            BaseApplication.toaster.setMsg(res.get("e")).showError();
        }
        dialog.cancel();
    }

    /**
     * 提交验证码登录
     */
    private static void submitVerifyLogin(String account, String verifyCode, FragmentActivity activity, AccountAuth.SuccessCallback callback) {
        // The checks match registration except the password one: empty, spaces, format, code,
        // network.
        if (Objects.equals(account, "")) {
            BaseApplication.toaster.setMsg("请输入手机号").showWarning();
        } else if (account.contains(" ")) {
            BaseApplication.toaster.setMsg("手机号码不能含有空格").showWarning();
        } else if (!Regular.isMobile(account)) {
            BaseApplication.toaster.setMsg("请输入正确的手机号码").showWarning();
        } else if (!Regular.isPostcode(verifyCode)) {
            BaseApplication.toaster.setMsg("请输入正确的验证码").showWarning();
        } else if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        } else {
            ConfigurableDialog dialog = DialogHelper.showProgress(activity, "登录中...");
            dialog.show();
            Map<String, Object> map = RequestSigner.loginCodeParams(account, verifyCode);
            // The request parameters are logged before sending; the password login does not log
            // its map.
            Toasts.i("账号验证码登录参数", map);
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, res ->
                    handleVerifyLoginResult(account, callback, dialog, res));
        }
    }

    /**
     * 开始倒计时
     */
    @Override
    public <T extends TextView> CountDown startVerifyCountdown(T target, String account, int interval) {
        // The same checks as verification login, minus the code check. Every failure returns null,
        // so a caller must null-check the CountDown before using it.
        if (account.equals("")) {
            BaseApplication.toaster.setMsg("请输入手机号").showWarning();
            return null;
        } else if (account.contains(" ")) {
            BaseApplication.toaster.setMsg("手机号码不能含有空格").showWarning();
            return null;
        } else if (!Regular.isMobile(account)) {
            BaseApplication.toaster.setMsg("请输入正确的手机号码").showWarning();
            return null;
        } else if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
            return null;
        } else {
            // Only a number that passed every check reaches DialogHelper.startCodeCountDown, and
            // its CountDown is returned unchanged.
            return DialogHelper.startCodeCountDown(target, account, interval);
        }
    }

    /**
     * This method and the three after it only hand a lambda to This.delay with 5L and return
     * nothing. Validation toasts, dialogs and the callback all come from inside that lambda.
     */
    @Override
    public void loginByVerifyCode(FragmentActivity activity, String phoneNum, String verifyCode, AccountAuth.SuccessCallback callback) {
        This.delay(() -> submitVerifyLogin(phoneNum, verifyCode, activity, callback), 5L);
    }

    @Override
    public void resetPassword(String phoneNum, String password, String verifyCode, AccountAuth.SuccessCallback callback) {
        // The parameters arrive as password then code, but submitPasswordReset takes the code
        // first, so the lambda reorders them.
        This.delay(() -> submitPasswordReset(phoneNum, verifyCode, password, callback), 5L);
    }

    @Override
    public void registerAccount(String phoneNum, String password, String verifyCode, AccountAuth.SuccessCallback callback) {
        // As with reset, password and verifyCode swap places when forwarded to submitRegistration.
        This.delay(() -> submitRegistration(phoneNum, verifyCode, password, callback), 5L);
    }

    @Override
    public void loginByPassword(FragmentActivity activity, String phoneNum, String password, AccountAuth.SuccessCallback callback) {
        This.delay(() -> startPasswordLogin(phoneNum, activity, password, callback), 5L);
    }

    /**
     * Fired only when "c" is 0 and carries no data. After a login, mobile, uid and role are
     * already stored when it runs.
     */
    public interface SuccessCallback {
        void onSuccess();
    }
}
