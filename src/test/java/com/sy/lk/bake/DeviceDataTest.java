/*
 * Drives the screens reached from a device's control centre against the local BackendStandIn
 * backend under Robolectric. Each test signs in through AppTest, starts the launcher, taps the
 * row's settings entry and builds the next activity from the intent the previous one queued,
 * because Robolectric records started activities and does not launch them. The tests cover the
 * data readout, curve editing and sending, top-up, the device map and the stored age limit under
 * "o". Backend state is changed with setCurve, post and permission or network shadows, and MMKV
 * values are set directly.
 */
package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.lk.bake.activity.controls.*;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import java.time.Duration;

public class DeviceDataTest extends AppTest {

    /** Signs in, opens the device list and taps "设置" on the row of the named device. */
    private static ControlCenterActivity openControlCenter(String name) throws Exception {
        // Waits until the app's startup has stored a non-zero value under "o", the limit that
        // later reads compare report ages against; signing in before that could race the app's own
        // writes.
        await(() -> BaseApplication.mmkv.decodeInt("o") != 0);
        signIn();
        DeviceMainActivity main = Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
        // Sleeps past the 500 ms real-time click gate so that the settings tap below is not
        // swallowed, then lets delayed posts run so the list load can start.
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> shows(main.rvView, "1号烤房"));
        // The row is found by scrolling the list; the tap queues the intent for the control
        // centre, which next() then takes.
        row(main, name).findViewById(R.id.tv_settings).performClick();
        // Robolectric only records startActivity, so the control centre is built by hand from the
        // queued intent.
        return Robolectric.buildActivity(ControlCenterActivity.class, next(main)).setup().get();
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next one not yet taken, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the entry and returns the screen it started. */
    private static Intent tap(Activity activity, int id) throws InterruptedException {
        Thread.sleep(510); // Idle.isClick(500) lets one tap through per 500 ms of real time
        shadowOf(Looper.getMainLooper()).idle();
        if (id != 0) activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes no tap until its re-enable post has run
        return next(activity);
    }

