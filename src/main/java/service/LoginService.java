/*
 * Declares the account operations: a verification-code countdown bound to a TextView, login by
 * code or by password, registration, and password reset. All but the countdown report through
 * AccountAuth.SuccessCallback; the countdown returns its CountDown.
 */
package service;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.reduce.tools.CountDown;

import app.account.AccountAuth;

/** Account jobs: SMS code, the two logins, registration and password reset. */
public interface LoginService {
    <T extends TextView> CountDown startVerifyCountdown(T target, String account, int interval);

    /**
     * Of the four calls, only the two logins take a FragmentActivity.
     */
    void loginByVerifyCode(FragmentActivity activity, String phoneNum, String verifyCode, AccountAuth.SuccessCallback callback);

    void resetPassword(String phoneNum, String password, String verifyCode, AccountAuth.SuccessCallback callback);

    void registerAccount(String phoneNum, String password, String verifyCode, AccountAuth.SuccessCallback callback);

    void loginByPassword(FragmentActivity activity, String phoneNum, String password, AccountAuth.SuccessCallback callback);
}
