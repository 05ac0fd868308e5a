/*
 * Drives a paged history list with an optional date range, and exports the matching records to an
 * Excel file that is then shared. setupRefresh installs refresh and load-more handlers that go
 * through loadHistory and dispatchHistoryResult to the caller's OnHistoryResult, and all of them
 * share pageNumber, maxPage and the time bounds. applyDateFilter stores new bounds and triggers a
 * refresh that uses them once. The export path runs showExportDialog, exportRecords, a share
 * handler, exportInBackground and then writeExcel. Rows for the sheet are built by toExcelRow,
 * while the shared progressDialog field stays open until the export ends or fails.
 */
package app.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Storage;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.lorretec.view.dialog.DialogConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.HistoriesModule;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.contract.HistoriesPresenter;
import app.dialog.DialogHelper;
import app.dialog.ExcelExporter;
import app.dialog.RequestSigner;
import app.dialog.WeChatShareHelper;

import com.google.gson.reflect.TypeToken;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class HistoryExporter implements HistoriesPresenter {

    /**
     * Page number sent with each history request. It starts at 2, but every refresh resets it to 1
     * and each load-more adds one; dispatchHistoryResult reads it to tell a first-page result from
     * a later one.
     */
    private int pageNumber = 2;
    /**
     * The page count: the total rows "t" at 10 a page, rounded up (25 gives 3).
     */
    private int maxPage;
    /**
     * Created by exportRecords and closed by the share handlers or by writeExcel on failure; a
     * second export replaces the reference.
     */
    private ConfigurableDialog progressDialog;
    /**
     * Time bounds in epoch seconds, where 0 means no bound; both are sent with every list request
     * and every export request.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * One-shot flag. applyDateFilter sets it so that the refresh it triggers keeps the chosen
     * bounds; that refresh clears it, and the next plain refresh resets both bounds to 0.
     */
    private boolean hasDateRange = false;
    /**
     * Nine headings for the nine values that toExcelRow inserts into each row, in the same order.
     */
    private static final String[] columnTitles = new String[]{"采集时间", "烘烤阶段", "上棚干球", "下棚干球", "目标干球", "上棚湿球", "下棚湿球", "目标湿球", "火力档位"};

    @Override
    public void applyDateFilter(FrameLayout frameLayout, String startStr, String endStr, SmartRefreshLayout refreshLayout) {
        // Any exception is only logged. If the end bound fails to parse, startTime has already
        // changed, while endTime, hasDateRange and the refresh stay untouched.
        try {
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            }
            // An empty start leaves both bounds at 0, and an empty end leaves endTime at 0.
            startTime = startStr.equals("") ? 0 : parseTimestamp(startStr);
            // endStr carries no year, so the text of startStr up to and including its first '-' is
            // put in front of it. A start beginning "YYYY-" and an end of "MM-dd HH:mm:ss" thus
            // form one full pattern string.
            endTime = startStr.equals("") || endStr.equals("") ? 0 : parseTimestamp(startStr.substring(0, startStr.indexOf("-") + 1) + endStr);
            hasDateRange = true;
            // autoRefresh fires onRefresh, which loads page 1 with these bounds because
            // hasDateRange is now true.
            refreshLayout.autoRefresh();
        } catch (Exception e) {
            Toasts.e(HistoryExporter.class.getName(), e);
        }
    }

    @Override
    public <C extends FragmentActivity> void showExportDialog(C activity) {
        // The intent must carry "id" and "spinnerItem"; the shared-list value of the latter
        // selects the shared export request.
        String id = activity.getIntent().getStringExtra("id");
        String shareType = activity.getIntent().getStringExtra("spinnerItem");
        final ConfigurableDialog exportDialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_error)
                .setFrameId(R.id.dialog_error)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setText(R.id.tv_text, "您确认要分享烤房数据吗?")
                .setButtonListener(
                        R.id.btn_back,
                        it -> exportRecords(activity, shareType, id, it)
                )
                .setButtonListener(R.id.btn_cancel, Dialog::cancel);
        final AppCompatTextView textView = exportDialog.getView(R.id.tv_text);
        final FrameLayout content = exportDialog.getView(R.id.dialog_error);
        // Both sizes are given in dp and converted to pixels for this activity.
        textView.setHeight(Convert.Pixel.get(activity).dp(150)); // 高度
        content.getLayoutParams().width = Convert.Pixel.get(activity).dp(400); // 宽度
        exportDialog.show();
    }

    private void exportRecords(FragmentActivity activity, String shareType, String id, ConfigurableDialog dialog) {
        try {
            // The progress dialog stays open after this method returns; the share handlers or
            // writeExcel close it later.
            progressDialog = DialogHelper.showProgress(activity, "请耐心等待, 数据正在导出中");
            progressDialog.show();
            if (Objects.equals(shareType, "分享列表")) {
                // Both numeric arguments after id are 0 here, unlike list loading, and the current
                // time bounds are sent with them.
                Map<String, String> params = RequestSigner.sharedHistoryExportParams(id, 0, 0, startTime, endTime);
                Toasts.i("历史记录分享参数", params);
                Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, (it) -> onShareHistory(activity, it));
            } else {
                Map<String, String> params = RequestSigner.historyExportParams(id, 0, 0, startTime, endTime);
                Toasts.i("微信分享历史记录参数", params);
                Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, (it) -> onWeChatShareHistory(activity, it));
            }
            // The confirmation dialog closes as soon as the request is queued, before any reply
            // arrives.
            dialog.cancel();
        } catch (Exception e) {
            Toasts.e(HistoryExporter.class.getName(), e);
        }
    }

    @Override
    public void setupRefresh(
            String id, String shareType, SmartRefreshLayout layout, OnHistoryResult callback
    ) {
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and the bounds survive only the first
                // refresh after applyDateFilter.
                pageNumber = 1;
                if (hasDateRange) {
                    hasDateRange = false;
                } else {
                    startTime = 0;
                    endTime = 0;
                }
                loadHistory(id, shareType, callback);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter grows even past maxPage and only a refresh resets it;
                // refreshLayout.finishLoadMore() runs on both branches.
                pageNumber++;
                if (pageNumber > maxPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    loadHistory(id, shareType, callback);
                }
                refreshLayout.finishLoadMore();
            }

        });
    }

    /**
     * Sends the current pageNumber and bounds. The reply reaches dispatchHistoryResult through
     * onFollowHistory or onHistory, which differ only in their log labels.
     */
    private void loadHistory(String id, String shareType, OnHistoryResult callback) {
        if (Objects.equals(shareType, "分享列表")) {
            Map<String, String> params = RequestSigner.sharedHistoryParams(id, pageNumber, startTime, endTime);
            Toasts.i("关注烤房历史记录参数", params);
            Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, it -> onFollowHistory(callback, it));
        } else {
            Map<String, String> params = RequestSigner.historyParams(id, pageNumber, startTime, endTime);
            Toasts.i("历史记录参数", params);
            Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, it -> onHistory(callback, it));
        }
    }

    private void onHistory(OnHistoryResult callback, JsonObject response) {
        Toasts.i("历史记录数据", response);
        dispatchHistoryResult(response, callback);
    }

    private void onFollowHistory(OnHistoryResult callback, JsonObject response) {
        Toasts.i("关注烤房历史记录数据", response);
        dispatchHistoryResult(response, callback);
    }

    public interface OnHistoryResult {
        void onResult(int message, int code, String msg, List<HistoriesModule> list);
    }

    /**
     * Result codes: -4 when the reply is JSON null, -1 for a nonzero "c", -2 or -3 for an empty
     * first or later page, 0 or 1 for data on the first or later page.
     */
    private void dispatchHistoryResult(JsonObject response, OnHistoryResult callback) {
        if (response.isJsonNull()) {
            callback.onResult(-4, -4, "", new ArrayList<>());
            return;
        }
        // "c" and "e" are both read before branching, so every non-null reply must carry them.
        int code = response.get("c").getAsInt();
        String message = response.get("e").getAsString();
        if (code == 0) {
            // maxPage is updated on each successful reply. "t" must print as a plain integer for
            // parseInt to accept it: 0 gives 0 pages and 10 gives 1.
            maxPage = (Integer.parseInt(String.valueOf(response.get("t"))) + 9) / 10;
            List<HistoriesModule> list = new Gson().fromJson(response.get("d"),
                    new TypeToken<ArrayList<HistoriesModule>>() {
                    }.getType());
            // Whether the page is the first one is judged by pageNumber at the moment the reply is
            // handled.
            if (list.isEmpty()) {
                if (pageNumber == 1) {
                    callback.onResult(-2, code, message, list);
                } else {
                    callback.onResult(-3, code, message, list);
                }
            } else {
                if (pageNumber == 1) {
                    callback.onResult(0, code, message, list);
                } else {
                    callback.onResult(1, code, message, list);
                }
            }
        } else {
            callback.onResult(-1, code, message, new ArrayList<>());
        }
    }

    @SuppressLint("SimpleDateFormat")
    private long parseTimestamp(String ts) throws ParseException {
        final Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ts);
        Objects.requireNonNull(date);
        return date.getTime() / 1000;
    }

    private void onShareHistory(FragmentActivity activity, JsonObject response) {
        Toasts.i("历史记录分享数据", response);
        // An empty "d" shows the no-records warning whatever "c" is. A non-empty list is exported
        // only when "c" is 0, otherwise "e" is shown. The progress dialog is closed on both
        // failure paths and left open for the export.
        List<HistoriesModule> list = new Gson().fromJson(response.get("d"),
                new TypeToken<List<HistoriesModule>>() {
                }.getType());
        if (list.isEmpty()) {
            progressDialog.cancel();
            BaseApplication.toaster.setMsg("历史记录不存在，未分享成功").showWarning();
        } else {
            int code = response.get("c").getAsInt();
            if (code == 0) {
                exportInBackground(activity, list);
            } else {
                progressDialog.cancel();
                BaseApplication.toaster.setMsg(response.get("e")).showWarning();
            }
        }
    }

    private <C extends FragmentActivity> void exportInBackground(C activity, List<HistoriesModule> list) {
        Runnable command = () -> writeExcel(activity, list);
        // Each export creates a new pool of ten threads, shut down once its task ends; the
        // spreadsheet is written off the calling thread.
        ExecutorService pool = Executors.newFixedThreadPool(10);
        // The pool runs only this one task, and shutdown lets that task finish while accepting no
        // more.
        pool.execute(command);
        pool.shutdown();
    }

    private void onWeChatShareHistory(FragmentActivity activity, JsonObject response) {
        Toasts.i("微信分享历史记录数据", response);
        // Makes the same decisions as onShareHistory, for the reply to the device's own export
        // request.
        List<HistoriesModule> list = new Gson().fromJson(response.get("d"),
                new TypeToken<List<HistoriesModule>>() {
                }.getType());
        if (list.isEmpty()) {
            progressDialog.cancel();
            BaseApplication.toaster.setMsg("历史记录不存在，未分享成功").showWarning();
        } else {
            int code = response.get("c").getAsInt();
            if (code == 0) {
                exportInBackground(activity, list);
            } else {
                progressDialog.cancel();
                BaseApplication.toaster.setMsg(response.get("e")).showWarning();
            }
        }
    }

    /**
     * Any exception is logged, closes the progress dialog and shows a warning; the file is shared
     * only when the writer reports true.
     */
    private void writeExcel(FragmentActivity activity, List list) {
        try {
            // config carries the sheet title together with the device serial and name taken from
            // the intent extras "hds_sn" and "hds_name".
            Map<String, String> config = new WeakHashMap<>();
            config.put("title", "历史纪录");
            config.put("number", activity.getIntent().getStringExtra("hds_sn"));
            config.put("name", activity.getIntent().getStringExtra("hds_name"));
            // 放入遍历处理后的数据
            final List<Map<String, Object>> excelList = new ArrayList<>();
            // 转换格式
            list.forEach(it -> toExcelRow(excelList, (HistoriesModule) it));
            WeChatShareHelper weChatShareHelper = WeChatShareHelper.getInstance(activity);
            // The file name ends with the current time, to the minute.
            String fileName = "历史纪录" + Convert.Timestamp.refining(System.currentTimeMillis(), "yyyyMMddHHmm");
            // On Android 10 (API 29) and later, the file is written through a ContentResolver
            // stream opened on a generated Uri; earlier versions write to a plain file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver localResolver = activity.getContentResolver();
                //插入要保存的文件
                Uri localUri = Storage.Locality.generateDownLoadPath(activity, "cigarette/", fileName, ".xlsx");
                //获取要保存的文件通过OutputStream
                OutputStream outputStream = localResolver.openOutputStream(localUri, "rw");
                //调用保存EXCEL文件的方法
                if (ExcelExporter.writeExcel(config, progressDialog, outputStream, excelList, columnTitles)) {
                    //分享EXCEL文件
                    weChatShareHelper.shareFile(activity,
                            WeChatShareHelper.getPathFromUri(activity, localUri), "历史纪录"
                    );
                }
            } else {
                String filePath = Storage.Locality.generateDownloadPath("/cigarette/", fileName + ".xlsx");
                if (ExcelExporter.writeExcelFile(config, progressDialog, filePath, excelList, columnTitles)) {
                    //分享EXCEL文件
                    weChatShareHelper.shareFile(activity, filePath, "历史纪录");
                }
            }
        } catch (Exception e) {
            Toasts.e("excel导出异常", e);
            progressDialog.cancel();
            BaseApplication.toaster.setMsg("数据分享失败").showWarning();
        }
    }

    /**
     * Fills a LinkedHashMap so the values keep their insertion order, with "t" first and "gears"
     * last, matching columnTitles. Each finished map is appended to the given list.
     */
    private static void toExcelRow(List list, HistoriesModule data) {
        final Map<String, String> item = new LinkedHashMap<>();
        // The update time is parsed and then reformatted with the same pattern.
        item.put("t", Convert.Timestamp.refining(
                Convert.Timestamp.cover(data.getHds_gxtime(), "yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss"
        ));
        item.put("cs", data.getHds_cs());
        item.put("uyt", data.getHds_uyt());
        item.put("dyt", data.getHds_dyt());
        item.put("dryt", data.getHds_dryt());
        item.put("utt", data.getHds_utt());
        item.put("dtt", data.getHds_dtt());
        item.put("wett", data.getHds_wett());
        // Gear codes 10, 9, 0 and 11 become text labels, and any other code is copied as it is. A
        // null gear code throws, because switching on a null String does.
        switch (data.getHds_gears()) {
            case "10":
                item.put("gears", "灭火");
                break;

            case "9":
                item.put("gears", "H");
                break;
            case "0":
                item.put("gears", "点火");
                break;
            case "11":
                item.put("gears", "待机");
                break;
            default:
                item.put("gears", data.getHds_gears());
                break;
        }
        list.add(item);
    }
}
