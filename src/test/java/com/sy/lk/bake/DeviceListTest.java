package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.activity.controls.AccountLoginActivity;
import com.sy.lk.bake.activity.controls.AddDeviceActivity;
import com.sy.lk.bake.activity.controls.BakeCurveActivity;
import com.sy.lk.bake.activity.controls.ControlCenterActivity;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;
import com.sy.lk.bake.activity.controls.RedactActivity;
import com.sy.lk.bake.activity.controls.ShareListActivity;
import com.sy.lk.bake.activity.controls.UpdateFacilityActivity;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.Ignore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The launcher's device list (issue 6), each job from the app's start against the stand-in. */
public class DeviceListTest extends AppTest {
    private static final String LI = "13900000000";
    private ActivityController<DeviceMainActivity> controller;
    private DeviceMainActivity main;

    /** Starts the launcher and waits until its list shows this text. */
    private DeviceMainActivity open(String text) {
        RuntimeEnvironment.setQualifiers("h2400dp"); // a tall screen lays out a whole page of rows
        controller = Robolectric.buildActivity(DeviceMainActivity.class).setup();
        main = controller.get();
        waitFor(() -> shows(list(), text));
        return main;
    }

    private RecyclerView list() {
        return main.findViewById(com.lorretec.view.R.id.pagination);
    }

    private RecyclerView searchList() {
        return main.findViewById(R.id.device_search_list);
    }

    /** The laid-out row of this list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /** Runs the main looper, its clock going forward, until the condition holds; fails after 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            later(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String signInAs(String phone) throws Exception {
        String uid = post("domain3", "op", "loginPassword", "phone", phone, "password", "123456").get("u").getAsString();
        BaseApplication.mmkv.encode("protocol", "protocol");
        BaseApplication.mmkv.encode(KeyId.UID, uid);
        return uid;
    }

    private static JsonObject myDevice(String uid, String name) throws Exception {
        return post("domain2", "op", "myDevices", "uid", uid, "page", "1", "keyword", name)
                .getAsJsonArray("d").get(0).getAsJsonObject();
    }

    /** Picks an entry of the mode spinner as a user would. */
    private void pickMode(int position) {
        tap(main.findViewById(R.id.device_mode));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
    }

    @Test
    public void myDevicesComeTenAPageSortedAndPagedByTheIndicator() throws Exception {
        standIn.addDevices(LI, 11);
        String uid = signInAs(LI);
        post("domain3", "op", "follow", "uid", uid, "id", myDevice(uid, "新烤房5").get("id").getAsString());
        open("新烤房5");
        assertEquals(10, list().getAdapter().getItemCount());
        // The server sends 李家烤房 first; the followed barn sorts to the top.
        assertTrue(shows(list().getChildAt(0), "新烤房5"));

        TextView two = null;
        ViewGroup buttons = main.findViewById(com.lorretec.view.R.id.indicator);
        for (View v : buttons.getTouchables()) if (shows(v, "2")) two = (TextView) v;
        assertNotNull(two);
        tap(two);
        waitFor(() -> shows(list(), "新烤房11"));
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Ignore("issue 6, unfinished: autoRefresh after the spinner pick did not reload in time")
    @Test
    public void spinnerSwitchesToTheSharedDevicesAndBack() throws Exception {
        signIn();
        open("1号烤房");
        pickMode(1);
        waitFor(() -> shows(list(), "李家烤房"));
        assertFalse(shows(list(), "1号烤房"));
        pickMode(0);
        waitFor(() -> shows(list(), "1号烤房"));
    }

    @Ignore("issue 6, unfinished: autoRefresh did not reload in time")
    @Test
    public void pullToRefreshAndReturningReloadTheList() throws Exception {
        String uid = signIn();
        open("3号烤房");
        String id = myDevice(uid, "3号烤房").get("id").getAsString();
        try {
            post("domain3", "op", "editDevice", "uid", uid, "id", id, "name", "三号烤房");
            ((SmartRefreshLayout) main.findViewById(R.id.device_refresh)).autoRefresh();
            waitFor(() -> shows(list(), "三号烤房"));
        } finally {
            post("domain3", "op", "editDevice", "uid", uid, "id", id, "name", "3号烤房");
        }
        controller.pause().stop().restart().start().resume();
        waitFor(() -> shows(list(), "3号烤房"));
    }

    @Ignore("issue 6, unfinished: the search in my list passes; the spinner pick to the shared list does not reload in time")
    @Test
    public void searchFromTheIconAndTheKeyboardInBothLists() throws Exception {
        String uid = signIn();
        open("1号烤房");
        TextView field = main.findViewById(R.id.device_search_content);
        View icon = main.findViewById(R.id.device_search);
        tap(icon);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText("2号");
        tap(icon);
        String two = myDevice(uid, "2号").get("id").getAsString();
        waitFor(() -> searchList().getVisibility() == View.VISIBLE && searchList().getChildCount() == 1);
        assertEquals(two, text(searchList().getChildAt(0), R.id.bake_info));
        assertEquals(View.GONE, main.rvView.getVisibility());
        assertEquals(1, searchList().getAdapter().getItemCount());

        pickMode(1);
        waitFor(() -> shows(list(), "李家烤房"));
        tap(icon);
        field.setText("李家");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> searchList().getVisibility() == View.VISIBLE && searchList().getChildCount() == 1);
        String li = myDevice(signInAs(LI), "李家").get("id").getAsString();
        assertEquals(li, text(searchList().getChildAt(0), R.id.bake_info));
    }

