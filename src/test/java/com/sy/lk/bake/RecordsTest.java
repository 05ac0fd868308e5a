/*
 * Reaches AlarmRecordActivity, HistoriesActivity and BakeCurveActivity as a user does, from
 * DeviceMainActivity through a row's buttons and ControlCenterActivity, building each screen from
 * the intent the previous one started. The nested Downloads provider is registered under
 * MediaStore.AUTHORITY before each test; it turns each insert into a file under external storage
 * and answers queries with that path, so exported workbooks can be opened with jxl and checked
 * cell by cell. filter and pick drive the platform date and time pickers, and charted reads the
 * JSON that the curve screen hands its WebView. Downloads.files is static, so it is cleared before
 * each test and exported() reads its last entry.
 */
package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sy.lk.bake.activity.controls.AlarmRecordActivity;
import com.sy.lk.bake.activity.controls.BakeCurveActivity;
import com.sy.lk.bake.activity.controls.ControlCenterActivity;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;
import com.sy.lk.bake.activity.controls.HistoriesActivity;
import com.sy.lk.bake.activity.module.HistoriesModule;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import adapter.bake.HistoriesAdapter;
import jxl.Sheet;
import jxl.Workbook;

/** Alarm records, history, the bake curve, their Excel exports and the WeChat share, from the device list. */
public class RecordsTest extends AppTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Stands in for the platform's MediaStore, which Robolectric lacks: Downloads entries are files. */
    public static final class Downloads extends ContentProvider {
        /**
         * The position in this list is the entry's id: insert appends and returns size − 1, query
         * looks the file up by that id, so the second export is entry 1.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file's folder is RELATIVE_PATH under external storage, created on demand, and
            // its name is DISPLAY_NAME.
            File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.Downloads.RELATIVE_PATH));
            dir.mkdirs();
            File file = new File(dir, values.getAsString(MediaStore.Downloads.DISPLAY_NAME));
            files.add(file);
            Uri entry = ContentUris.withAppendedId(uri, files.size() - 1);
            // Opening an output stream on the entry writes to the file; a FileNotFoundException
            // fails the test as an AssertionError instead of being swallowed.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(entry, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new AssertionError(e);
                }
            });
            return entry;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with one DATA column holding the file's path; an id that insert never
            // returned would throw IndexOutOfBoundsException.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void signInWithDownloads() throws Exception {
        signIn();
        Downloads.files.clear();
        // FileProvider keeps the roots it read, with the external folder of an earlier test's sandbox.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Registered under the MediaStore authority, so the app's resolver calls on MediaStore
        // uris reach Downloads.
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // Checks the intent targets the expected class, then builds that activity with the same
        // intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The device list, then a tap on the view with this id in the first row (1号烤房, followed). */
    private static DeviceMainActivity tapFirstDevice(int id) {
        // A new launcher each call; the first matching view in the list is taken as the first
        // row's.
        DeviceMainActivity main = Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
        // The row's view exists only once the list has loaded and bound a row.
        settle(() -> main.rvView.findViewById(id) != null);
        tap(main.rvView.findViewById(id));
        return main;
    }

    /** From the device list through the device's control centre to one of its screens. */
    private static <A extends Activity> A open(int entry, Class<A> type) {
        // The first row's settings button leads to the control centre, whose entry button opens
        // the wanted screen.
        ControlCenterActivity center = next(tapFirstDevice(R.id.tv_settings), ControlCenterActivity.class);
        tap(center.findViewById(entry));
        return next(center, type);
    }

    /** Picks a date (when asked) and a time in the platform pickers that the date field opens. */
    private static void pick(View field, Calendar at) {
        tap(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Some fields open a date picker first; its OK then opens the time picker, otherwise the
        // latest dialog already is the time picker.
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
            ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Running the looper lets the time picker show before it is fetched as the latest
            // dialog.
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        ((TimePickerDialog) dialog).updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        ((TimePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the field take the picked time before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar minutesFromNow(int minutes) {
        // Calendar carries the date too, so -170 minutes just after midnight falls on the previous
        // day.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        return at;
    }

    /** Filters the screen's records from start to end (now when null) through the filter panel. */
    private static void filter(Activity screen, Calendar start, Calendar end) {
        tap(screen.findViewById(R.id.title_filter));
        pick(screen.findViewById(R.id.time_start), start);
        // With no end, the end field keeps what it showed.
        if (end != null) pick(screen.findViewById(R.id.time_end), end);
        tap(screen.findViewById(R.id.dialog_query));
    }

    private static int rows(Activity screen, int list) {
        // Counts the adapter's items, including rows not on screen.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** Whether the refresh layout has finished its last refresh or load: until then it refuses a new one. */
    private static boolean refreshDone(Activity screen, int refresh) {
        return ((SmartRefreshLayout) screen.findViewById(refresh)).getState() == RefreshState.None;
    }

    /** The workbook exported last, once the share has been handed to WeChat. */
    private static Sheet exported() throws Exception {
        // The share's success toast must be the latest before the workbook is read; sheet 0 is the
        // exported one.
        settle(() -> "数据分享成功".equals(ShadowToast.getTextOfLatestToast()));
        return Workbook.getWorkbook(Downloads.files.get(Downloads.files.size() - 1)).getSheet(0);
    }

    @Test
    public void alarmRecordsArePagedByTheReplysTotal() {
        AlarmRecordActivity alarms = open(R.id.alarm_record, AlarmRecordActivity.class);
        SmartRefreshLayout refresh = alarms.findViewById(R.id.alarm_refresh);
        // A first page of 10, and the refresh layout idle so that it accepts the load below.
        settle(() -> rows(alarms, R.id.alarm_list) == 10 && refreshDone(alarms, R.id.alarm_refresh));
        refresh.autoLoadMore();
        // 12 records: t = 12 makes two pages.
        settle(() -> rows(alarms, R.id.alarm_list) == 12 && refreshDone(alarms, R.id.alarm_refresh));
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.alarm_list).getVisibility());
        // With all 12 rows loaded, one more load must add nothing: two idle seconds around the
        // sleep leave room for a request and its reply.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sleep(200); // time for a reply, were a request sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(12, rows(alarms, R.id.alarm_list));
    }

    @Test
    public void alarmRecordsFilteredByDatesAndTheEmptyState() {
        AlarmRecordActivity alarms = open(R.id.alarm_record, AlarmRecordActivity.class);
        settle(() -> rows(alarms, R.id.alarm_list) == 10 && refreshDone(alarms, R.id.alarm_refresh));
        // Alarms 3.5 h, 7.5 h, 11.5 h ... ago: three in the last 12 hours.
        filter(alarms, minutesFromNow(-12 * 60), minutesFromNow(1));
        settle(() -> rows(alarms, R.id.alarm_list) == 3 && refreshDone(alarms, R.id.alarm_refresh));
        // A start an hour ahead leaves nothing in range, so the list empties and the empty view
        // shows.
        filter(alarms, minutesFromNow(60), null);
        settle(() -> rows(alarms, R.id.alarm_list) == 0);
        View empty = alarms.findViewById(R.id.alarm_not_data);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(shows(empty, "当前没有报警信息"));
    }

    @Test
    public void alarmRecordsExportToExcelAndShare() throws Exception {
        // Granted before the screen opens, so sharing exports without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        AlarmRecordActivity alarms = open(R.id.alarm_record, AlarmRecordActivity.class);
        tap(alarms.findViewById(R.id.title_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm).performClick();
        Sheet sheet = exported();
        assertEquals("报警记录", sheet.getName());
        // jxl's getCell takes the column first: (0, 0) is the top left, (5, 0) six columns to its
        // right.
        assertEquals("烤房编号：86010000000001", sheet.getCell(0, 0).getContents());
        assertEquals("烤房名称：1号烤房", sheet.getCell(5, 0).getContents());
        assertEquals("报警时间", sheet.getCell(2, 1).getContents());
        // All 12 records under the two header rows, newest first.
        assertEquals(14, sheet.getRows());
        // Row 2 is the first record under the headers, row 13 the last of the twelve.
        assertEquals("86010000000001", sheet.getCell(0, 2).getContents());
        assertEquals("高湿报警", sheet.getCell(1, 2).getContents());
        assertEquals("低温报警", sheet.getCell(1, 13).getContents());
    }

    @Test
    public void refusedStorageShowsTheNotice() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        AlarmRecordActivity alarms = open(R.id.alarm_record, AlarmRecordActivity.class);
        tap(alarms.findViewById(R.id.title_share));
        // Without storage the share button asks for it first.
        assertEquals(STORAGE, shadowOf(alarms).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 2 is the screen's storage request; the denial must bring up the notice
        // dialog.
        alarms.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "存储权限已被拒绝，导出execl功能将无法使用"));
    }

    @Test
    public void historiesPagedFilteredExportedAndShared() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        HistoriesActivity histories = open(R.id.histories, HistoriesActivity.class);
        settle(() -> rows(histories, R.id.histories_list) == 10 && refreshDone(histories, R.id.histories_refresh));
        // Half-hourly readings: six in the last 170 minutes.
        filter(histories, minutesFromNow(-170), minutesFromNow(1));
        settle(() -> rows(histories, R.id.histories_list) == 6);
        tap(histories.findViewById(R.id.title_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        Sheet sheet = exported();
        assertEquals("历史纪录", sheet.getName());
        // The six filtered readings plus two rows above them, as in the alarm sheet.
        assertEquals(8, sheet.getRows());
    }

    @Test
    public void historiesTakenAtTheSameTimesSortAndAppend() {
        // 32 readings at three acquisition times, in turn.
        List<HistoriesModule> rows = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            // i % 3 * 1800 cycles 0, 1800, 3600 seconds on the same base: i = 4 gives 1765001800,
            // and the 32 readings split 11, 11, 10 over the three times.
            rows.add(new Gson().fromJson("{\"hds_gxtime\":\"" + (1765000000 + i % 3 * 1800) + "\"}", HistoriesModule.class));
        }
        HistoriesAdapter adapter = new HistoriesAdapter();
        adapter.setHistories(rows);
        // Appending the same 32 again keeps every duplicate time: 32 + 32 = 64.
        adapter.appendHistories(rows);
        assertEquals(64, adapter.getItemCount());
    }

    private static ShadowWebView chart(BakeCurveActivity curve) {
        // The chart's WebView is the first child of the bake_chart_echarts container.
        return shadowOf((WebView) ((ViewGroup) curve.findViewById(R.id.bake_chart_echarts)).getChildAt(0));
    }

    /** The number of points handed to the page by its last callJS(..) call; -1 before any. */
    private static int charted(ShadowWebView web) {
        String script = web.getLastEvaluatedJavascript();
        if (script == null) return -1;
        // Strips "javascript:callJS(" and the trailing ")" to get the JSON object; its "times"
        // array holds one entry per point.
        assertTrue(script.startsWith("javascript:callJS("));
        try {
            return new JSONObject(script.substring("javascript:callJS(".length(), script.length() - 1))
                    .getJSONArray("times").length();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bakeCurveChartedFilteredAndTheErrorPageOnce() throws Exception {
        DeviceMainActivity main = tapFirstDevice(R.id.tv_oven_details);
        // The controller is kept to pause and resume the screen below.
        ActivityController<BakeCurveActivity> controller =
                Robolectric.buildActivity(BakeCurveActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BakeCurveActivity curve = controller.get();
        ShadowWebView web = chart(curve);
        assertEquals("file:///android_asset/echarts/bakeCurve.html", web.getLastLoadedUrl());
        // Unfiltered, the chart gets 96 points.
        settle(() -> charted(web) == 96);

        filter(curve, minutesFromNow(-170), minutesFromNow(1));
        settle(() -> charted(web) == 6);
        // Back in the foreground the reloaded page gets the filtered points again, in a new callJS(..) string.
        String sent = web.getLastEvaluatedJavascript();
        controller.pause().resume();
        // Compares references: the resume must produce a new script string, even one with the same
        // text.
        settle(() -> web.getLastEvaluatedJavascript() != sent);
        assertEquals(6, charted(web));

        // Nothing in the range: the error page, loaded once only.
        filter(curve, minutesFromNow(60), null);
        // With nothing in range the WebView loads the error page instead of the chart.
        settle(() -> web.getLastLoadedUrl().endsWith("error/error.html"));
        controller.pause().resume();
        tap(curve.findViewById(R.id.dialog_query));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sleep(200); // time for a reply, were a request sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the resume reloaded the chart page, repeating the empty query must not load the
        // error page again.
        assertEquals("file:///android_asset/echarts/bakeCurve.html", web.getLastLoadedUrl());
    }

    @Test
    public void bakeCurveExportsToExcelAndShares() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        DeviceMainActivity main = tapFirstDevice(R.id.tv_oven_details);
        BakeCurveActivity curve = next(main, BakeCurveActivity.class);
        // Offline the export stops at a warning and its loading dialog closes.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Saved so the connection can be restored after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        // No active network, so the export stops at the check before any request.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(curve.findViewById(R.id.title_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_id).performClick();
        awaitToast("请检查网络");
        // The latest dialog, the loading one, must be closed by then.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(network).setActiveNetworkInfo(online);
        tap(curve.findViewById(R.id.title_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_id).performClick();
        Sheet sheet = exported();
        assertEquals("烤房曲线", sheet.getName());
        // The 96 chart points plus the two rows above them.
        assertEquals(98, sheet.getRows());
    }
}
