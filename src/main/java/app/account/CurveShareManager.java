/*
 * Fetches a kiln's curve data (time, target and actual dry-bulb and wet-bulb temperatures, fire
 * gear) from the server. It either returns the data as JSON arrays or exports it to an .xlsx file
 * and shares it. queryCurve posts a signed request and passes the reply text to replyWithCurve
 * through respondShare or respondQuery. shareCurve asks for confirmation first; then startExport
 * shows a progress dialog, requestCurve posts the request, the reply is parsed into row maps on a
 * pool thread, and exportCurveToExcel writes and shares the file. setTimeRange sets startTime and
 * endTime and stores them under "st" and "et", which queryCurve reads back before each request.
 */
package app.account;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Storage;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.base.BaseApplication;

import java.io.FileNotFoundException;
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

import com.google.gson.reflect.TypeToken;

import app.contract.CurveDataApi;

import app.dialog.ExcelExporter;
import app.dialog.DialogHelper;
import app.dialog.RequestSigner;
import app.dialog.WeChatShareHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class CurveShareManager implements CurveDataApi {
    /**
     * Range bounds in seconds since the epoch, as returned by parseTimestamp, or 0 when
     * setTimeRange got an empty start. Both are sent with every curve request.
     */
    private long startTime;
    private long endTime;
    /**
     * Set by startExport. The failure branches of exportCurveToExcel, and requestCurve when
     * offline, cancel it. On code 0 it is passed to ExcelExporter instead.
     */
    private ConfigurableDialog loadingDialog;
    /**
     * Six column titles, one per key that parseCurveData puts into each row map, in the same
     * order: time, tdb, db, twb, wb, gear.
     */
    private static final String[] columnTitles = {"时间", "目标干球", "干球温度", "目标湿球", "湿球温度", "火力档位"};

    /**
     * 回调接口
     */
    public interface ReplyCallback {
        /**
         * code is 0 for data, -1 for missing or empty arrays, -2 for a nonzero server code and -3
         * for an exception. On -2, result carries the server's "c" and msg carries its "e".
         */
        void onResult(int code, int result, String msg, JSONObject data);
    }

    public interface CurveCallback {
        /**
         * Declared to throw FileNotFoundException so that exportCurveToExcel, which opens an
         * output stream, can serve as the implementation.
         */
        void onResult(int code, int result, String msg, List<Map<String, Object>> data) throws FileNotFoundException;
    }

    /**
     * 检查数据是否为空
     */
    private boolean isInvalidData(String[] times, Double[] targetDrybulbList, Double[] drybulbTemperatureList,
                          Double[] targetWetBulbList, Double[] wetBulbTemperatureList,
                          Integer[] fireGearsList) {
        // The data counts as invalid if any array is null or empty. Lengths are not compared with
        // each other, so arrays of unequal length pass.
        if (times == null) return true;
        if (targetDrybulbList == null) return true;
        if (drybulbTemperatureList == null) return true;
        if (targetWetBulbList == null) return true;
        if (wetBulbTemperatureList == null) return true;
        if (fireGearsList == null) return true;

        // 检查是否为0长度
        if (times.length == 0) return true;
        if (targetDrybulbList.length == 0) return true;
        if (drybulbTemperatureList.length == 0) return true;
        if (targetWetBulbList.length == 0) return true;
        if (wetBulbTemperatureList.length == 0) return true;
        return fireGearsList.length == 0;

    }

    /**
     * 解析曲线数据
     *
     * @param data     曲线数据
     * @param callback 回调
     */
    private void parseCurveData(String data, CurveCallback callback) {
        // Runs on a pool thread started by parseInBackground, so the callback runs there too. The
        // response text is parsed twice: into a Map for the array fields, and into JsonObject for "c" and
        // "time".
        try {
            Toasts.i("分享烤房曲线数据", data);
            Map<String, Object> msgModule = new Gson().fromJson(data
                    , new TypeToken<Map<String, Object>>() {
                    }.getType());
            JsonObject baseModule = new Gson().fromJson(data
                    , new TypeToken<JsonObject>() {
                    }.getType());
            // Gson stores numbers inside a Map as Double, so a code of 0 arrives as 0.0 and is
            // read with Double.parseDouble. A missing "c" becomes the string "null", which throws
            // and ends in code -3.
            double errorCode = Double.parseDouble(String.valueOf(msgModule.get("c")));
            if (errorCode == 0) {
                String[] times = new Gson().fromJson(baseModule.get("time")
                        , new TypeToken<String[]>() {
                        }.getType());
                // Each array field is a List inside the Map, and String.valueOf turns it back into
                // text such as [1.0, 2.5] for Gson to read as an array. A missing field becomes
                // "null", which Gson returns as null, so isInvalidData then gives -1.
                Double[] targetDrybulbList = new Gson().fromJson(String.valueOf(msgModule.get("tdb"))
                        , new TypeToken<Double[]>() {
                        }.getType());
                Double[] drybulbTemperatureList = new Gson().fromJson(String.valueOf(msgModule.get("dbt"))
                        , new TypeToken<Double[]>() {
                        }.getType());
                Double[] targetWetBulbList = new Gson().fromJson(String.valueOf(msgModule.get("twb"))
                        , new TypeToken<Double[]>() {
                        }.getType());
                Double[] wetBulbTemperatureList = new Gson().fromJson(String.valueOf(msgModule.get("wbt"))
                        , new TypeToken<Double[]>() {
                        }.getType());
                Integer[] fireGearsList = new Gson().fromJson(String.valueOf(msgModule.get("gears"))
                        , new TypeToken<Integer[]>() {
                        }.getType());

                if (isInvalidData(times, targetDrybulbList, drybulbTemperatureList, targetWetBulbList, wetBulbTemperatureList, fireGearsList)) {
                    callback.onResult(-1, -1, "", new ArrayList<>());
                } else {
                    //将各个曲线数据封装到List中
                    List<Map<String, Object>> dataList = new ArrayList<>();
                    // 使用普通for循环遍历
                    for (int i = 0; i < times.length; i++) {
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put("time", times[i]);
                        map.put("tdb", targetDrybulbList[i]);
                        map.put("db", drybulbTemperatureList[i]);
                        map.put("twb", targetWetBulbList[i]);
                        map.put("wb", wetBulbTemperatureList[i]);
                        map.put("gear", fireGearsList[i]);
                        dataList.add(map);
                    }
                    callback.onResult(0, 0, "", dataList);
                }
            } else {
                callback.onResult(-2, baseModule.get("c").getAsInt(), String.valueOf(msgModule.get("e")), new ArrayList<>());
            }
        } catch (Exception e) {
            // If the callback itself throws on the success path, for example FileNotFoundException
            // from exportCurveToExcel, this catch calls it a second time with -3. The inner try
            // keeps a failure of that second call from leaving the pool thread.
            try {
                Toasts.e(CurveShareManager.class.getName(), e);
                callback.onResult(-3, -3, "", new ArrayList<>());
            } catch (Exception exception) {
                Toasts.e(CurveShareManager.class.getName(), exception);
            }
        }
    }

    /**
     * 后台线程曲线解析
     *
     * @param data     曲线数据
     * @param callback 回调接口
     */
    private void parseInBackground(String data, CurveCallback callback) {
        // parseInBackground returns before the callback fires. Both the parse and the callback run
        // on the pool thread, not on the caller's thread.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(() -> parseCurveData(data, callback));
    }

    /**
     * 分享列表曲线查询回调
     *
     * @param replyCallback 回调接口
     * @param data     曲线数据
     */
    private void respondShare(String title, ReplyCallback replyCallback, String data) {
        // Only forwards the reply; the title decides which log label replyWithCurve uses.
        replyWithCurve(data, title, replyCallback);
    }

    /**
     * 查询曲线回调
     *
     * @param replyCallback 回调接口
     * @param data     曲线数据
     */
    private void respondQuery(String tabTitle, ReplyCallback replyCallback, String data) {
        replyWithCurve(data, tabTitle, replyCallback);
    }

    /**
     * 导出曲线数据
     *
     * @param replyCallback 回调接口
     * @param dataList      曲线数据
     * @throws FileNotFoundException 字节流找不到文件
     */
    private void exportCurveToExcel(ReplyCallback replyCallback, FragmentActivity activity, DeviceMain.ListDataModule device,
                              int code, int result, String msg, List dataList) throws FileNotFoundException {
        // Runs on the pool thread that parsed the curve. Codes -1, -2 and -3 close the progress
        // dialog and report to replyCallback. Code 0 never calls replyCallback.
        switch (code) {
            case 0: {
                WeChatShareHelper weChatShareHelper = WeChatShareHelper.getInstance(activity);
                boolean isSuccess;
                // 准备参数变量
                Map<String, String> sheetInfo = new WeakHashMap<>();
                sheetInfo.put("title", "烤房曲线");
                sheetInfo.put("number", device.getHdsSn());
                sheetInfo.put("name", device.getHdsName());
                // Name is the fixed prefix plus the current time in the pattern "yyyyMMddHHmm", so
                // it has minute resolution.
                String fileName = "烤房曲线" + Convert.Timestamp.refining(System.currentTimeMillis(), "yyyyMMddHHmm");
                OutputStream outputStream;
                // From Android 10 (API 29) the file is created through a ContentResolver Uri under
                // "cigarette/". On older versions it is written to a plain path under
                // "/cigarette/". In both cases the file is shared only when the writer reports
                // success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = activity.getContentResolver();
                    Uri generatesUri = Storage.Locality.generateDownLoadPath(activity, "cigarette/", fileName, ".xlsx");
                    outputStream = resolver.openOutputStream(generatesUri, "rw");
                    // The progress dialog is passed to the writer here; on the code 0 path this
                    // class does not cancel it itself.
                    isSuccess = ExcelExporter.writeExcel(sheetInfo, loadingDialog, outputStream, dataList, columnTitles);
                    if (isSuccess) {
                        String generatePath = WeChatShareHelper.getPathFromUri(activity, generatesUri);
                        weChatShareHelper.shareFile(activity, generatePath, "烤房曲线");
                    }
                } else {
                    String generatePath = Storage.Locality.generateDownloadPath("/cigarette/", fileName + ".xlsx");
                    isSuccess = ExcelExporter.writeExcelFile(sheetInfo, loadingDialog, generatePath, dataList, columnTitles);
                    if (isSuccess) {
                        weChatShareHelper.shareFile(activity, generatePath, "烤房曲线");
                    }
                }
                break;
            }
            case -1: {
                loadingDialog.cancel();
                replyCallback.onResult(-1, -1, "烤房曲线数据不存在，未分享成功", new JSONObject());
                break;
            }
            case -2: {
                loadingDialog.cancel();
                replyCallback.onResult(-2, result, msg, new JSONObject());
                break;
            }
            case -3: {
                loadingDialog.cancel();
                replyCallback.onResult(-3, -3, "烤房异常,请联系管理员!", new JSONObject());
                break;
            }
        }
    }

    /**
     * 启动导出
     *
     * @param replyCallback 回调接口
     * @param device        设备信息
     * @param cancelDialog  取消弹窗
     */
    private void startExport(FragmentActivity activity, DeviceMain.ListDataModule device, String tabTitle, ReplyCallback replyCallback, ConfigurableDialog cancelDialog) {
        // Closes the confirmation dialog before opening the progress dialog. loadingDialog must be
        // set before requestCurve runs, because both the offline branch and the failure codes
        // cancel it.
        cancelDialog.cancel();
        loadingDialog = DialogHelper.showProgress(activity, "请耐心等待, 数据正在导出中");
        loadingDialog.show();
        // 加载Sheet数据
        requestCurve(device, tabTitle, (code, result, msg, dataList) -> exportCurveToExcel(replyCallback, activity, device, code, result, msg, dataList));
    }

    /**
     * 加载分享的曲线
     *
     * @param curveCallback 曲线监听器
     * @param shareVal      分享的值
     */
    private void loadSharedCurve(CurveCallback curveCallback, String shareVal) {
        // Identical to loadCurve: both parse the reply on a pool thread.
        parseInBackground(shareVal, curveCallback);
    }

    /**
     * 加载当前时间的曲线
     *
     * @param curveCallback 曲线监听器
     * @param shareVal      分享的值
     */
    private void loadCurve(CurveCallback curveCallback, String shareVal) {
        parseInBackground(shareVal, curveCallback);
    }

    /**
     * 根据返回数据回复曲线图回调
     *
     * @param replyCallback 回调
     * @param data          曲线数据
     */
    private void replyWithCurve(String data, String title, ReplyCallback replyCallback) {
        // Same checks and codes as parseCurveData, but it answers with JSON arrays instead of
        // rows. Here "c" is read from the JsonObject form.
        try {
            // The title only chooses the log label; parsing is the same for both tabs.
            if (Objects.equals(title, "分享列表")) {
                Toasts.i("关注的烤房曲线数据", data);
            } else {
                Toasts.i("烤房曲线数据", data);
            }
            Map<String, Object> msgModule = new Gson().fromJson(data
                    , new TypeToken<Map<String, Object>>() {
                    }.getType());
            JsonObject jsonResponse = new Gson().fromJson(data
                    , new TypeToken<JsonObject>() {
                    }.getType());
            // Here "c" is a JsonElement whose text, for example "0", is parsed as a double.
            double errorCode = Double.parseDouble(String.valueOf(jsonResponse.get("c")));
            if (errorCode == 0) {
                String[] times = new Gson().fromJson(jsonResponse.get("time"),
                        new TypeToken<String[]>() {
                        }.getType());

                Double[] targetDrybulbList = new Gson().fromJson(String.valueOf(msgModule.get("tdb")),
                        new TypeToken<Double[]>() {
                        }.getType());

                Double[] drybulbTemperatureList = new Gson().fromJson(String.valueOf(msgModule.get("dbt")),
                        new TypeToken<Double[]>() {
                        }.getType());

                Double[] targetWetBulbList = new Gson().fromJson(String.valueOf(msgModule.get("twb")),
                        new TypeToken<Double[]>() {
                        }.getType());

                Double[] wetBulbTemperatureList = new Gson().fromJson(String.valueOf(msgModule.get("wbt")),
                        new TypeToken<Double[]>() {
                        }.getType());

                Integer[] fireGearsList = new Gson().fromJson(String.valueOf(msgModule.get("gears")),
                        new TypeToken<Integer[]>() {
                        }.getType());

                if (isInvalidData(times, targetDrybulbList, drybulbTemperatureList, targetWetBulbList, wetBulbTemperatureList, fireGearsList)) {
                    replyCallback.onResult(-1, -1, "", new JSONObject());
                } else {
                    // The arrays go into JSONArray as they are, so the caller receives six
                    // parallel arrays whose lengths have not been checked against each other.
                    JSONObject object = new JSONObject();
                    object.put("times", new JSONArray(times));
                    object.put("tdbList", new JSONArray(targetDrybulbList));
                    object.put("dbtList", new JSONArray(drybulbTemperatureList));
                    object.put("twbList", new JSONArray(targetWetBulbList));
                    object.put("wbtList", new JSONArray(wetBulbTemperatureList));
                    object.put("gearsList", new JSONArray(fireGearsList));
                    replyCallback.onResult(0, 0, "", object);
                }
            } else {
                replyCallback.onResult(-2, jsonResponse.get("c").getAsInt(), String.valueOf(msgModule.get("e")), new JSONObject());
            }
        } catch (Exception e) {
            Toasts.e(CurveShareManager.class.getName(), e);
            // Unlike the export path, this parsing runs synchronously inside the response callback
            // given to Rn.
            replyCallback.onResult(-3, -3, "", new JSONObject());
        }
    }

    /**
     * 加载曲线数据
     *
     * @param device       设备信息
     * @param tabTitle     tab标签标题
     * @param curveCallback 曲线监听器
     */
    private void requestCurve(DeviceMain.ListDataModule device, String tabTitle, CurveCallback curveCallback) {
        // Uses the current startTime and endTime fields as they stand. Unlike queryCurve, it does
        // not reload them from "st" and "et".
        if (BaseApplication.networkConfiguration.isConnected()) {
            // Takes the second character of the string returned by
            // Convert.Ary.toBinary(getHdsSt()). That string must have at least two characters, or
            // substring throws.
            String stateBit = Convert.Ary.toBinary(device.getHdsSt()).substring(1,2);
            // The "分享列表" tab uses sharedCurveParams and any other title uses curveParams. Both
            // post to domain2.
            if (Objects.equals(tabTitle, "分享列表")) {
                //传参
                Map<String, Object> params = RequestSigner.sharedCurveParams(device.getId(), stateBit,startTime, endTime);
                Toasts.i("关注的烤房曲线参数", params);
                //调取接口
                Rn.sendMapPost(BaseApplication.domain2(), params, result -> loadSharedCurve(curveCallback, result));
            } else {
                //传参
                Map<String, Object> params = RequestSigner.curveParams(device.getId(), stateBit,startTime, endTime);
                Toasts.i("烤房曲线参数", params);
                //调取接口
                Rn.sendMapPost(BaseApplication.domain2(), params, result -> loadCurve(curveCallback, result));
            }
        } else {
            // Offline: a warning is shown and the export's loading dialog closes; curveCallback is
            // not called.
            loadingDialog.cancel();
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        }
    }


    /**
     * 选择烤房烟叶时间戳转换
     */
    @SuppressLint("SimpleDateFormat")
    private long parseTimestamp(String text) throws ParseException {
        // Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. It returns whole seconds
        // by dividing the epoch milliseconds by 1000. Text that does not match throws
        // ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = sdf.parse(text);

        Objects.requireNonNull(d1);
        return d1.getTime() / 1000;
    }

    /**
     * 导出曲线监听器
     *
     * @param activity      Activity上下文对象
     * @param device        设备信息
     * @param tabTitle      tab标签标题
     * @param replyCallback 回调接口
     */
    @Override
    public <C extends FragmentActivity> void shareCurve(C activity, String tabTitle, DeviceMain.ListDataModule device, ReplyCallback replyCallback) {
        String hintString = "您确认要分享烤房数据吗？";
        // Nothing is exported unless the user confirms. The confirmation dialog itself is passed
        // on so that startExport can close it.
        DialogHelper.showContentDialog(activity, hintString, dialog -> startExport(activity, device, tabTitle, replyCallback, dialog));
    }

    /**
     * 查询曲线监听器
     *
     * @param device     设备信息
     * @param tabTitle   tab标签标题
     * @param queryCallback 回调接口
     */
    @Override
    public void queryCurve(DeviceMain.ListDataModule device, String tabTitle, ReplyCallback queryCallback) {
        // When offline, only a warning is shown and queryCallback is not called.
        if (BaseApplication.networkConfiguration.isConnected()) {
            String stateBit = Convert.Ary.toBinary(device.getHdsSt()).substring(1,2);
            if (Objects.equals(tabTitle, "分享列表")) {
                // Stored values take priority; the current field values are used only when "st" or
                // "et" has never been written.
                startTime = BaseApplication.mmkv.decodeLong("st",startTime);
                endTime = BaseApplication.mmkv.decodeLong("et",endTime);
                //传参
                Map<String, Object> params = RequestSigner.sharedCurveParams(device.getId(), stateBit, startTime,endTime);
                Toasts.i("关注的烤房曲线参数", params);
                //调取接口
                Rn.sendMapPost(BaseApplication.domain2(), params, result -> respondShare(tabTitle, queryCallback, result));
            } else {
                startTime = BaseApplication.mmkv.decodeLong("st",startTime);
                endTime = BaseApplication.mmkv.decodeLong("et",endTime);
                //传参
                Map<String, Object> params = RequestSigner.curveParams(device.getId(), stateBit, startTime,endTime);
                Toasts.i("烤房曲线参数", params);
                //调取接口
                Rn.sendMapPost(BaseApplication.domain2(), params, result -> respondQuery(tabTitle, queryCallback, result));
            }
        } else {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        }
    }

    @Override
    public void setTimeRange(FrameLayout selectLayout, String timeStart, String timeEnd) {
        try {
            if (selectLayout.getVisibility() == View.VISIBLE) {
                selectLayout.setVisibility(View.GONE);
            }

            // An empty start sets both bounds to 0.
            startTime = timeStart.equals("") ? 0 : parseTimestamp(timeStart);

            // The end text is prefixed with timeStart up to and including its first "-", which is
            // the year part. So timeEnd must supply the rest of the "yyyy-MM-dd HH:mm:ss" pattern,
            // from the month onward. An empty end sets endTime to 0.
            endTime = (timeStart.equals("") || timeEnd.equals("")) ? 0 :
                    parseTimestamp(timeStart.substring(0, timeStart.indexOf("-") + 1) + timeEnd);

            // Values are stored only when both parses succeed. If the end parse throws, startTime
            // already holds the new value but it is not persisted, and the error is only logged.
            BaseApplication.mmkv.encode("st", startTime);
            BaseApplication.mmkv.encode("et", endTime);
        } catch (Exception e) {
            Toasts.e(CurveShareManager.class.getName(), e);
        }
    }

}
