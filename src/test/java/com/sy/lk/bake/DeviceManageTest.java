/*
 * Drives the device-management screens end to end under Robolectric. Each test signs in and opens
 * DeviceMainActivity, then reaches the add, edit, replace or share-list screen from a button or
 * from a row's long-press menu, and fills the form through the small helpers here. It checks the
 * outcome by reopening the launcher and finding the row, or by posting to the backend directly.
 * Robolectric only records started activities, so each step takes the Intent the previous screen
 * started and builds the next activity from it. Location, scan and picker results are steered
 * through secure settings, system properties and granted permissions set before the screen is
 * built.
 */
package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.lorretec.view.scan.ScanActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sy.lk.bake.activity.controls.AddDeviceActivity;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;
import com.sy.lk.bake.activity.controls.RedactActivity;
import com.sy.lk.bake.activity.controls.ShareListActivity;
import com.sy.lk.bake.activity.controls.UpdateFacilityActivity;
import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

import standin.BackendStandIn;

public class DeviceManageTest extends AppTest {

    /** Signs in and opens the launcher with its device list shown. */
    private static DeviceMainActivity launcher() throws Exception {
        signIn();
        DeviceMainActivity main = Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
        // Advances the paused main looper's clock by 300 ms so tasks posted with a delay up to
        // then run before the wait for the first row starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> shows(main.rvView, "1号烤房"));
        return main;
    }

    /** Long-presses the named device in the list and taps entry pos of its menu. */
    private static Intent menu(DeviceMainActivity main, String name, int pos) {
        // The long press opens a popup whose content view holds the menu entries as children in
        // order; the tests use position 1 for the share list, 2 for replace and 3 for edit.
        row(main, name).findViewById(R.id.cv_oven_card).performLongClick();
        ViewGroup entries = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(entries.getChildAt(pos));
        // getNextStartedActivity removes the intent from the shadow's record, so each started
        // screen can be taken only once.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Sets the text directly, with no key events; the screen only sees it when it reads the field
     * on submit. An empty string clears the field, as editFormChecks needs.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void locationServices(boolean on) {
        // Off means the address must come from the picker dialog or typed text. On lets
        // AddDeviceActivity fill the address itself, and with no fix yet it refuses to submit.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE,
                on ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_OFF);
    }

    /** Taps "get code" and types the code the stand-in sent to the demo phone. */
    private static void code(Activity screen, int button, int field) {
        // The previous code is noted before the tap so the wait accepts only a newly sent code,
        // not one left from an earlier request; Objects.equals also covers a null when no code was
        // ever sent.
        String before = standIn.lastCode(BackendStandIn.DEMO_PHONE);
        tap(screen.findViewById(button));
        await(() -> !Objects.equals(before, standIn.lastCode(BackendStandIn.DEMO_PHONE)));
        type(screen, field, standIn.lastCode(BackendStandIn.DEMO_PHONE));
    }

    /** Submits the form and waits for the warning toast. */
    private static void refused(View submit, String warning) throws InterruptedException {
        tap(submit);
        awaitToast(warning);
    }

