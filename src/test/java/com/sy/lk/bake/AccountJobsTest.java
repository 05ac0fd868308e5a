/*
 * Drives the account flows through real screens under Robolectric. It opens DeviceMainActivity,
 * follows the started intents to each account screen, types into fields and taps buttons. It then
 * checks the outcome in the values stored in mmkv, in the dialogs and toasts shown, and in logins
 * sent with post. Taps are paced by wall clock and main-looper time so that the screens'
 * double-tap guards let each one through. Tests that change an account create their own number
 * through signInNew, and several flows also check that no logged line carries a password
 * parameter.
 */
package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.lk.bake.activity.controls.AboutUsActivity;
import com.sy.lk.bake.activity.controls.AccountForgetPasswordActivity;
import com.sy.lk.bake.activity.controls.AccountLoginActivity;
import com.sy.lk.bake.activity.controls.AccountRegisterActivity;
import com.sy.lk.bake.activity.controls.AccountVerificationLoginActivity;
import com.sy.lk.bake.activity.controls.ControlCenterActivity;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;
import com.sy.lk.bake.activity.controls.FeedbackActivity;
import com.sy.lk.bake.activity.controls.PrivacyPolicyActivity;
import com.sy.lk.bake.activity.controls.UpdatePhoneActivity;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import standin.BackendStandIn;

/** The account jobs, each from the launcher as a user taps through. */
public class AccountJobsTest extends AppTest {

    /**
     * Advances the main looper's clock by millis without waiting in real time, running the posted
     * and delayed tasks that fall due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the send-code button and returns the new code the stand-in sent to the phone. */
    private static String sendCode(Activity screen, int button, String phone) throws Exception {
        // Remembers the previous code so the wait ends only when a new one arrives. Otherwise a
        // code left over from an earlier request would be returned at once.
        String before = standIn.lastCode(phone);
        tap(screen.findViewById(button));
        settle(() -> standIn.lastCode(phone) != null && !standIn.lastCode(phone).equals(before));
        return standIn.lastCode(phone);
    }

    /**
     * Wall-clock time of the previous tap, shared by every tap in the run.
     */
    private static long lastTap;