    @Test
    public void controlCentre() throws Exception {
        ControlCenterActivity centre = openControlCenter("1号烤房");
        assertTrue(shows(centre.getWindow().getDecorView(), "1号烤房的烤房"));
        int[] ids = {R.id.alarm_record, R.id.bakeCurveSet_btn, R.id.bakeData, R.id.histories,
                R.id.map_of_equipment, R.id.equipment_top_up, R.id.title_more};
        Class<?>[] screens = {AlarmRecordActivity.class, BakeCurveSetActivity.class, BakeDataActivity.class,
                HistoriesActivity.class, MapOfEquipmentActivity.class, EquipmentTopUpActivity.class, AboutUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent started = tap(centre, ids[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Indices 0, 1, 2 and 5 (alarms, curve settings, data, top-up) must carry the device;
            // only index 1 carries it as "deviceMainModule", the others as "id". For example, i =
            // 1 checks "deviceMainModule", and i = 4 (map) checks no extra.
            if (i < 3 || i == 5) assertTrue(started.hasExtra(i == 1 ? "deviceMainModule" : "id"));
            // The first four screens also receive the list mode the launcher was in.
            if (i < 4) assertEquals("我的列表", started.getStringExtra("spinnerItem"));
        }
    }

    @Test
    public void bakeData() throws Exception {
        ControlCenterActivity centre = openControlCenter("1号烤房");
        BakeDataActivity data = Robolectric.buildActivity(BakeDataActivity.class, tap(centre, R.id.bakeData)).setup().get();
        View root = data.getWindow().getDecorView();
        // The data layout turns visible once the fetched readings are bound, so the texts are
        // checked only after that.
        settle(() -> data.findViewById(R.id.bake_data_layout).getVisibility() == View.VISIBLE);
        for (String text : new String[]{"61.2°C", "220V", "下部叶", "强", "低速", "高温", "高湿"}) {
            assertTrue(text, shows(root, text));
        }
        // Decoded again, the flags give the new messages alone.
        app.account.BakeDataFetcher fetcher = new app.account.BakeDataFetcher();
        // The first decode sets flag messages, so that the second call can show whether they carry
        // over.
        fetcher.decodeStatusFlags("2", "0");
        assertEquals(java.util.Collections.singletonList("无"), fetcher.decodeStatusFlags("0", "0"));
    }

    /** Opens the curve settings of the named device and waits for its rows. */
    private static BakeCurveSetActivity openCurveSet(String name) throws Exception {
        ControlCenterActivity centre = openControlCenter(name);
        BakeCurveSetActivity set = Robolectric.buildActivity(BakeCurveSetActivity.class,
                tap(centre, R.id.bakeCurveSet_btn)).setup().get();
        // The curve rows arrive asynchronously, so callers get the activity only once at least one
        // row is bound.
        settle(() -> rows(set).getChildCount() > 0);
        return set;
    }

    private static RecyclerView rows(Activity set) {
        return set.findViewById(R.id.bake_curve_set_list);
    }

    /** Taps a cell of a curve row and picks the value from the picker (null: cancels it); returns the picker's choices. */
    private static String[] pick(Activity set, int row, int cell, String value) throws Exception {
        // Waits out the click gate; without it a tap within 500 ms of the last one is dropped.
        tap(set, 0); // wait out the click gate
        rows(set).getChildAt(row).findViewById(cell).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog finish showing so its custom view and buttons exist.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup custom = dialog.findViewById(android.R.id.custom);
        // The picker is expected as the first child of the first child of the dialog's custom
        // view.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        String[] values = wheel.getDisplayedValues();
        // For null, indexOf returns -1, and the negative button is pressed below, so the picked
        // value is not applied.
        wheel.setValue(java.util.Arrays.asList(values).indexOf(value));
        ((AlertDialog) dialog).getButton(value == null ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
        return values;
    }

    /** Taps "submit" and confirms with the password. */
    private static void send(Activity set, String password) throws Exception {
        // The submit tap opens the password dialog, which is the latest dialog below.
        tap(set, R.id.curve_set_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.password_text_id)).setText(password);
        dialog.findViewById(R.id.confirm_btn_id).performClick();
    }

    @Test
    public void curveSettings() throws Exception {
        // Step 3 reports a decimal dry bulb and no stage time, step 5 no bulb values.
        standIn.setCurve("1", "hds_dt3", "40.5");
        // A null value clears the field for device "1", so step 3 has no stage time and step 5 no
        // bulb values.
        standIn.setCurve("1", "hds_t3", null);
        standIn.setCurve("1", "hds_dt5", null);
        standIn.setCurve("1", "hds_ht5", null);
        BakeCurveSetActivity set = openCurveSet("1号烤房");
        // Row index 0 is step 1 and index 2 is step 3, whose dry bulb was set to the decimal 40.5
        // above.
        assertTrue(shows(rows(set).getChildAt(0), "38"));
        assertTrue(shows(rows(set).getChildAt(2), "40.5"));
        // A 19-step curve: every even step shows its stage time (4 h on the stand-in).
        for (int i = 1; i < rows(set).getChildCount(); i += 2) {
            assertEquals("4", ((TextView) rows(set).getChildAt(i).findViewById(R.id.bakeCurveSetStageTime)).getText().toString());
        }
        // Each pick returns the picker's full list, which the range checks below inspect.
        String[] dry = pick(set, 0, R.id.bakeCurveSetDbs, "45");
        String[] wet = pick(set, 0, R.id.bakeCurveSetWbs, "36.5");
        String[] time = pick(set, 1, R.id.bakeCurveSetStageTime, "8");
        // Step 3's time is set to 5 and then a second pick is cancelled; the later readback of
        // hds_t3 as 5 shows that cancelling leaves the earlier choice.
        pick(set, 2, R.id.bakeCurveSetStageTime, "5");
        pick(set, 2, R.id.bakeCurveSetStageTime, null);
        pick(set, 4, R.id.bakeCurveSetDbs, "50");
        pick(set, 4, R.id.bakeCurveSetWbs, "40");
        assertTrue(shows(rows(set).getChildAt(0), "45"));
        // Picker limits: dry bulb 25-70, wet bulb 25-49 in half degrees, stage time 0-70 hours.
        assertEquals("25 70 46", dry[0] + " " + dry[dry.length - 1] + " " + dry.length);
        assertEquals("25 25.5 49 49", wet[0] + " " + wet[1] + " " + wet[wet.length - 1] + " " + wet.length);
        assertEquals("0 70 71", time[0] + " " + time[time.length - 1] + " " + time.length);

        // Leaving with unsent changes asks first.
        set.findViewById(R.id.title_result_image).performClick();
        // The back arrow with edits pending shows a confirmation instead of finishing.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您修改的参数未生效，是否退出？"));
        assertFalse(set.isFinishing());
        // Dismissing the dialog keeps the screen and its edits for the sends below.
        ShadowDialog.getLatestDialog().dismiss();

        // Sent with the network down, nothing goes out and the edits wait for the next send.
        ConnectivityManager connectivity = set.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the send is refused before any request, and the edits stay in
        // place.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(set, BackendStandIn.DEMO_PASSWORD);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The second send, with the network restored, carries the same edits.
        send(set, BackendStandIn.DEMO_PASSWORD);
        settle(() -> "远程生效指令已下发".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the send the rows reload; row 0 still showing the wet bulb 36.5 and dry bulb 45
        // shows the sent values were stored.
        settle(() -> shows(rows(set).getChildAt(0), "36.5"));
        assertTrue(shows(rows(set).getChildAt(0), "45"));
        // The device took the stage times of steps 2 and 3 and the bulb values of step 5.
        com.google.gson.JsonObject taken = post("domain2", "op", "curveSettings", "uid", BaseApplication.mmkv.decodeString(KeyId.UID), "id", "1")
                .getAsJsonObject("d").getAsJsonObject("0");
        // Expected 8 from row 1 (step 2), 5 from row 2 (step 3), and 50 and 40 from row 4 (step
        // 5).
        assertEquals("8 5 50 40", taken.get("hds_ut2").getAsString() + " " + taken.get("hds_t3").getAsString() + " "
                + taken.get("hds_dt5").getAsString() + " " + taken.get("hds_ht5").getAsString());
    }

    @Test
    public void offlineRefusesSend() throws Exception {
        // "3号烤房" reports as offline, so the send is refused by the app.
        BakeCurveSetActivity set = openCurveSet("3号烤房");
        pick(set, 0, R.id.bakeCurveSetDbs, "45");
        send(set, BackendStandIn.DEMO_PASSWORD);
        // The app refuses at once; no request goes out (the stand-in would refuse with the same text).
        assertEquals("当前设备离线，远程未生效", ShadowToast.getTextOfLatestToast());
    }

    private static android.webkit.WebView web(View root) {
        // Depth-first search returning the first WebView under the root, or null when there is
        // none.
        if (root instanceof android.webkit.WebView) return (android.webkit.WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.webkit.WebView found = web(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void topUp() throws Exception {
        ControlCenterActivity centre = openControlCenter("1号烤房");
        Intent intent = tap(centre, R.id.equipment_top_up);
        Activity page = Robolectric.buildActivity(EquipmentTopUpActivity.class, intent).setup().get();
        // Both calls to web() must find the view, and the page must have loaded the payment URL of
        // device 1.
        settle(() -> web(page.getWindow().getDecorView()) != null
                && String.valueOf(shadowOf(web(page.getWindow().getDecorView())).getLastLoadedUrl()).endsWith("/pay?id=1"));

        // An error shows its message instead of the page.
        intent.putExtra("id", "999");
        Activity failed = Robolectric.buildActivity(EquipmentTopUpActivity.class, intent).setup().get();
        settle(() -> shows(failed.getWindow().getDecorView(), "设备不存在"));
    }

    @Test
    public void equipmentMap() throws Exception {
        String[] location = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.CHANGE_WIFI_STATE};
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity starts, so the map can turn on the location
        // layer without asking.
        shadowOf(app).grantPermissions(location);
        ControlCenterActivity centre = openControlCenter("1号烤房");
        Intent intent = tap(centre, R.id.map_of_equipment);
        MapOfEquipmentActivity map = Robolectric.buildActivity(MapOfEquipmentActivity.class, intent).setup().get();
        com.amap.api.maps.AMap amap = ((com.amap.api.maps.TextureMapView) map.findViewById(R.id.map)).getMap();
        settle(() -> amap.isMyLocationEnabled());
        // The demo account's devices give three markers.
        settle(() -> amap.getMapScreenMarkers().size() == 3);

        // An account with two located devices: a marker for each, titled and placed.
        String li = post("domain3", "op", "loginPassword", "phone", "13900000000", "password", "123456").get("u").getAsString();
        // Gives the second account's existing device 4 a position, then adds a second located
        // device using the code the backend last issued to that phone.
        post("domain2", "op", "editDevice", "uid", li, "id", "4", "lat", "34.02", "lon", "113.49");
        post("domain3", "op", "sendCode", "phone", "13900000000", "scene", "4");
        post("domain2", "op", "addDevice", "uid", li, "sn", "86010000000005", "name", "李家二号",
                "code", standIn.lastCode("13900000000"), "lat", "34.1", "lon", "113.6");
        // Switching the stored UID makes the next map load that account's devices.
        BaseApplication.mmkv.encode(KeyId.UID, li);
        MapOfEquipmentActivity lis = Robolectric.buildActivity(MapOfEquipmentActivity.class, intent).setup().get();
        com.amap.api.maps.AMap liMap = ((com.amap.api.maps.TextureMapView) lis.findViewById(R.id.map)).getMap();
        settle(() -> liMap.getMapScreenMarkers().size() == 2);
        StringBuilder marked = new StringBuilder();
        for (com.amap.api.maps.model.Marker m : liMap.getMapScreenMarkers()) {
            marked.append(m.getTitle()).append(' ').append(m.getPosition().latitude).append(',').append(m.getPosition().longitude).append(';');
        }
        // Titles and positions must match both devices, in this order.
        assertEquals("李家烤房 34.02,113.49;李家二号 34.1,113.6;", marked.toString());

        // Refused, the notice shows.
        shadowOf(app).denyPermissions(location);
        MapOfEquipmentActivity refused = Robolectric.buildActivity(MapOfEquipmentActivity.class, intent).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        // Simulates the answer to request code 6 with every permission denied (-1 is
        // PERMISSION_DENIED).
        refused.onRequestPermissionsResult(6, location, new int[]{-1, -1, -1, -1});
        Dialog notice = ShadowDialog.getLatestDialog();
        // A new showing dialog, different from the one before the denial, is the notice.
        assertTrue(notice != null && notice.isShowing() && notice != before);
    }

    @Test
    public void staleDataTimesOutAgainstStoredLimit() throws Exception {
        // 3号烤房 last reported two days ago, past the stored limit "o": timed out, alarms not decoded.
        Intent intent = tap(openControlCenter("3号烤房"), R.id.bakeData);
        BakeDataActivity stale = Robolectric.buildActivity(BakeDataActivity.class, intent).setup().get();
        settle(() -> stale.findViewById(R.id.bake_data_layout).getVisibility() == View.VISIBLE);
        // A timed-out report shows the empty text and none of the alarm texts.
        assertTrue(shows(stale.getWindow().getDecorView(), "无"));
        assertFalse(shows(stale.getWindow().getDecorView(), "高温"));

        // A limit of three days takes the same data as live.
        BaseApplication.mmkv.encode("o", 3 * 86400);
        BakeDataActivity live = Robolectric.buildActivity(BakeDataActivity.class, intent).setup().get();
        settle(() -> live.findViewById(R.id.bake_data_layout).getVisibility() == View.VISIBLE);
        assertTrue(shows(live.getWindow().getDecorView(), "高温"));
    }
}