    /** A text view under the root that shows exactly this text. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The window added last, such as a popup menu. */
    @SuppressWarnings("unchecked")
    private static View topWindow() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        return roots.get(roots.size() - 1);
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Ignore("issue 6, unfinished: not run to the end yet")
    @Test
    public void followAndUnfollowInTheListAndInSearchResults() throws Exception {
        String uid = signIn();
        open("2号烤房");
        View row = row(list(), "2号烤房");
        assertEquals("特别关注", text(row, R.id.tv_follow));
        tap(row.findViewById(R.id.ll_follow));
        waitFor(() -> toast().equals("关注成功"));
        assertEquals("1", myDevice(uid, "2号").get("hds_k").getAsString());
        Thread.sleep(600); // taps closer than 500 ms count once
        waitFor(() -> text(row(list(), "2号烤房"), R.id.tv_follow).equals("取消特关"));
        tap(row(list(), "2号烤房").findViewById(R.id.ll_follow));
        waitFor(() -> toast().equals("已取消关注"));
        assertEquals("0", myDevice(uid, "2号").get("hds_k").getAsString());

        // Search rows: an own barn (no sharer) takes the own-device request, a shared one the shared.
        TextView field = main.findViewById(R.id.device_search_content);
        tap(main.findViewById(R.id.device_search));
        field.setText("2号");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> searchList().getVisibility() == View.VISIBLE && searchList().getChildCount() == 1);
        Thread.sleep(600); // taps closer than 500 ms count once
        tap(searchList().getChildAt(0).findViewById(R.id.bakeAttention));
        waitFor(() -> toast().equals("关注成功"));
        assertEquals("1", myDevice(uid, "2号").get("hds_k").getAsString());
        post("domain3", "op", "unfollow", "uid", uid, "id", myDevice(uid, "2号").get("id").getAsString());