    /** A tap after the screens' double-tap guards (up to 1 s of wall time) have let go. */
    protected static void tap(View view) {
        // For example, a tap 300 ms after the last one sleeps 750 ms, and a tap 2 s after it
        // sleeps 0. Taps are therefore always at least 1050 ms apart in wall time.
        sleep(Math.max(0, lastTap + 1050 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        // Runs 1100 ms of looper time first so that work delayed by the previous tap has run.
        // performClick must report that a click listener was called, and the 100 ms afterwards
        // runs what the click posted.
        idle(1100);
        assertTrue(view.performClick());
        idle(100);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Builds the screen that this one started, checking it is the expected one. */
    private static <A extends Activity> A follow(Activity from, Class<A> screen) {
        // Takes the next intent from the shadow's queue of started activities, so each call to
        // follow uses up one start. It fails if nothing was started or if another screen was
        // started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the activity from that same intent, so its extras reach the new screen, and takes
        // it through setup.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Whether the screen was started since the last look (other starts are passed over). */
    private static boolean started(Activity from, Class<?> screen) {
        // Drains the queue up to and including the match. Starts before the match are dropped, and
        // a later follow sees only what remains.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    private static DeviceMainActivity launch() {
        return Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
    }

    /** The login screen, as the launcher opens it with consent given but no session. */
    private static AccountLoginActivity loginScreen() {
        // Consent must be stored before the launch, because follow expects the launcher to start
        // the login screen at once.
        BaseApplication.mmkv.encode("protocol", "protocol");
        DeviceMainActivity main = launch();
        return follow(main, AccountLoginActivity.class);
    }

    /** A new account registered by another phone, then signed in here. */
    private static void signInNew(String phone) throws Exception {
        // Uses post directly instead of the screens. It asks for a code, registers with the last
        // code standIn holds for the phone, then logs in to read the uid.
        post("domain3", "op", "sendCode", "phone", phone, "scene", "1");
        post("domain3", "op", "register", "phone", phone, "password", "654321", "code", standIn.lastCode(phone));
        String uid = post("domain3", "op", "loginPassword", "phone", phone, "password", "654321").get("u").getAsString();
        BaseApplication.mmkv.encode("protocol", "protocol");
        // With consent and a uid stored, the next launch opens the device list already signed in.
        BaseApplication.mmkv.encode(KeyId.UID, uid);
    }

    private static int loginCode(String phone, String password) throws Exception {
        // Returns the login's result code instead of failing, so tests can assert 0 after an
        // account is made or changed and 1 after it is cancelled.
        return post("domain3", "op", "loginPassword", "phone", phone, "password", password).get("c").getAsInt();
    }

    /** Opens the settings menu from the device list's title and taps the entry at pos. */
    private static void menu(DeviceMainActivity main, int pos) throws Exception {
        tap(main.findViewById(R.id.title_more_image));
        // The settings menu is a popup window, not a dialog, so its entries are reached through
        // the latest popup's content view. pos counts its children from 0.
        ViewGroup entries = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(entries.getChildAt(pos));
    }

    /** Whether a request's parameters with a password went to the log. */
    private static boolean passwordLogged() {
        // Searches every captured log line for a password= parameter, which is how a password
        // would appear in logged form or query parameters.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg != null && item.msg.contains("password="));
    }

    private static void dialogTap(int id) throws Exception {
        // Always uses the newest dialog, so it must run before any other dialog opens.
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void logInWithPassword() throws Exception {
        AccountLoginActivity login = loginScreen();
        type(login, R.id.login_phone, BackendStandIn.DEMO_PHONE);
        type(login, R.id.login_pass, "000000");
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        // A wrong password comes first: the toast must appear before the right password is tried.
        tap(login.findViewById(R.id.login_submit));
        awaitToast("密码错误");

        type(login, R.id.login_pass, BackendStandIn.DEMO_PASSWORD);
        tap(login.findViewById(R.id.login_submit));
        // started drains the intents, so any other screens the login starts before the device list
        // are passed over.
        settle(() -> started(login, DeviceMainActivity.class));
        // The phone is stored after login, and the final check below relies on it.
        assertEquals(BackendStandIn.DEMO_PHONE, BaseApplication.mmkv.decodeString(KeyId.MOBILE));
        assertFalse(passwordLogged());

        // Signed out again: the next login screen offers the remembered phone.
        BaseApplication.mmkv.encode(KeyId.UID, "logout");
        // loginScreen launches the device list again, so this login screen is a new one that reads
        // the stored phone.
        assertEquals(BackendStandIn.DEMO_PHONE, ((TextView) loginScreen().findViewById(R.id.login_phone)).getText().toString());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        AccountLoginActivity login = loginScreen();
        tap(login.findViewById(R.id.login_verificationCode));
        AccountVerificationLoginActivity screen = follow(login, AccountVerificationLoginActivity.class);
        type(screen, R.id.verification_phone, BackendStandIn.DEMO_PHONE);
        String code = sendCode(screen, R.id.verification_get_code, BackendStandIn.DEMO_PHONE);
        TextView getCode = screen.findViewById(R.id.verification_get_code);
        // While the countdown runs, the send button is disabled and its label ends in s.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s"));

        type(screen, R.id.verification_verification_code, code);
        ((CheckBox) screen.findViewById(R.id.verification_cb)).setChecked(true);
        tap(screen.findViewById(R.id.verification_submit));
        settle(() -> started(screen, DeviceMainActivity.class));
        // The stored uid must now be 32 characters long, so the logout value no longer holds.
        assertEquals(32, BaseApplication.mmkv.decodeString(KeyId.UID).length());
    }

    @Test
    public void register() throws Exception {
        String phone = "13700000003";
        AccountLoginActivity login = loginScreen();
        tap(login.findViewById(R.id.login_account_register));
        AccountRegisterActivity screen = follow(login, AccountRegisterActivity.class);
        type(screen, R.id.register_phone, phone);
        type(screen, R.id.register_verificationCode, sendCode(screen, R.id.register_getCode, phone));
        type(screen, R.id.register_pass, "abc123");
        tap(screen.findViewById(R.id.register_submit));
        // The register screen finishes itself on success, and the login that follows shows the new
        // password works.
        settle(screen::isFinishing);
        assertEquals(0, loginCode(phone, "abc123"));
        assertFalse(passwordLogged());
    }

    @Test
    public void resetPassword() throws Exception {
        String phone = "13700000004";
        signInNew(phone);
        // The account is signed out after it is created, so the launcher opens the login screen.
        BaseApplication.mmkv.encode(KeyId.UID, "logout");
        AccountLoginActivity login = loginScreen();
        tap(login.findViewById(R.id.login_forgetPass));
        AccountForgetPasswordActivity screen = follow(login, AccountForgetPasswordActivity.class);
        type(screen, R.id.forget_phone, phone);
        type(screen, R.id.forget_verificationCode, sendCode(screen, R.id.forget_getCode, phone));
        type(screen, R.id.forget_pass, "new123");
        tap(screen.findViewById(R.id.forget_submit));
        settle(screen::isFinishing);
        assertEquals(0, loginCode(phone, "new123"));
        assertFalse(passwordLogged());
    }

    @Test
    public void privacyPolicy() throws Exception {
        AccountLoginActivity login = loginScreen();
        tap(login.findViewById(R.id.login_privacy));
        PrivacyPolicyActivity policy = follow(login, PrivacyPolicyActivity.class);
        idle(200);
        WebView web = findWebView(policy.getWindow().getDecorView());
        // The policy page must have loaded a URL ending in policy/index.html, and the back key
        // must then finish the activity.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("policy/index.html"));
        policy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(policy.isFinishing());

        tap(login.findViewById(R.id.login_verificationCode));
        AccountVerificationLoginActivity code = follow(login, AccountVerificationLoginActivity.class);
        // The SMS login screen has its own privacy link, which must start the policy screen too.
        tap(code.findViewById(R.id.verification_privacy));
        assertTrue(started(code, PrivacyPolicyActivity.class));

        signIn();
        DeviceMainActivity main = launch();
        // Entry 0 of the signed-in settings menu also opens the policy.
        menu(main, 0);
        assertTrue(started(main, PrivacyPolicyActivity.class));
    }

    /**
     * Searches the view tree depth first for the first WebView and returns null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void changePhone() throws Exception {
        String phone = "13700000006", newPhone = "13700000016";
        signInNew(phone);
        DeviceMainActivity main = launch();
        menu(main, 1);
        UpdatePhoneActivity screen = follow(main, UpdatePhoneActivity.class);
        type(screen, R.id.phone_mobile, newPhone);
        type(screen, R.id.phone_code, sendCode(screen, R.id.phone_get_code, newPhone));
        type(screen, R.id.phone_pass, "654321");
        tap(screen.findViewById(R.id.phone_submit));
        settle(() -> dialogShows("手机号修改成功，请重新登录"));
        // After the success dialog, 4 s of looper time lets the delayed sign-out run. The uid
        // becomes logout and the screen finishes.
        idle(4000);
        assertEquals("logout", BaseApplication.mmkv.decodeString(KeyId.UID));
        assertTrue(screen.isFinishing());
        // The password is unchanged, so the new phone must log in with it.
        assertEquals(0, loginCode(newPhone, "654321"));
        assertFalse(passwordLogged());
    }

    @Test
    public void feedback() throws Exception {
        signIn();
        DeviceMainActivity main = launch();
        menu(main, 3);
        FeedbackActivity screen = follow(main, FeedbackActivity.class);
        type(screen, R.id.feedback_title_name, "温度不准");
        type(screen, R.id.feedback_content, "2号烤房湿球读数偏高");
        // The submit action is the title bar's text button.
        tap(screen.findViewById(R.id.title_more_text));
        // the countdown dialog (its texts are blank in the code)
        settle(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_timing_animation) != null);
        // The screen stays open while the countdown dialog shows, and 4 s of looper time lets it
        // close the screen.
        assertFalse(screen.isFinishing());
        idle(4000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelAccount() throws Exception {
        String phone = "13700000008";
        signInNew(phone);
        DeviceMainActivity main = launch();
        menu(main, 2);
        // Entry 2 asks for confirmation first, and a second dialog then takes the password.
        dialogTap(R.id.dialog_affirm);
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.password_text_id)).setText("654321");
        tap(password.findViewById(R.id.confirm_btn_id));
        settle(() -> dialogShows("账号注销成功"));
        idle(3000);
        assertTrue(started(main, AccountLoginActivity.class));
        assertEquals("logout", BaseApplication.mmkv.decodeString(KeyId.UID));
        // The cancelled account now fails to log in, with code 1.
        assertEquals(1, loginCode(phone, "654321"));
    }

    @Test
    public void logOutAndExit() throws Exception {
        signIn();
        DeviceMainActivity main = launch();
        menu(main, 4);
        dialogTap(R.id.dialog_affirm);
        // Entry 4 signs out: after confirming, the login screen starts and the uid reads logout.
        assertTrue(started(main, AccountLoginActivity.class));
        assertEquals("logout", BaseApplication.mmkv.decodeString(KeyId.UID));

        // Entry 5 exits the app.
        menu(main, 5);
        SecurityManager before = System.getSecurityManager();
        // Stays -1 if no exit is asked for, so the final assert fails in that case.
        int[] status = {-1};
        // checkExit records the status and throws, so System.exit cannot end the test JVM.
        // checkPermission allows everything else, including putting the old manager back in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) { // the exit is asked for with this status
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            dialogTap(R.id.dialog_affirm);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
    }

    @Test
    public void aboutUs() throws Exception {
        signIn();
        DeviceMainActivity main = launch();
        // Runs 300 ms of looper time on each check until the settings view has been added.
        settle(() -> {
            idle(300);
            return main.findViewById(R.id.tv_settings) != null;
        });
        tap(main.findViewById(R.id.tv_settings));
        ControlCenterActivity center = follow(main, ControlCenterActivity.class);
        tap(center.findViewById(R.id.title_more));
        AboutUsActivity about = follow(center, AboutUsActivity.class);
        // The about screen must show V1.0 as its version.
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        // The update log: its title bar and three rows, each with the version and its notes.
        tap(about.findViewById(R.id.updateLog));
        idle(100);
        View log = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(showsLaidOut(log, "更新日志"));
        RecyclerView rows = log.findViewById(R.id.logList);
        // Exactly three rows must be laid out, and each must show both the version and its notes.
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(showsLaidOut(rows.getChildAt(i), "V1.0") && showsLaidOut(rows.getChildAt(i), "首个版本发布"));
        }
    }

    /** The checks the login and register screens run before anything is sent. */
    @Test
    public void accountInputChecks() throws Exception {
        AccountLoginActivity login = loginScreen();
        type(login, R.id.login_phone, BackendStandIn.DEMO_PHONE);
        tap(login.findViewById(R.id.login_submit));
        // Without the consent checkbox ticked, submit only shows a toast.
        awaitToast("请先阅读并同意隐私政策");
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        type(login, R.id.login_phone, "");
        tap(login.findViewById(R.id.login_submit));
        awaitToast("请输入手机号");
        // Ten digits fails the phone format check.
        type(login, R.id.login_phone, "1380000000");
        tap(login.findViewById(R.id.login_submit));
        awaitToast("请输入正确的手机号码");

        tap(login.findViewById(R.id.login_account_register));
        AccountRegisterActivity register = follow(login, AccountRegisterActivity.class);
        type(register, R.id.register_phone, "13700000009");
        // A five-digit code fails the code check, and six digits with no password then fails on
        // the password.
        type(register, R.id.register_verificationCode, "12345");
        tap(register.findViewById(R.id.register_submit));
        awaitToast("请输入正确的验证码");
        type(register, R.id.register_verificationCode, "123456");
        tap(register.findViewById(R.id.register_submit));
        awaitToast("请输入密码");
        // the server refuses a code it never sent
        type(register, R.id.register_pass, "abc123");
        tap(register.findViewById(R.id.register_submit));
        awaitToast("验证码错误");
        // After the server refuses, the register screen stays open.
        assertFalse(register.isFinishing());
    }

    /** The checks of the signed-in account screens, and the server's refusals. */
    @Test
    public void signedInChecks() throws Exception {
        signIn();
        DeviceMainActivity main = launch();
        menu(main, 3);
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        tap(feedback.findViewById(R.id.title_more_text));
        awaitToast("请输入意见标题");

        menu(main, 1);
        UpdatePhoneActivity phone = follow(main, UpdatePhoneActivity.class);
        // Starts with 2, and the screen refuses it before anything is sent.
        type(phone, R.id.phone_mobile, "23700000000");
        tap(phone.findViewById(R.id.phone_submit));
        awaitToast("请输入有效手机号码");
        type(phone, R.id.phone_mobile, "13700000010");
        // This request is well formed but has a wrong password, so the server answers with the
        // password error.
        type(phone, R.id.phone_pass, "000000");
        type(phone, R.id.phone_code, "123456");
        tap(phone.findViewById(R.id.phone_submit));
        awaitToast("密码错误");

        menu(main, 2);
        dialogTap(R.id.dialog_affirm);
        Dialog password = ShadowDialog.getLatestDialog();
        // Confirming with an empty password only shows a toast.
        tap(password.findViewById(R.id.confirm_btn_id));
        awaitToast("请输入登陆密码");
        ((TextView) password.findViewById(R.id.password_text_id)).setText("000000");
        tap(password.findViewById(R.id.confirm_btn_id));
        awaitToast("密码错误");
        // The demo account must still log in with its password, so the failed attempts did not
        // cancel it.
        assertEquals(0, loginCode(BackendStandIn.DEMO_PHONE, BackendStandIn.DEMO_PASSWORD));
    }
}
