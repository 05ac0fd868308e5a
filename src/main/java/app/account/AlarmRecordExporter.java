/*
 * Drives an alarm record screen by filtering, paging and exporting records. applyFilter turns the
 * typed start and end strings into epoch-second bounds and triggers a refresh. The listener from
 * bindRefresh then loads pages through fetchRecords and handleRecordsResponse. exportRecords
 * fetches records, and handleExportResponse hands them to a background thread that writes and
 * shares an Excel file. The instance keeps the page counters, the filter bounds, a one-shot flag
 * that tells the next refresh to keep the bounds, and the loading dialog of the current export;
 * applyFilter relies on the listener set by bindRefresh to do the loading.
 */
package app.account;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Storage;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.activity.module.AlarmRecordModule;
import com.sy.lk.bake.base.BaseApplication;

import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

import app.dialog.DialogHelper;
import app.dialog.ExcelExporter;
import app.dialog.RequestSigner;
import app.dialog.StatusCodeFilter;
import app.dialog.WeChatShareHelper;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import contract.FilterPresenter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * {@link FilterPresenter} for the alarm record list: filters by time range, pages the records
 * through the refresh layout and exports them to an Excel file that is then shared.
 */
public final class AlarmRecordExporter implements FilterPresenter {
    /** Reports a record-list result to the UI. */
    public interface ExportCallback { void onResult(int state, int code, String message, List<AlarmRecordModule> list); }
    /**
     * Receives the picked date already formatted: "yyyy-MM-dd HH:mm:ss" for the start picker,
     * "MM-dd HH:mm:ss" otherwise.
     */
    public interface DateSelectCallback { void onSelected(String s); }

    /**
     * onRefresh resets this to 1 and onLoadMore increments it; the current value is sent with each
     * request and decides between first-page and later-page result states.
     */
    private int pageNumber = 2;                // current page number
    /**
     * Derived in handleRecordsResponse from the total count, assuming ten records per page.
     */
    private int totalPages;
    /**
     * Stays 0 when no start time is given, and is sent as 0 in that case.
     */
    private long startTime = 0L;               // filter start, in seconds
    private long endTime = 0L;                 // filter end, in seconds
    /**
     * Alternates between 1 and 2 after the first toggle; odd means the panel was last shown.
     */
    private int panelToggle = 0;               // filter panel toggle state
    /**
     * Replaced on every export response and cancelled either there or in exportToFile's failure
     * path.
     */
    private ConfigurableDialog loadingDialog;  // shown while exporting
    /**
     * Set by applyFilter and consumed by the next onRefresh, so a later plain pull-to-refresh
     * clears the bounds again.
     */
    private boolean refreshFromFilter = false; // next refresh keeps the filter times

    /** Hides the filter panel, parses the time range and starts a refresh. */
    @Override
    public final void applyFilter(final FrameLayout flSearch, final String startTime, String endTime, final SmartRefreshLayout refreshLayout) {
        try {
            if (flSearch.getVisibility() == View.VISIBLE) flSearch.setVisibility(View.GONE);
            // An empty start means no lower bound; a malformed string throws ParseException, which
            // skips the refresh below.
            this.startTime = startTime.equals("") ? 0L : parseDateToSeconds(startTime);
            // the end time carries no year; it takes the start time's year prefix
            this.endTime = !startTime.equals("") && !endTime.equals("")
                    ? parseDateToSeconds(startTime.substring(0, startTime.indexOf("-") + 1) + endTime) : 0L;
            // Set only after both times have parsed, so a failed parse leaves the previous bounds
            // and flag untouched.
            this.refreshFromFilter = true;
            refreshLayout.autoRefresh();
        } catch (Exception ex) {
            // Catches parse errors and also a null start or end string, which throws on equals.
            Toasts.e(AlarmRecordExporter.class.getName(), ex);
        }
    }

    /** Builds the date picker; the start picker ("开始时间") shows the full date and time, the end one no year. */
    @Override
    public final <C extends FragmentActivity> TimePickerView createDatePicker(final C context, final String title, final DateSelectCallback callback) {
        // Only the exact start title turns on the year column (first setType flag); any other
        // title, including null, gives the yearless end format.
        final boolean isDateTime = Objects.equals(title, "开始时间");
        return new TimePickerBuilder(context, (date, v) -> onDatePicked(callback, isDateTime, date, v)).setType(new boolean[]{isDateTime, true, true, true, true, true}).setCancelText("").setSubmitText("").setContentTextSize(25).setTitleSize(20)
                .setTitleText(title).isCyclic(false).setOutSideCancelable(false).setTitleColor(Color.parseColor("#333333")).setSubmitColor(Color.parseColor("#FF9800")).setCancelColor(Color.parseColor("#AFAFAF"))
                .setTitleBgColor(Color.parseColor("#F5F5F5")).setBgColor(Color.parseColor("#FFFFFF")).setLabel("", "", "", "", "", "").isCenterLabel(false).isDialog(false).build();
    }