    /** A success shows the countdown dialog, which closes the screen when it runs out. */
    private static void countdownThenFinish(Activity screen) {
        // The wait needs both conditions, so an earlier dialog left showing is not mistaken for
        // the success one; idling three seconds then runs the countdown, and the screen must be
        // finishing after it, so a longer countdown fails here.
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfigurableDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addDeviceTyped() throws Exception {
        // With location off, the address is taken from the picker; tapping its positive button
        // without moving any wheel accepts the initial selection, which the assert below expects
        // to be 云南省,昆明市,五华区.
        locationServices(false);
        DeviceMainActivity main = launcher();
        tap(main.findViewById(R.id.device_add));
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(add, R.id.add_device_number, "86010000000005");
        type(add, R.id.add_device_name, "5号烤房");
        type(add, R.id.add_device_street, "烟叶站5号");
        code(add, R.id.add_device_get_code, R.id.add_device_code);
        tap(add.findViewById(R.id.add_device_address));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("云南省,昆明市,五华区", ((TextView) add.findViewById(R.id.add_device_address)).getText().toString());
        tap(add.findViewById(R.id.add_device_submit));
        countdownThenFinish(add);

        // A freshly built launcher loads its list again, so finding 5号烤房 there shows the device
        // was stored and not just kept in the form.
        DeviceMainActivity again = launcher();
        await(() -> row(again, "5号烤房") != null);
    }

    @Test
    public void addDeviceScannedAndLocated() throws Exception {
        locationServices(true);
        // The bake.location.* and bake.scan.text properties are set before any screen is built;
        // the test then expects the province, city and district to appear comma-joined in the
        // address field and the scan text in the number field.
        String[][] fix = {{"province", "河南省"}, {"city", "许昌市"}, {"district", "襄城县"}, {"street", "烟叶站6号"}};
        for (String[] f : fix) System.setProperty("bake.location." + f[0], f[1]);
        System.setProperty("bake.scan.text", "86010000000006");
        // Both permissions are granted up front so neither the camera nor the location request
        // reaches the refusal dialogs tested in addFormChecksAndRefusedPermissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceMainActivity main = launcher();
        tap(main.findViewById(R.id.device_fab));
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> shows(add.findViewById(R.id.add_device_address), "河南省,许昌市,襄城县"));
        tap(add.findViewById(R.id.add_device_qr));
        assertEquals("86010000000006", scan(add));
        assertEquals("86010000000006", ((TextView) add.findViewById(R.id.add_device_number)).getText().toString());
        type(add, R.id.add_device_name, "6号烤房");
        code(add, R.id.add_device_get_code, R.id.add_device_code);
        tap(add.findViewById(R.id.add_device_submit));
        countdownThenFinish(add);
        DeviceMainActivity again = launcher();
        await(() -> row(again, "6号烤房") != null);
    }

