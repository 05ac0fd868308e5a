/*
 * Covers the launcher's first-run path and the session check: the consent dialog leading to login,
 * login when consent exists without a session, how BaseApplication.checkUidSigned routes the
 * server's answer, and that a screen whose binding cannot be inflated still closes.
 */
package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.sy.lk.bake.activity.controls.AccountLoginActivity;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

public class AppStartTest extends AppTest {

    /** A screen whose binding type is a type variable, so inflating its binding fails in onCreate. */
    public static class UnboundScreen<T extends ViewBinding> extends BaseActivity<T> {
        @Override
        protected void initViews() {
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * The class name of the next started activity, or null when none was started; reading it
     * removes it from the queue.
     */
    private static String startedBy(DeviceMainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentThenGoesToLogin() {
        // The application asked the stand-in for its configuration on attach.
        await(() -> BaseApplication.mmkv.decodeInt("o") == 300);

        // With no consent stored, building the launcher shows the consent dialog.
        DeviceMainActivity main = Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        // Accepting starts login and stores the consent flag read back below.
        consent.findViewById(R.id.confirm_btn_id).performClick();

        assertEquals(AccountLoginActivity.class.getName(), startedBy(main));
        assertEquals("protocol", BaseApplication.mmkv.decodeString("protocol"));
    }

    @Test
    public void withConsentButNoSessionGoesToLogin() {
        BaseApplication.mmkv.encode("protocol", "protocol");
        DeviceMainActivity main = Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
        assertEquals(AccountLoginActivity.class.getName(), startedBy(main));
    }

    @Test
    public void sessionRenewal() throws Exception {
        AtomicInteger renewed = new AtomicInteger();
        AtomicInteger elsewhere = new AtomicInteger();
        // Set once for the whole test; it counts successful checks.
        BaseApplication.setUidSignedListener(renewed::incrementAndGet);

        // A live session: code 0 keeps the uid and tells the listener.
        String uid = signIn();
        BaseApplication.checkUidSigned(elsewhere::incrementAndGet);
        await(() -> renewed.get() == 1);
        assertEquals(uid, BaseApplication.mmkv.decodeString(KeyId.UID));

        // A newer login elsewhere ends this session: any other code goes to the callback.
        signIn();
        // The second signIn replaced the session on the server, so putting the first uid back
        // makes this check run with a stale uid.
        BaseApplication.mmkv.encode(KeyId.UID, uid);
        BaseApplication.checkUidSigned(elsewhere::incrementAndGet);
        await(() -> elsewhere.get() == 1);

        // Signed out: nothing is sent.
        BaseApplication.mmkv.encode(KeyId.UID, "logout");
        BaseApplication.checkUidSigned(elsewhere::incrementAndGet);
        // Waits 300 ms of real time and then once more through await, giving any reply sent in
        // spite of the sign-out time to be counted.
        Thread.sleep(300);
        await(() -> true);
        // Each callback fired once, from the first two checks only.
        assertEquals(1, renewed.get());
        assertEquals(1, elsewhere.get());
    }

    @Test
    public void screenWhoseBindingFailsStillCloses() {
        // setup must get past the failed onCreate, and destroy must still run without an
        // exception.
        Robolectric.buildActivity(UnboundScreen.class).setup().destroy();
    }
}
