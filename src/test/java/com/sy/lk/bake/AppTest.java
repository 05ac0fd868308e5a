package com.sy.lk.bake;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.BackendStandIn;

/**
 * Runs the app under Robolectric against a fresh backend stand-in per test class; the app reaches it
 * through the "bake.backend" setting that its JNI library reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStandIn standIn;

    @BeforeClass
    public static void startStandIn() {
        standIn = BackendStandIn.start(0);
        System.setProperty("bake.backend", "http://127.0.0.1:" + standIn.port());
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the main looper, its clock going on (delayed posts run), until the condition holds; fails after about 15 s. */
    protected static void settle(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("condition not met in time", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
    }

    protected static void awaitToast(String text) {
        settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static long lastTap;

    /**
     * A tap once the app's double-tap guards (500 ms of real time) have let go, then a turn of the main
     * looper (ButterKnife takes the next tap only after it).
     */
    protected static void tap(View view) {
        sleep(Math.max(0, lastTap + 600 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a text view under the root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        return shows(root, text, false);
    }

    /** Whether a text view under the root shows this text, laid out wider and taller than zero. */
    protected static boolean showsLaidOut(View root, String text) {
        return shows(root, text, true);
    }

    private static boolean shows(View root, String text, boolean laidOut) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && (!laidOut || root.getWidth() > 0 && root.getHeight() > 0)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text, laidOut)) return true;
            }
        }
        return false;
    }

    /** Whether the latest dialog is showing with this text. */
    protected static boolean dialogShows(String text) {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && shows(latest.getWindow().getDecorView(), text);
    }

    /** The launcher's list row of the named device, scrolling down to it; null when the list has none. */
    protected static View row(DeviceMainActivity main, String name) {
        RecyclerView list = main.rvView.findViewById(com.lorretec.view.R.id.pagination);
        View row = null;
        for (int tries = 0; row == null && tries < 10; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), name)) row = list.getChildAt(i);
            if (row == null) list.scrollBy(0, 300);
        }
        return row;
    }

    /** Sends one operation to the stand-in outside the app, as another phone would. */
    protected static JsonObject post(String domain, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + standIn.port() + "/" + domain)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Gives privacy consent and stores a live session of the demo account, as a login would. */
    protected static String signIn() throws Exception {
        String uid = post("domain3", "op", "loginPassword", "phone", BackendStandIn.DEMO_PHONE,
                "password", BackendStandIn.DEMO_PASSWORD).get("u").getAsString();
        BaseApplication.mmkv.encode("protocol", "protocol");
        BaseApplication.mmkv.encode(KeyId.MOBILE, BackendStandIn.DEMO_PHONE);
        BaseApplication.mmkv.encode(KeyId.UID, uid);
        return uid;
    }
}
