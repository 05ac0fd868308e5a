/*
 * Drives DeviceMainActivity under Robolectric against standIn, seeding barns, logins, follows and
 * shares through post(...) calls and then checking what the list, the search list, dialogs, toasts
 * and started intents show. Each test starts the launcher with open, which builds and sets up the
 * activity and waits with settle until a given name is listed. close runs after every test: it
 * waits for the refresh layout to go idle and then destroys the controller. The view helpers look
 * their views up on main at each call, so they follow a reopened launcher. Tests that change
 * shared settings (mmkv "o", the latest version, the bake.backend property) put them back in
 * finally blocks.
 */
package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sy.lk.bake.activity.controls.AccountLoginActivity;
import com.sy.lk.bake.activity.controls.BakeCurveActivity;
import com.sy.lk.bake.activity.controls.ControlCenterActivity;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import standin.BackendStandIn;

/** The launcher's device list, each job from the app's start against the stand-in. */
public class DeviceListTest extends AppTest {
    private ActivityController<DeviceMainActivity> controller;
    /**
     * Always the activity of the current controller; every helper reads its views from here, so
     * after a second open they act on the new launcher.
     */
    private DeviceMainActivity main;

    /** Runs the looper for a second of its time and of wall time, so that loads in flight land. */
    private static void quiet() {
        // Ten rounds of 100 ms looper time plus a 100 ms sleep, 10 × 100 = 1000 ms of each: the
        // sleep gives work on other threads time to post back, and the idle then runs what they
        // posted.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(100);
        }
    }

    /** Starts the launcher on a tall screen (a whole page of rows) and waits for the list to show the name. */
    private void open(String name) {
        // Set before the build so the new activity is laid out with it; with a shorter screen
        // fewer rows may be attached, and loops over list().getChildCount() would check fewer of
        // them.
        RuntimeEnvironment.setQualifiers("h2400dp");
        controller = Robolectric.buildActivity(DeviceMainActivity.class).setup();
        main = controller.get();
        settle(() -> shows(list(), name));
        quiet(); // a new total reloads the page once more
    }

    /**
     * Closes the launcher once its refresh animations have ended (an animation cut off by the end of
     * a test would hold up every later one), so that its list stops following the next one's totals.
     */
    @After
    public void close() {
        if (controller == null) return;
        // Waits for RefreshState.None rather than just not refreshing, which also covers the end
        // of a load or a finishing animation.
        settle(() -> refresh().getState() == RefreshState.None);
        quiet();
        // The lifecycle is walked down in order, pause before stop before destroy, as the platform
        // would.
        controller.pause().stop().destroy();
        controller = null;
    }

    private SmartRefreshLayout refresh() {
        return main.findViewById(R.id.device_refresh);
    }

    private RecyclerView list() {
        // The pagination list and the page indicator come from the com.lorretec.view library's
        // ids, not the app's own R.
        return main.findViewById(com.lorretec.view.R.id.pagination);
    }

    private RecyclerView searchList() {
        return main.findViewById(R.id.device_search_list);
    }

    private static String text(View row, int id) {
        // String.valueOf turns the CharSequence into a String so callers can compare with equals;
        // a null text comes back as "null".
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /** Picks an entry of the mode spinner as a user would, once the list has stopped refreshing. */
    private void pickMode(int position) {
        // Tapping while a refresh runs could be ignored or overtaken by the refresh's reply, so
        // the wait comes first.
        settle(() -> !refresh().isRefreshing());
        // The tap is expected to show an AlertDialog with a list; the next line clicks entry
        // position, passing position as the id too. Position 1 is the list where 李家烤房 appears and
        // device_add is hidden, 0 the own list.
        tap(main.findViewById(R.id.device_mode));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    /** The page indicator's button of this page number; null when none shows it. */
    private View pageButton(String page) {
        // Returns the first touchable of the indicator that shows the page text, so after page 2
        // has emptied, pageButton("2") becomes null.
        for (View button : main.findViewById(com.lorretec.view.R.id.indicator).getTouchables()) if (shows(button, page)) return button;
        return null;
    }

    @Test
    public void tenAPageSortedAndPaged() throws Exception {
        // Gives 13900000000 eleven barns, found below by the names 新烤房5 and 新烤房11.
        standIn.addDevices("13900000000", 11);
        // Logs that account in directly; the "u" field of the reply is its uid, stored next so the
        // launcher loads this account's list.
        String uid = post("domain3", "op", "loginPassword", "phone", "13900000000", "password", "123456").get("u").getAsString();
        BaseApplication.mmkv.encode("protocol", "protocol");
        BaseApplication.mmkv.encode(KeyId.UID, uid);
        // The keyword search returns 新烤房5 first; its id is what the follow call needs.
        String five = post("domain2", "op", "myDevices", "uid", uid, "page", "1", "keyword", "新烤房5")
                .getAsJsonArray("d").get(0).getAsJsonObject().get("id").getAsString();
        post("domain3", "op", "follow", "uid", uid, "id", five);
        // The second launcher is built after the first was destroyed, as a new login or a turn does.
        for (int launcher = 0; launcher < 2; launcher++) {
            open("新烤房5");
            // Ten rows on page 1, and page 2 below holds 2, so the account lists 12 barns, one
            // besides the eleven added.
            assertEquals(10, list().getAdapter().getItemCount());
            assertTrue(shows(list().getChildAt(0), "新烤房5")); // followed first, whatever the server's order
            settle(() -> pageButton("2") != null);
            tap(pageButton("2"));
            settle(() -> shows(list(), "新烤房11"));
            assertEquals(2, list().getAdapter().getItemCount());
            // Only the first launcher is closed here; the second stays open for the checks below
            // and is closed by @After.
            if (launcher == 0) close();
        }
        refresh().autoRefresh(); // a pull starts again at page 1
        settle(() -> shows(list(), "新烤房5") && pageButton("1").isSelected());

        // Holders bound to offline barns and, within a second, to online ones keep the online ones' faults.
        BaseApplication.mmkv.encode("o", 0);
        try {
            tap(pageButton("2"));
            settle(() -> shows(list(), "新烤房11"));
        } finally {
            BaseApplication.mmkv.encode("o", 300);
        }
        tap(pageButton("1"));
        settle(() -> shows(list(), "新烤房5"));
        quiet();
        // Only attached rows are checked; on the tall screen that is the whole page.
        for (int i = 0; i < list().getChildCount(); i++) assertNotEquals("无", text(list().getChildAt(i), R.id.tv_fault_text));

        // Page 2's barns deleted elsewhere: its button leads back to page 1.
        for (JsonElement d : post("domain2", "op", "myDevices", "uid", uid, "page", "2", "keyword", "").getAsJsonArray("d")) {
            post("domain3", "op", "deleteDevice", "uid", uid, "id", d.getAsJsonObject().get("id").getAsString());
        }
        tap(pageButton("2"));
        // Tapping the stale button must land on page 1, with the indicator losing its page 2
        // button and selecting page 1.
        settle(() -> shows(list(), "新烤房5") && pageButton("2") == null && pageButton("1").isSelected());
    }

    @Test
    public void spinnerToSharedAndBack() throws Exception {
        // The default account, whose own list includes 1号烤房 and whose shared list includes 李家烤房.
        signIn();
        open("1号烤房");
        pickMode(1);
        settle(() -> shows(list(), "李家烤房"));
        assertFalse(shows(list(), "1号烤房"));
        // The add button is hidden while the shared list is shown and comes back with the own
        // list.
        assertEquals(View.GONE, main.findViewById(R.id.device_add).getVisibility());
        pickMode(0);
        settle(() -> shows(list(), "1号烤房"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.device_add).getVisibility());
    }

    @Test
    public void pullToRefreshAndReturn() throws Exception {
        String uid = signIn();
        open("3号烤房");
        // Renames barn 3 on the server only; the launcher shows the new name after a pull, not
        // before.
        post("domain3", "op", "editDevice", "uid", uid, "id", "3", "name", "三号烤房");
        refresh().autoRefresh();
        settle(() -> shows(list(), "三号烤房"));
        post("domain3", "op", "editDevice", "uid", uid, "id", "3", "name", "3号烤房");
        // Takes the launcher to the background and back through restart; the list must reload
        // there without a pull to show the name restored on the server.
        controller.pause().stop().restart().start().resume();
        settle(() -> shows(list(), "3号烤房"));
    }

    /** Opens the search field from the icon, types the keyword and searches from the icon or the keyboard. */
    private void search(String keyword, String id, boolean fromKeyboard) {
        TextView field = main.findViewById(R.id.device_search_content);
        // The first tap on the search icon only opens the field; searching takes a second tap or
        // the keyboard action.
        tap(main.findViewById(R.id.device_search));
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText(keyword);
        if (fromKeyboard) field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        else tap(main.findViewById(R.id.device_search));
        // Exactly one result row whose bake_info equals the expected id, e.g. "3" for the keyword
        // "3号".
        settle(() -> searchList().getVisibility() == View.VISIBLE && searchList().getChildCount() == 1
                && text(searchList().getChildAt(0), R.id.bake_info).equals(id)); // a search row shows the id
        // After a search the field closes and the main list is hidden behind the results.
        assertEquals(View.GONE, field.getVisibility());
        assertEquals(View.GONE, main.rvView.getVisibility());
    }

    @Test
    public void searchMineAndShared() throws Exception {
        signIn();
        open("1号烤房");
        search("3号", "3", false);
        search("2号", "2", false); // within a second the offline 3号's holder shows 2号, online
        quiet();
        // After a quiet second the reused holder must show the online barn's alarm text, not 无.
        assertNotEquals("无", text(searchList().getChildAt(0), R.id.alarm_info));
        pickMode(1);
        settle(() -> shows(list(), "李家烤房"));
        // The shared list is searched from the keyboard action; 李家烤房 has id 4.
        search("李家", "4", true);
    }

    @Test
    public void followAndUnfollow() throws Exception {
        String uid = signIn();
        open("2号烤房");
        // Rows are looked up again for each step, since a reload can rebind the list's views.
        tap(row(main, "2号烤房").findViewById(R.id.ll_follow));
        awaitToast("关注成功");
        // The label flips only after the server answered, so the wait follows the toast.
        settle(() -> text(row(main, "2号烤房"), R.id.tv_follow).equals("取消特关"));
        tap(row(main, "2号烤房").findViewById(R.id.ll_follow));
        awaitToast("已取消关注");
        settle(() -> text(row(main, "2号烤房"), R.id.tv_follow).equals("特别关注"));

        // Following also works from a search result row, through its bakeAttention view.
        search("2号", "2", false);
        tap(searchList().getChildAt(0).findViewById(R.id.bakeAttention));
        awaitToast("关注成功");
        // Undoes that follow on the server so barn 2 ends the test unfollowed.
        post("domain3", "op", "unfollow", "uid", uid, "id", "2");
        pickMode(1);
        settle(() -> shows(list(), "李家烤房"));
        tap(row(main, "李家烤房").findViewById(R.id.ll_follow));
        awaitToast("关注成功");
        settle(() -> text(row(main, "李家烤房"), R.id.tv_follow).equals("取消特关"));
        // Likewise undoes the shared follow of barn 4 on the server.
        post("domain3", "op", "unfollowShared", "uid", uid, "id", "4");
    }

    @Test
    public void expandedReadingsOnlineOrOffline() throws Exception {
        String uid = signIn();
        open("3号烤房");
        // The server's own record of 1号烤房, for comparing the expanded readings with the fields
        // they come from.
        JsonObject one = post("domain2", "op", "myDevices", "uid", uid, "page", "1", "keyword", "1号烤房")
                .getAsJsonArray("d").get(0).getAsJsonObject();
        View running = row(main, "1号烤房");
        // Readings start collapsed; the expand button shows them.
        assertEquals(View.GONE, running.findViewById(R.id.ll_device_info).getVisibility());
        tap(running.findViewById(R.id.ib_expand));
        assertEquals(View.VISIBLE, running.findViewById(R.id.ll_device_info).getVisibility());
        settle(() -> text(running, R.id.tv_online).equals("在线") && text(row(main, "3号烤房"), R.id.tv_online).equals("离线"));
        assertEquals(one.get("hds_dryt").getAsString() + "C°", text(running, R.id.tv_dry_temp_c));
        String minutes = one.get("hds_petm").getAsString();
        // Hours plus minutes, with the minutes part left out at "0": hds_peth 5 and hds_petm 0
        // give "5小时", hds_petm 30 gives "5小时30分钟".
        assertEquals(one.get("hds_peth").getAsString() + "小时" + (minutes.equals("0") ? "" : minutes + "分钟"), text(running, R.id.tv_lt_hours));
        assertEquals("强", text(running, R.id.tv_oven_signal_text)); // signal 23
        View offline = row(main, "3号烤房");
        // An offline barn shows a zero temperature and fixed texts instead of its readings.
        assertEquals("0C°", text(offline, R.id.tv_dry_temp_c));
        assertEquals("待机中", text(offline, R.id.tv_f_volt));
        assertEquals("无信号", text(offline, R.id.tv_oven_signal_text));

        BaseApplication.mmkv.encode("o", 0); // reports older than the stored limit read offline
        try {
            refresh().autoRefresh();
            settle(() -> text(row(main, "1号烤房"), R.id.tv_online).equals("离线"));
        } finally {
            BaseApplication.mmkv.encode("o", 300);
        }
    }

    @Test
    public void rowOpensCurveAndControlCentre() throws Exception {
        signIn();
        open("1号烤房");
        tap(row(main, "1号烤房").findViewById(R.id.tv_oven_details));
        // Each tap starts one activity; getNextStartedActivity takes them in order.
        Intent curve = shadowOf(main).getNextStartedActivity();
        assertEquals(BakeCurveActivity.class.getName(), curve.getComponent().getClassName());
        // The row travels as a byte array under "deviceMainModule" and is parsed back with
        // ListDataModule.parseFrom.
        assertEquals("1号烤房", DeviceMain.ListDataModule.parseFrom(curve.getByteArrayExtra("deviceMainModule")).getHdsName());
        // spinnerItem carries the label of the list the row came from, here the own list.
        assertEquals("我的列表", curve.getStringExtra("spinnerItem"));
        tap(row(main, "1号烤房").findViewById(R.id.tv_settings));
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(ControlCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("1号烤房", DeviceMain.ListDataModule.parseFrom(centre.getByteArrayExtra("deviceMainModule")).getHdsName());
    }

    /** Long-presses the named row and taps entry pos of its menu. */
    private void menu(String name, int pos) {
        // A long press on the card opens a popup menu rather than a dialog.
        row(main, name).findViewById(R.id.cv_oven_card).performLongClick();
        // The menu's entries are the children of the popup's content view; in the tests below 0
        // shares and 4 deletes.
        tap(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(pos));
    }

    @Test
    public void longPressSharesAndDeletes() throws Exception {
        // One extra barn, 新烤房1, on the default account, so that deleting it leaves the seeded
        // barns alone.
        standIn.addDevices(BackendStandIn.DEMO_PHONE, 1);
        String uid = signIn();
        open("新烤房1");
        menu("2号烤房", 0);
        Dialog share = ShadowDialog.getLatestDialog();
        ((TextView) share.findViewById(R.id.phone)).setText("13900000000");
        tap(share.findViewById(R.id.dialog_affirm));
        awaitToast("分享成功");
        settle(() -> !share.isShowing());
        String liUid = post("domain3", "op", "loginPassword", "phone", "13900000000", "password", "123456").get("u").getAsString();
        assertEquals(1, post("domain2", "op", "sharedDevices", "uid", liUid, "page", "1", "keyword", "2号烤房").get("t").getAsInt());

        menu("新烤房1", 4);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm));
        awaitToast("删除成功");
        settle(() -> !shows(list(), "新烤房1"));
        // The account's total after the delete: the seeded barns, without 新烤房1.
        assertEquals(3, post("domain2", "op", "myDevices", "uid", uid, "page", "1", "keyword", "").get("t").getAsInt());
    }

    @Test
    public void updateAskedDownloadedOrRefused() throws Exception {
        signIn();
        open("1号烤房");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty()); // no newer version, nothing asks
        // Closed so the next open starts a fresh launcher that checks the version again.
        close();
        standIn.setLatestVersion("2.0");
        try {
            // With storage granted, confirming downloads at once without asking.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            open("1号烤房");
            settle(() -> dialogShows("发现新版本2.0，是否更新？"));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm));
            // The download ends in starting an ACTION_VIEW intent, so the wait ends there.
            settle(() -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });
            // The apk under the app's external Download folder must not be empty.
            assertTrue(new File(main.getExternalFilesDir("Download"), "bake-2.0.apk").length() > 0);
            // The progress dialog showed its title, bar, percentage and button.
            Dialog progress = null;
            // The progress dialog is the last shown dialog holding update_app_pbv; it is read
            // after the download, from the dialogs still recorded.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.update_app_pbv) != null) progress = d;
            View shown = progress.getWindow().getDecorView();
            String percent = ((TextView) shown.findViewById(R.id.update_app_pbv)).getText().toString();
            assertTrue(percent.endsWith("%") && showsLaidOut(shown, percent) && showsLaidOut(shown, "版本更新")
                    && showsLaidOut(shown, "后台下载") && shown.findViewById(R.id.update_app_pb).getWidth() > 0);
            close();

            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            open("1号烤房");
            settle(() -> dialogShows("发现新版本2.0，是否更新？"));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm));
            // With storage denied, confirming asks for it with request code 4.
            assertEquals(4, shadowOf(main).getLastRequestedPermission().requestCode);
            // Answers that request as the user would, with -1, PackageManager.PERMISSION_DENIED.
            main.onRequestPermissionsResult(4, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
            assertTrue(dialogShows("储存权限已被拒绝，更新功能不可用"));
        } finally {
            // Puts the latest version back so later launchers find no update.
            standIn.setLatestVersion("1.0");
        }
    }

    @Test
    public void sessionEndedElsewhereLogsOut() throws Exception {
        String uid = signIn();
        open("1号烤房");
        // A second login for the same account makes the launcher's stored session the older one.
        signIn(); // a newer login ends the launcher's session
        // Restores the first uid so the launcher's next request uses the ended session.
        BaseApplication.mmkv.encode(KeyId.UID, uid);
        refresh().autoRefresh();
        settle(() -> dialogShows("账号在其他设备登录")); // the list answered 1008 and renewing failed
        // Logging out stores "logout" as the UID before the login screen starts.
        settle(() -> "logout".equals(BaseApplication.mmkv.decodeString(KeyId.UID)));
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherListErrorShowsAndLogsOut() throws Exception {
        signIn();
        open("1号烤房");
        // Points requests at a path the server doesn't serve, so the search and the list fail with
        // "not found".
        System.setProperty("bake.backend", "http://127.0.0.1:" + standIn.port() + "/gone");
        try {
            tap(main.findViewById(R.id.device_search)); // a failed search leaves a signed-in user on the list
            ((TextView) main.findViewById(R.id.device_search_content)).setText("2号");
            tap(main.findViewById(R.id.device_search));
            quiet();
            // No screen started: a failed search keeps the user on the list.
            assertNull(shadowOf(main).getNextStartedActivity());
            refresh().autoRefresh();
            settle(() -> dialogShows("not found"));
        } finally {
            // The address goes back in finally, so a failed wait leaves later tests on the working
            // path.
            System.setProperty("bake.backend", "http://127.0.0.1:" + standIn.port());
        }
        settle(() -> "logout".equals(BaseApplication.mmkv.decodeString(KeyId.UID)));
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