    /** Requests the records to export and hands the response to {@link #handleExportResponse}. */
    @Override
    public final <C extends FragmentActivity> void exportRecords(final C context, final String deviceId, final String number, final String name) {
        // The export request carries only the device id; no page or time bounds are sent.
        Map<String, Object> params = RequestSigner.alarmExportParams(deviceId);
        Toasts.i("报警记录导出参数", params);
        // The response arrives asynchronously and is forwarded with the name and number used in
        // the file header.
        Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, response -> handleExportResponse(context, name, number, response));
    }

    /** Wires refresh (first page) and load-more (next page) to the record request. */
    @Override
    public final void bindRefresh(final String deviceId, final String shareType, final SmartRefreshLayout refreshLayout, final ExportCallback callback) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout c) {
                // A refresh always restarts from the first page, so handleRecordsResponse reports
                // states 0 or -2.
                pageNumber = 1;
                // When the refresh came from applyFilter, the parsed bounds are kept once;
                // otherwise they are cleared to fetch unfiltered records.
                if (refreshFromFilter) {
                    refreshFromFilter = false;
                } else { startTime = 0L; endTime = 0L; }
                fetchRecords(deviceId, shareType, callback);
            }

            @Override
            public void onLoadMore(final RefreshLayout c) {
                pageNumber += 1;
                // With totalPages 3, a load-more from page 3 moves to 4, which exceeds 3, so no
                // request is made and the footer shows no more data.
                if (pageNumber > totalPages) c.finishLoadMoreWithNoMoreData();
                else fetchRecords(deviceId, shareType, callback);
                // Called on both paths, so the footer stops loading immediately rather than
                // waiting for the asynchronous response.
                c.finishLoadMore();
            }
        });
    }

    /** Toggles the filter panel's visibility. */
    @Override
    public final void toggleFilterPanel(final FrameLayout flSearch) {
        // Example: starting at 0 the panel is shown and the counter becomes 1; the next call hides
        // it and sets 2; the one after shows it and sets 1 again.
        if (panelToggle % 2 != 0) {
            panelToggle = 1;
            if (flSearch.getVisibility() == View.VISIBLE) flSearch.setVisibility(View.GONE);
        } else {
            panelToggle = 0;
            if (flSearch.getVisibility() == View.GONE) flSearch.setVisibility(View.VISIBLE);
        }
        ++panelToggle;
    }

    /** Requests the current page of records. */
    private void fetchRecords(final String deviceId, final String shareType, final ExportCallback callback) {
        // Sends 1 only for an exactly empty shareType; a null shareType sends 0.
        final int shareTypeEmpty = (Objects.equals(shareType, "")) ? 1 : 0;
        final Map<String, Object> params = RequestSigner.alarmsParams(deviceId, pageNumber, this.startTime, this.endTime, shareTypeEmpty);
        Toasts.i("", params);
        Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class,
                response -> handleRecordsResponse(callback, response));
    }

    /** Reports the record-list result via {@code callback.onResult}:
     * 0 = first page with data, 1 = later page with data, -2 = first page empty,
     * -3 = later page empty, -1 = non-zero business code. */
    private void handleRecordsResponse(final ExportCallback callback, final JsonObject response) {
        Toasts.i("", response);
        final int code = response.get("c").getAsInt();
        // "e" is read before the code check, so a response lacking it fails even on success.
        final String message = response.get("e").getAsString();
        if (code == 0) {
            // Rounds up the total count to whole pages of ten: a total of 25 gives (25 + 9) / 10 =
            // 3 pages, and 0 gives 0.
            totalPages = (Integer.parseInt(String.valueOf(response.get("t"))) + 9) / 10;
            List<AlarmRecordModule> records = new Gson().fromJson(response.get("d"), new TypeToken<ArrayList<AlarmRecordModule>>(){}.getType());
            if (records.isEmpty()) {
                if (pageNumber == 1) callback.onResult(-2,code,message,records);
                else callback.onResult(-3,code,message,records);
            } else if (pageNumber == 1) callback.onResult(0,code,message,records);
            else callback.onResult(1,code,message,records);
        } else {
            // Errors deliver an empty list rather than null, so callers can iterate without a
            // check.
            callback.onResult(-1,code,message,new ArrayList<AlarmRecordModule>());
        }
    }

    /** Called by {@link TimePickerBuilder} after a date is selected. */
    private static void onDatePicked(final DateSelectCallback callback, final boolean isDateTime, final Date date, final View v) {
        // A null callback makes the selection a no-op.
        if (callback == null) return;
        if (isDateTime) {
            Toasts.i(Convert.Timestamp.refining(date.getTime(),"yyyy-MM-dd HH:mm:ss"));
            // This format matches parseDateToSeconds, so the start value can be passed straight to
            // applyFilter.
            callback.onSelected(Convert.Timestamp.refining(date.getTime(),"yyyy-MM-dd HH:mm:ss"));
        } else {
            Toasts.i(Convert.Timestamp.refining(date.getTime(),"MM-dd HH:mm:ss"));
            // The yearless end value later gets the start value's year prefix in applyFilter.
            callback.onSelected(Convert.Timestamp.refining(date.getTime(), "MM-dd HH:mm:ss"));
        }
    }

    /** Adds one Excel row for a record. */
    private static void addRecordRow(final List list, final AlarmRecordModule alarmRecordModule) {
        // LinkedHashMap keeps insertion order, so each row's five entries always follow the same
        // sequence; labels also has five entries.
        Map<String, Object> row = new LinkedHashMap<>();
        String date = Convert.Timestamp.refining(Convert.Timestamp.cover(alarmRecordModule.getHds_t(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        row.put("sn", alarmRecordModule.getHds_sn());
        row.put("name", alarmRecordModule.getHds_name());
        row.put("t", date);
        // The displayed status is derived from two raw fields, not taken from the record directly.
        row.put("status", StatusCodeFilter.getStatus(alarmRecordModule.getHds_u1(), alarmRecordModule.getHds_u2()));
        row.put("n", alarmRecordModule.getHds_n());
        list.add(row);
    }

    /** Writes the records to an Excel file in the downloads and shares it. */
    private void exportToFile(final String number, final String name, final List<AlarmRecordModule> records, final FragmentActivity fragmentActivity) {
        try {
            // Header values for the sheet: title, number and name.
            Map<String, String> map = new WeakHashMap<>();
            // 记录 title——number——name
            map.put("title", "报警记录");
            map.put("number", number);
            map.put("name", name);
            List list = new ArrayList<>();
            for (AlarmRecordModule alarmRecordModule : records) {
                addRecordRow(list, alarmRecordModule);
            }
            WeChatShareHelper weChatShareHelper = WeChatShareHelper.getInstance(fragmentActivity);
            // Minute-level timestamp in the name, so two exports within the same minute produce
            // the same name.
            String fileName = "报警记录" + Convert.Timestamp.refining(System.currentTimeMillis(), "yyyyMMddHHmm");

            // From Android Q on, the file is created through a content Uri and written by stream;
            // older versions write to a plain path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri u = Storage.Locality.generateDownLoadPath(fragmentActivity, "cigarette", fileName, ".xlsx");
                OutputStream openOutputStream = fragmentActivity.getContentResolver().openOutputStream(u, "rw");
                // Sharing happens only when the writer reports success; the loading dialog is
                // passed to the writer.
                if (ExcelExporter.writeExcel(map,this.loadingDialog, openOutputStream, list, labels)) {
                    weChatShareHelper.shareFile(fragmentActivity, WeChatShareHelper.getPathFromUri(fragmentActivity, u), "报警记录");
                }
            } else {
                String path = Storage.Locality.generateDownloadPath("/cigarette/", fileName + ".xlsx");
                if (ExcelExporter.writeExcelFile(map,this.loadingDialog, path, list, labels)) {
                    weChatShareHelper.shareFile(fragmentActivity, path, "报警记录");
                }
            }
        } catch (Exception ex) {
            // Runs on the export worker thread; any failure in path creation, writing or sharing
            // ends here, cancels the dialog and warns the user.
            Toasts.e(AlarmRecordExporter.class.getName(), ex);
            loadingDialog.cancel();
            BaseApplication.toaster.setMsg("数据分享失败").showWarning();
        }
    }

    /**
     * Shows the loading dialog, then on code 0 parses the records: empty -> cancel and warn;
     * otherwise exports them on a background thread. Non-zero code -> cancel and show the error.
     */
    private <C extends FragmentActivity> void handleExportResponse(final C context, final String name, final String number, final JsonObject response) {
        Toasts.i("报警记录导出数据", response);
        // The dialog is shown before the code is checked, so every branch that does not export
        // must cancel it.
        loadingDialog = DialogHelper.showLoading(context, "请耐心等待, 数据正在导出中");
        loadingDialog.show();
        if (response.get("c").getAsInt() == 0) {
            List<AlarmRecordModule> records = new Gson().fromJson(response.get("d"), new TypeToken<ArrayList<AlarmRecordModule>>() {}.getType());
            if (records.isEmpty()) {
                loadingDialog.cancel();
                BaseApplication.toaster.setMsg("警报记录不存在，未分享成功").showWarning();
            } else {
                // Writing runs off the callback thread; a new cached pool is created for each
                // export.
                Executors.newCachedThreadPool().execute(() -> exportToFile(number, name, records, context));
            }
        } else {
            loadingDialog.cancel();
            // Non-zero codes show the server's message as an error.
            BaseApplication.toaster.setMsg(response.get("e").getAsString()).showError();
        }
    }

    // ---------- helpers ----------
    private static final String[] labels = new String[]{"烤房编号", "报警名称", "报警时间", "报警信息", "报警内容"};

    /** Parses a {@code "yyyy-MM-dd HH:mm:ss"} date into seconds since the epoch. */
    @SuppressLint("SimpleDateFormat")
    private long parseDateToSeconds(final String s) throws ParseException {
        // The pattern must match exactly; for the end time this means the year prefix plus the
        // yearless picker format.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        Objects.requireNonNull(date);
        // Integer division truncates milliseconds, so any sub-second part is dropped.
        return date.getTime() / 1000L;
    }
}