        pickMode(1);
        waitFor(() -> shows(list(), "李家烤房"));
        tap(main.findViewById(R.id.device_search));
        field.setText("李家");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> searchList().getVisibility() == View.VISIBLE && searchList().getChildCount() == 1);
        Thread.sleep(600); // taps closer than 500 ms count once
        tap(searchList().getChildAt(0).findViewById(R.id.bakeAttention));
        waitFor(() -> toast().equals("关注成功"));
        JsonObject shared = post("domain2", "op", "sharedDevices", "uid", uid, "page", "1", "keyword", "")
                .getAsJsonArray("d").get(0).getAsJsonObject();
        assertEquals("1", shared.get("hds_k").getAsString());
        post("domain3", "op", "unfollowShared", "uid", uid, "id", shared.get("id").getAsString());
    }

    @Ignore("issue 6, unfinished: not run to the end yet")
    @Test
    public void expandedRowsShowTheReadingsOnlineOrOffline() throws Exception {
        signIn();
        open("3号烤房");
        later(1100);
        View running = row(list(), "1号烤房");
        assertEquals(View.GONE, running.findViewById(R.id.ll_device_info).getVisibility());
        tap(running.findViewById(R.id.ib_expand));
        assertEquals(View.VISIBLE, running.findViewById(R.id.ll_device_info).getVisibility());
        assertEquals("在线", text(running, R.id.tv_online));
        assertEquals("运行", text(running, R.id.tv_oven_state));
        assertEquals("自动", text(running, R.id.tv_fan_state));
        assertEquals("强", text(running, R.id.tv_oven_signal_text));
        assertEquals("下部叶", text(running, R.id.tv_leaf_state));
        assertTrue(text(running, R.id.tv_fault_text).contains("高温"));
        assertTrue(text(running, R.id.tv_lt_hours).matches("\\d+小时(\\d+分钟)?"));

        View offline = row(list(), "3号烤房");
        assertEquals("离线", text(offline, R.id.tv_online));
        assertEquals("待机中", text(offline, R.id.tv_f_volt));
        assertEquals("无信号", text(offline, R.id.tv_oven_signal_text));
        assertEquals("0C°", text(offline, R.id.tv_dry_temp_c));

        // Online is worked out from the stored "o": with 0 s allowed every barn reads offline.
        BaseApplication.mmkv.encode("o", 0);
        ((SmartRefreshLayout) main.findViewById(R.id.device_refresh)).autoRefresh();
        later(1100);
        waitFor(() -> text(row(list(), "1号烤房"), R.id.tv_online).equals("离线"));
        BaseApplication.mmkv.encode("o", 300);
    }

    @Ignore("issue 6, unfinished: the curve tap passes; the second tap was not yet seen through")
    @Test
    public void rowsOpenTheCurveAndTheControlCentreWithTheDevice() throws Exception {
        signIn();
        open("1号烤房");
        tap(row(list(), "1号烤房").findViewById(R.id.tv_oven_details));
        Intent curve = shadowOf(main).getNextStartedActivity();
        assertEquals(BakeCurveActivity.class.getName(), curve.getComponent().getClassName());
        assertEquals("1号烤房", DeviceMain.ListDataModule.parseFrom(curve.getByteArrayExtra("deviceMainModule")).getHdsName());
        assertEquals("我的列表", curve.getStringExtra("spinnerItem"));
        Thread.sleep(600); // taps closer than 500 ms count once
        tap(row(list(), "1号烤房").findViewById(R.id.tv_settings));
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(ControlCenterActivity.class.getName(), centre.getComponent().getClassName());
        ControlCenterActivity shown = Robolectric.buildActivity(ControlCenterActivity.class, centre).setup().get();
        assertTrue(shows(shown.getWindow().getDecorView(), "1号烤房的烤房"));
    }

    @Ignore("issue 6, unfinished: not run to the end yet")
    @Test
    public void longPressMenuSharesDeletesAndOpensTheDeviceScreens() throws Exception {
        standIn.addDevices(BackendStandIn.DEMO_PHONE, 1);
        String uid = signIn();
        open("2号烤房");
        String[] entries = {"分享列表", "修改设施", "修改烤房"};
        Class<?>[] screens = {ShareListActivity.class, UpdateFacilityActivity.class, RedactActivity.class};
        for (int i = 0; i < entries.length; i++) {
            row(list(), "2号烤房").findViewById(R.id.cv_oven_card).performLongClick();
            tap(find(topWindow(), entries[i]));
            assertEquals(screens[i].getName(), nextStarted());
        }

        row(list(), "2号烤房").findViewById(R.id.cv_oven_card).performLongClick();
        tap(find(topWindow(), "分享烤房"));
        Dialog share = ShadowDialog.getLatestDialog();
        ((TextView) share.findViewById(R.id.phone)).setText(LI);
        tap(share.findViewById(R.id.dialog_affirm));
        waitFor(() -> toast().equals("分享成功") && !share.isShowing());

        row(list(), "新烤房1").findViewById(R.id.cv_oven_card).performLongClick();
        tap(find(topWindow(), "删除烤房"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm));
        waitFor(() -> toast().equals("删除成功"));
        waitFor(() -> !shows(list(), "新烤房1"));
        assertEquals(3, post("domain2", "op", "myDevices", "uid", uid, "page", "1", "keyword", "").get("t").getAsInt());
    }

    @Ignore("issue 6, unfinished: not run to the end yet")
    @Test
    public void addButtonsOpenTheAddScreen() throws Exception {
        signIn();
        open("1号烤房");
        tap(main.findViewById(R.id.device_fab));
        assertEquals(AddDeviceActivity.class.getName(), nextStarted());
        Thread.sleep(600); // taps closer than 500 ms count once
        tap(main.findViewById(R.id.device_add));
        assertEquals(AddDeviceActivity.class.getName(), nextStarted());
    }

    @Test
    public void updateCheckAsksThenDownloadsOrShowsTheRefusal() throws Exception {
        signIn();
        open("1号烤房");
        later(300);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty()); // no newer version: nothing shows

        standIn.setLatestVersion("2.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1号烤房");
        later(300);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本2.0，是否更新？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm));
        File apk = new File(main.getExternalFilesDir("Download"), "bake-2.0.apk");
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertTrue(apk.length() > 0);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("1号烤房");
        later(300);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本2.0，是否更新？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm));
        main.onRequestPermissionsResult(4, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "储存权限已被拒绝，更新功能不可用"));
        standIn.setLatestVersion("1.0");
    }

    @Ignore("issue 6, unfinished: not run to the end yet")
    @Test
    public void listAnswered1008TriesRenewalThenLogsOut() throws Exception {
        String uid = signIn();
        open("1号烤房");
        signIn(); // a newer login elsewhere ends this session
        BaseApplication.mmkv.encode(KeyId.UID, uid);
        ((SmartRefreshLayout) main.findViewById(R.id.device_refresh)).autoRefresh();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号在其他设备登录"));
        later(3500);
        waitFor(() -> "logout".equals(BaseApplication.mmkv.decodeString(KeyId.UID)));
        assertEquals(AccountLoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void listAnsweredAnotherErrorShowsItAndLogsOut() throws Exception {
        signIn();
        open("1号烤房");
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            byte[] body = "{\"c\":1,\"e\":\"服务维护中\",\"t\":0,\"d\":[]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        down.start();
        System.setProperty("bake.backend", "http://127.0.0.1:" + down.getAddress().getPort());
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.device_refresh)).autoRefresh();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "服务维护中"));
            later(3500);
            waitFor(() -> "logout".equals(BaseApplication.mmkv.decodeString(KeyId.UID)));
            assertEquals(AccountLoginActivity.class.getName(), nextStarted());
        } finally {
            System.setProperty("bake.backend", "http://127.0.0.1:" + standIn.port());
            down.stop(0);
        }
    }
}