    /** Runs the scan screen the given screen started and hands its result back; returns the text. */
    private static String scan(Activity screen) {
        // The request is taken with its request code, so that receiveResult below can route the
        // scanner's answer back to the matching onActivityResult call.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, request).setup().get();
        // The result code and intent are only final once the scanner finishes; reading them
        // earlier could return none.
        await(scanner::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return shadowOf(scanner).getResultIntent().getStringExtra("QR");
    }

    @Test
    public void editDevice() throws Exception {
        locationServices(false);
        DeviceMainActivity main = launcher();
        // Entry 3 of the long-press menu opens the edit screen for 2号烤房.
        RedactActivity edit = Robolectric.buildActivity(RedactActivity.class, menu(main, "2号烤房", 3)).setup().get();
        type(edit, R.id.redact_name, "二号烤房");
        tap(edit.findViewById(R.id.redact_address));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        type(edit, R.id.redact_street, "烟叶站2号");
        tap(edit.findViewById(R.id.redact_submit));
        countdownThenFinish(edit);
        DeviceMainActivity again = launcher();
        await(() -> row(again, "二号烤房") != null);
    }

    @Test
    public void replaceDevice() throws Exception {
        DeviceMainActivity main = launcher();
        UpdateFacilityActivity replace = Robolectric.buildActivity(UpdateFacilityActivity.class, menu(main, "3号烤房", 2)).setup().get();
        type(replace, R.id.facility_number, "86010000000007");
        code(replace, R.id.facility_get_code, R.id.facility_code);
        tap(replace.findViewById(R.id.facility_submit));
        countdownThenFinish(replace);
        // The replaced number is checked on the backend: bakeData for device id 3, with the uid
        // from signIn(), must report hds_sn as the new number.
        assertEquals("86010000000007", post("domain2", "op", "bakeData", "uid", signIn(), "id", "3")
                .getAsJsonArray("d").get(0).getAsJsonObject().get("hds_sn").getAsString());
    }

    @Test
    public void shareListAndCancel() throws Exception {
        DeviceMainActivity main = launcher();
        ShareListActivity shares = Robolectric.buildActivity(ShareListActivity.class, menu(main, "1号烤房", 1)).setup().get();
        View root = shares.getWindow().getDecorView();
        // Both the sharer's name and phone must show before the cancel is tapped, so the list has
        // loaded its one share.
        settle(() -> shows(root, "李师傅") && shows(root, "13900000000"));
        tap(shares.findViewById(R.id.share_list_submit));
        // The confirmation dialog names the person whose share is being cancelled.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您要取消分享李师傅"));
        tap(ShadowDialog.getLatestDialog().findViewById(com.lorretec.view.R.id.dialog_affirm));
        awaitToast("取消分享成功");
        settle(() -> shows(root, "暂无分享烤房信息"));
    }

    @Test
    public void shareListLoadsItsLastPage() throws Exception {
        DeviceMainActivity main = launcher();
        String uid = BaseApplication.mmkv.decodeString(KeyId.UID);
        // i from 10 to 21 gives twelve phones, 13600000010 to 13600000021; each is registered with
        // the code the backend recorded and then shared on device 3. That makes 12 shares: a first
        // page of 10 and a second page of 2.
        for (int i = 10; i <= 21; i++) {
            String phone = "136000000" + i;
            post("domain3", "op", "sendCode", "phone", phone, "scene", "1");
            post("domain3", "op", "register", "phone", phone, "password", "123456", "code", standIn.lastCode(phone));
            post("domain2", "op", "shareDevice", "uid", uid, "id", "3", "phone", phone);
        }
        ShareListActivity shares = Robolectric.buildActivity(ShareListActivity.class, menu(main, "3号烤房", 1)).setup().get();
        RecyclerView list = shares.findViewById(R.id.share_list_recycler);
        SmartRefreshLayout refresh = shares.findViewById(R.id.share_list_refresh);
        settle(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        settle(() -> list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        // Scrolling and idling lays out row 10, so findViewHolderForAdapterPosition finds a holder
        // for the 11th share instead of null.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.share_list_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(com.lorretec.view.R.id.dialog_affirm));
        awaitToast("取消分享成功");
        // Reloaded with 11 shares, the last one goes elsewhere: the next page comes back empty and the shown ones stay.
        settle(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        // Page 2 now holds only the 11th share; cancelling it on the backend, behind the screen,
        // leaves 10 in total, so the next load-more gets an empty page.
        JsonObject last = post("domain2", "op", "shareList", "uid", uid, "id", "3", "page", "2").getAsJsonArray("d").get(0).getAsJsonObject();
        post("domain3", "op", "cancelShare", "uid", uid, "id", last.get("id").getAsString());
        refresh.autoLoadMore();
        // The empty-state text shows while the list itself stays visible, keeping the 10 rows
        // already loaded.
        settle(() -> shows(shares.getWindow().getDecorView(), "暂无分享烤房信息"));
        assertEquals(View.VISIBLE, list.getVisibility());
        JsonObject left = post("domain2", "op", "shareList", "uid", uid, "id", "3", "page", "2");
        // t is the reply's total: 12 shares less the two cancelled.
        assertEquals(10, left.get("t").getAsInt());
        assertTrue(left.getAsJsonArray("d").isEmpty());
    }

    @Test
    public void cityPickerListsEachPlaceOnce() throws Exception {
        locationServices(false);
        RedactActivity edit = Robolectric.buildActivity(RedactActivity.class, menu(launcher(), "1号烤房", 3)).setup().get();
        tap(edit.findViewById(R.id.redact_address));
        // The picker is dismissed and opened again, and the second dialog's province names are
        // checked: the HashSet is only as large as the array when no name repeats.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(edit.findViewById(R.id.redact_address));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The province wheel is child 0 of the dialog's view.
        NumberPicker provinces = (NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0);
        String[] names = provinces.getDisplayedValues();
        assertEquals(names.length, new HashSet<>(Arrays.asList(names)).size());
        // The last province, with the city and district the picker then shows first, gives the
        // 湖南省,长沙市,芙蓉区 asserted below.
        provinces.setValue(names.length - 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("湖南省,长沙市,芙蓉区", ((TextView) edit.findViewById(R.id.redact_address)).getText().toString());
        type(edit, R.id.redact_street, "烟叶站1号");
        tap(edit.findViewById(R.id.redact_submit));
        countdownThenFinish(edit);
        // The first entry of deviceMap is read back and must hold the picked province and
        // district.
        JsonObject stored = post("domain2", "op", "deviceMap", "uid", BaseApplication.mmkv.decodeString(KeyId.UID)).getAsJsonArray("d").get(0).getAsJsonObject();
        assertEquals("湖南省", stored.get("province").getAsString());
        assertEquals("芙蓉区", stored.get("district").getAsString());
    }

    @Test
    public void addFormChecksAndRefusedPermissions() throws Exception {
        locationServices(true);
        DeviceMainActivity main = launcher();
        tap(main.findViewById(R.id.device_add));
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Request code 1 is the location request and 0 the camera request; the test calls
        // onRequestPermissionsResult itself with a denial, as the platform would after a refused
        // prompt.
        add.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, denied);
        assertTrue(dialogShows("定位权限已被拒绝，将无法使用定位功能"));
        tap(add.findViewById(R.id.add_device_qr));
        add.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, denied);
        assertTrue(dialogShows("相机权限已被拒绝，扫码功能不可用"));
        View submit = add.findViewById(R.id.add_device_submit);
        // With location on and no fix, the submit is refused before any field is checked; turning
        // location off lets the checks run in order: number, name, address, street, code, and
        // finally a wrong code.
        refused(submit, "正在获取定位信息");

        locationServices(false);
        refused(submit, "请输入设备编码");
        type(add, R.id.add_device_number, "86010000000008");
        refused(submit, "请输入烤房名称");
        type(add, R.id.add_device_name, "8号烤房");
        refused(submit, "请打开定位或输入归属地");
        type(add, R.id.add_device_address, "云南省,昆明市,五华区");
        refused(submit, "请打开定位或输入街道");
        type(add, R.id.add_device_street, "烟叶站8号");
        refused(submit, "请输入验证码");
        type(add, R.id.add_device_code, "000000");
        // 000000 passes the form checks, so this refusal comes from the code check after the form.
        refused(submit, "验证码错误");
    }

    @Test
    public void replaceFormChecks() throws Exception {
        UpdateFacilityActivity replace = Robolectric.buildActivity(UpdateFacilityActivity.class, menu(launcher(), "3号烤房", 2)).setup().get();
        View submit = replace.findViewById(R.id.facility_submit);
        refused(submit, "请输入设备编码");
        type(replace, R.id.facility_number, "8601000000000");
        // 8601000000000 has 13 digits, one short of the 14 required.
        refused(submit, "设备编码长度少于14位");
        type(replace, R.id.facility_number, "86010000000004");
        refused(submit, "请输入验证码");
        type(replace, R.id.facility_code, "12345");
        refused(submit, "验证码长度少于6位");
        type(replace, R.id.facility_code, "123456");
        // A number and a six-digit code of the right length are refused because 86010000000004 is
        // already bound.
        refused(submit, "该设备已被绑定");
    }

    @Test
    public void editFormChecks() throws Exception {
        locationServices(false);
        RedactActivity edit = Robolectric.buildActivity(RedactActivity.class, menu(launcher(), "1号烤房", 3)).setup().get();
        View submit = edit.findViewById(R.id.redact_submit);
        // The edit screen starts filled from the device, so the name is cleared first; with
        // location off, the address and street are then required in turn.
        type(edit, R.id.redact_name, "");
        refused(submit, "请输入烤房名称");
        type(edit, R.id.redact_name, "1号烤房");
        refused(submit, "请打开定位或输入归属地");
        type(edit, R.id.redact_address, "云南省,昆明市,五华区");
        refused(submit, "请打开定位或输入街道");
    }
}
