/*
 * Fetches a device's curve settings, shows them as adapter rows, and lets the user change each
 * row's dbs, wbs and stage-time values through three option pickers. Each confirmed pick recolors
 * the tapped row, remembers the pick under that row's index, and appends an encoded item to
 * dataList. confirmRemoteSend filters dataList, prefixes a two-digit count and posts the packet
 * with the entered password; any reply clears the pending items and reloads the curve.
 * showDeviceIcon must run before any request, because it stores the listDataModule that requests
 * and row building read. The show*Picker methods must run before the matching row taps, which only
 * open an already built picker.
 */
package app.account;

import com.bigkoo.pickerview.view.OptionsPickerView;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.activity.controls.BakeCurveSetActivity;
import com.sy.lk.bake.activity.module.BakeCurveSet14Module;
import com.sy.lk.bake.activity.module.BakeCurveSet19Module;
import com.sy.lk.bake.activity.module.BakeCurveSetModule;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.AdapterBakeCurveSetBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import adapter.bake.BakeCurveSetAdapter;

import app.dialog.DialogHelper;
import app.dialog.RequestSigner;
import app.dialog.StatusCodeFilter;
import app.dialog.StatusCodeFilter.MixedCodeTable;
import app.dialog.StatusCodeFilter.PrimaryCodeTable;
import app.dialog.StatusCodeFilter.SecondaryCodeTable;

import com.google.gson.reflect.TypeToken;

import contract.CurveSetPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * All state lives in fields shared by the row tap handlers, the picker callbacks and the network
 * callbacks. Every picker callback writes to whichever row was tapped last, through binding and
 * the matching index field.
 */
public final class BakeCurveSetPresenter implements CurveSetPresenter {

    private BakeCurveSetActivity activity;
    private SmartRefreshLayout refreshLayout;

    /**
     * The picker callbacks read these lists by wheel position. The dbs list holds 25..70 and the
     * stage-time list 0..70, both filled in show*Picker. The wbs list is cleared and refilled on
     * every wbs row tap.
     */
    private final List<String> dbsOptions = new ArrayList<>();
    private final List<String> wbsOptions = new ArrayList<>();
    private final List<String> stageTimeOptions = new ArrayList<>();

    /**
     * Each picker is null until its show*Picker method runs, and the row taps call show() on it
     * directly.
     */
    private OptionsPickerView<String> dbsPicker;
    private OptionsPickerView<String> wbsPicker;
    private OptionsPickerView<String> stageTimePicker;

    /**
     * Assigned only in showDeviceIcon. It supplies the device id, the online flag, the curve part
     * and the value passed to adapter.setItems.
     */
    private DeviceMain.ListDataModule listDataModule;

    private BakeCurveSetAdapter adapter;
    /**
     * The row tapped most recently. Every picker callback, cancel handler and onBackPressed reads
     * its three text views.
     */
    private AdapterBakeCurveSetBinding binding;

    //上一次设定的db值
    private String dbs;
    /**
     * dbsIndex is the tapped row's position and is the key used in selectDbsMap. wbsIndex and
     * basisIndex play the same role for their maps.
     */
    private int dbsIndex;
    //上一次设定的wb值
    private String wbs;
    private int wbsIndex;
    //上一次设定的时间
    private String basis;
    private int basisIndex;

    /**
     * An empty string sends flag 1 in both the fetch and the send requests; any other value sends
     * 0.
     */
    private String mode;

    /**
     * After either apply method, every dbsKey entry is "", so the tap handlers that test it open a
     * picker for every row. dbsValue holds the device values, and an entry may be null.
     */
    private String[] dbsKey; //显示字符串
    private String[] dbsValue; //显示字符串

    /**
     * Holds the device wbs value per row. Even-numbered rows of the 19-row curve hold "".
     */
    private String[] wbsKey; //显示字符串

    private String[] basisKey; //显示字符串
    /**
     * Rebuilt by each apply method and emptied again at the end of onCurveLoaded.
     */
    private final List<BakeCurveSetModule> bakeCurveSetModuleList = new ArrayList<>();
    /**
     * One encoded item is appended per confirmed pick, in pick order, repeats included. The list
     * is cleared only when a send reply arrives.
     */
    private final List<String> dataList = new ArrayList<>();
    /**
     * The packet is built in place here and emptied after each send, so the next packet starts
     * from nothing.
     */
    private final StringBuffer stringBuffer = new StringBuffer(32);
    /**
     * These maps hold the last picked value per row index, for the cancel handlers to compare with
     * the device value. The keys are autoboxed row indexes, and Integer caches the values
     * -128..127, so these key objects stay strongly reachable.
     */
    private final Map<Integer, String> selectDbsMap = new WeakHashMap<>();
    private final Map<Integer, Double> selectWbsMap = new WeakHashMap<>();
    private final Map<Integer, String> selectBasisMap = new WeakHashMap<>();


    @Override
    public void bindView(BakeCurveSetActivity activity, String mode, BakeCurveSetAdapter adapter, SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.mode = mode;
        int mainColor = activity.getResources().getColor(R.color.alarm_highlight, activity.getTheme());
        adapter.setDbsListener((fastBinding, position) -> onDbsItemClick(mainColor, fastBinding, position));
        adapter.setWbsListener((fastBinding, position) -> onWbsItemClick(mainColor, fastBinding, position));
        adapter.setStageTimeListener((fastBinding, position) -> onStageTimeItemClick(mainColor, fastBinding, position));
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Records the wbs row state and rebuilds the half-step option list for that row.
     */
    private void onWbsItemClick(int mainColor, AdapterBakeCurveSetBinding fastBinding, int position) {
        if (Idle.isClick(500)) {
            binding = fastBinding;
            wbsIndex = position;
            // A null device value is recorded as "0".
            wbs = Objects.toString(wbsKey[position], "0");
            // Stores the row position in SecondaryCodeTable before the picker callback asks that
            // table for a code.
            SecondaryCodeTable.setPrefix(position);
            // The gate tests dbsKey, not wbsKey. Since dbsKey holds only "" after loading, the
            // picker opens for every loaded row.
            if (dbsKey[position].equals("")) {
                wbsPicker.show();
            }
            // The list cleared here is the same object handed to wbsPicker.setPicker in
            // showWbsPicker. Row 18 (the 19th row) gets the whole numbers 25..49, 25 entries.
            // Every other row gets 24.5, 25, 25.5 … 48.5, 49, and then 24.5 is removed, which
            // leaves 25..49 in steps of 0.5, 49 entries.
            wbsOptions.clear();
            if (position == 18) {
                for (int j = 25; j <= 49; j++) {
                    wbsOptions.add(String.valueOf(j));
                }
            } else {
                for (int j = 25; j <= 49; j++) {
                    wbsOptions.add(String.valueOf(j - 0.5));
                    wbsOptions.add(String.valueOf(j));
                }
                wbsOptions.remove("24.5");
            }
        }
        // The highlight is applied even when Idle.isClick rejects the tap.
        fastBinding.bakeCurveSetWbs.setTextColor(mainColor);
    }

    private void onStageTimeItemClick(int mainColor, AdapterBakeCurveSetBinding fastBinding, int position) {
        if (Idle.isClick(500)) {
            basisIndex = position;
            basis = Objects.toString(basisKey[position], "0");
            binding = fastBinding;
            MixedCodeTable.setPrefix(position);
            stageTimePicker.show();
        }
        fastBinding.bakeCurveSetStageTime.setTextColor(mainColor);
    }

    /**
     * When there is no connection it warns and ends the refresh as failed, without sending a
     * request.
     */
    private void onRefresh(RefreshLayout refreshState) {
        if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("").showWarning();
            refreshState.finishRefresh(false);
            return;
        }
        sendCurveRequest();
    }

    /**
     * Parses the fetch reply. A "c" of 0 means success, and the curve sits under "d" at key "0".
     * Any other "c" shows the "e" text in a notice dialog.
     */
    private void onCurveLoaded(JsonObject response) {
        refreshLayout.finishRefresh();
        Toasts.i("", response);
        Gson parser = new Gson();
        if (response.get("c").getAsInt() == 0) {
            if (!response.get("d").isJsonNull()) {
                JsonObject curve = parser.fromJson(response.get("d").getAsJsonObject().get("0"), new TypeToken<JsonObject>(){}.getType());
                Toasts.i("", curve);
                // An "hds_mx" of "2" selects the 14-row layout and "1" the 19-row layout. Any
                // other value leaves the rows unchanged.
                switch (curve.get("hds_mx").getAsString()) {
                    case "2":
                        applyCurve14(parser.fromJson(curve, new TypeToken<BakeCurveSet14Module>(){}.getType()));
                        break;
                    case "1":
                        applyCurve19(parser.fromJson(curve, new TypeToken<BakeCurveSet19Module>(){}.getType()));
                        break;
                    default:
                        break;
                }
            } else {
                // A null "d" ends the refresh in the no-more-data state.
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            DialogHelper.showNotice(activity, response.get("e").getAsString()).show();
        }
        bakeCurveSetModuleList.clear();
    }

    /**
     * Builds 14 rows numbered "1".."14". Stage times alternate between the t and ut getters (t1,
     * ut2, t3 …). A null value becomes "0" in its row.
     */
    private void applyCurve14(BakeCurveSet14Module module) {
        dbsKey = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        dbsValue = new String[]{module.getHds_dt1(), module.getHds_dt2(), module.getHds_dt3(), module.getHds_dt4(), module.getHds_dt5(), module.getHds_dt6(), module.getHds_dt7(), module.getHds_dt8(), module.getHds_dt9(), module.getHds_dt10(), module.getHds_dt11(), module.getHds_dt12(), module.getHds_dt13(), module.getHds_dt14()};
        wbsKey = new String[]{module.getHds_ht1(), module.getHds_ht2(), module.getHds_ht3(), module.getHds_ht4(), module.getHds_ht5(), module.getHds_ht6(), module.getHds_ht7(), module.getHds_ht8(), module.getHds_ht9(), module.getHds_ht10(), module.getHds_ht11(), module.getHds_ht12(), module.getHds_ht13(), module.getHds_ht14()};
        basisKey = new String[]{module.getHds_t1(), module.getHds_ut2(), module.getHds_t3(), module.getHds_ut4(), module.getHds_t5(), module.getHds_ut6(), module.getHds_t7(), module.getHds_ut8(), module.getHds_t9(), module.getHds_ut10(), module.getHds_t11(), module.getHds_ut12(), module.getHds_t13(), module.getHds_ut14()};
        bakeCurveSetModuleList.clear();
        for (int a = 0; a < dbsKey.length; a++) {
            bakeCurveSetModuleList.add(new BakeCurveSetModule(String.valueOf(a + 1), dbsKey[a], dbsValue[a] == null ? "0" : dbsValue[a], wbsKey[a] == null ? "0" : wbsKey[a], basisKey[a] == null ? "0" : basisKey[a]));
        }
        adapter.setItems(bakeCurveSetModuleList, listDataModule.getHdsCs());
    }

    /**
     * Builds 19 rows. Only odd-numbered rows get dbs and wbs values from the device, and the
     * even-numbered rows hold "" for both. An empty string is not null, so those rows keep ""
     * rather than "0".
     */
    private void applyCurve19(BakeCurveSet19Module module) {
        dbsKey = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        dbsValue = new String[]{module.getHds_dt1(), "", module.getHds_dt3(), "", module.getHds_dt5(), "", module.getHds_dt7(), "", module.getHds_dt9(), "", module.getHds_dt11(), "", module.getHds_dt13(), "", module.getHds_dt15(), "", module.getHds_dt17(), "", module.getHds_dt19()};
        wbsKey = new String[]{module.getHds_ht1(), "", module.getHds_ht3(), "", module.getHds_ht5(), "", module.getHds_ht7(), "", module.getHds_ht9(), "", module.getHds_ht11(), "", module.getHds_ht13(), "", module.getHds_ht15(), "", module.getHds_ht17(), "", module.getHds_ht19()};
        basisKey = new String[]{module.getHds_t1(), module.getHds_ut2(), module.getHds_t3(), module.getHds_ut4(), module.getHds_t5(), module.getHds_ut6(), module.getHds_t7(), module.getHds_ut8(), module.getHds_t9(), module.getHds_ut10(), module.getHds_t11(), module.getHds_ut12(), module.getHds_t13(), module.getHds_ut14(), module.getHds_t15(), module.getHds_ut16(), module.getHds_t17(), module.getHds_ut18(), module.getHds_t19()};
        bakeCurveSetModuleList.clear();
        for (int a = 0; a < dbsKey.length; a++) {
            bakeCurveSetModuleList.add(new BakeCurveSetModule(String.valueOf(a + 1), dbsKey[a], dbsValue[a] == null ? "0" : dbsValue[a], wbsKey[a] == null ? "0" : wbsKey[a], basisKey[a] == null ? "0" : basisKey[a]));
        }
        adapter.setItems(bakeCurveSetModuleList, listDataModule.getHdsCs());
    }

    /**
     * Records the dbs row state and opens the dbs picker when the row's dbsKey entry is "".
     */
    private void onDbsItemClick(int mainColor, AdapterBakeCurveSetBinding fastBinding, int position) {
        if (Idle.isClick(500)) {
            dbsIndex = position;
            // A null device value is recorded as "0".
            dbs = Objects.toString(dbsValue[position], "0");
            binding = fastBinding;
            PrimaryCodeTable.setPrefix(position);
            if (dbsKey[position].equals("")) {
                dbsPicker.show();
            }
        }
        fastBinding.bakeCurveSetDbs.setTextColor(mainColor);
    }

    /**
     * Runs when the picker is cancelled. It is called with value_normal first and value_changed
     * second. The row keeps the normal color unless an earlier pick for this row differs from the
     * device value.
     */
    private void updateDbsColor(int mainColor, int mainColor2, View v) {
        // Normalizes the device text before comparing, so 45.0 becomes 45 and matches a picked
        // "45".
        String shownDbs = Convert.Scm.set(this.dbs).stripTrailingZeros().toPlainString();
        if (selectDbsMap.isEmpty()) {
            binding.bakeCurveSetDbs.setTextColor(mainColor);
        } else {
            if (selectDbsMap.get(dbsIndex) == null) {
                binding.bakeCurveSetDbs.setTextColor(mainColor);
            } else {
                if (!shownDbs.equals(selectDbsMap.get(dbsIndex))) {
                    binding.bakeCurveSetDbs.setTextColor(mainColor2);
                } else {
                    binding.bakeCurveSetDbs.setTextColor(mainColor);
                }
            }
        }
    }

    /**
     * The stored Double is turned into text such as "25.5" or "25.0" before it is compared with
     * the device string wbs.
     */
    private void updateWbsColor(int mainColor, int mainColor2, View v) {
        if (selectWbsMap.isEmpty()) {
            binding.bakeCurveSetWbs.setTextColor(mainColor);
        } else {
            if (selectWbsMap.get(wbsIndex) == null) {
                binding.bakeCurveSetWbs.setTextColor(mainColor);
            } else {
                if (!wbs.equals(String.valueOf(selectWbsMap.get(wbsIndex)))) {
                    binding.bakeCurveSetWbs.setTextColor(mainColor2);
                } else {
                    binding.bakeCurveSetWbs.setTextColor(mainColor);
                }
            }
        }
    }

    /**
     * Compares the picked stage-time string directly with the device string basis.
     */
    private void updateStageTimeColor(int mainColor, int mainColor2, View v) {
        if (selectBasisMap.isEmpty()) {
            binding.bakeCurveSetStageTime.setTextColor(mainColor);
        } else {
            if (selectBasisMap.get(basisIndex) == null) {
                binding.bakeCurveSetStageTime.setTextColor(mainColor);
            } else {
                if (!basis.equals(selectBasisMap.get(basisIndex))) {
                    binding.bakeCurveSetStageTime.setTextColor(mainColor2);
                } else {
                    binding.bakeCurveSetStageTime.setTextColor(mainColor);
                }
            }
        }
    }

    @Override
    public void showDbsPicker() {
        int mainColor = activity.getResources().getColor(R.color.value_changed, activity.getTheme());
        int mainColor2 = activity.getResources().getColor(R.color.value_normal, activity.getTheme());
        for (int a = 25; a <= 70; a++) {
            dbsOptions.add(String.valueOf(a));
        }
        dbsPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onDbsPicked(mainColor, mainColor2, options1, options2, options3, v))
                .addOnCancelClickListener(v -> updateDbsColor(mainColor2, mainColor, v))
                .setSubmitText("").setCancelText("").setTitleText("")
                .setSubCalSize(18)
                .setTitleSize(15)
                .setTitleColor(mainColor2)
                .setSubmitColor(mainColor)
                .setCancelColor(Color.parseColor("#AFAFAF"))
                .setTitleBgColor(activity.getResources().getColor(R.color.list_stripe_bg, activity.getTheme()))
                .setBgColor(activity.getResources().getColor(R.color.white, activity.getTheme()))
                .setContentTextSize(25)
                .setLabels(null, null, null)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        dbsPicker.setPicker(dbsOptions, null, null);
    }

    /**
     * Example: picking "45" stores "45" under dbsIndex. If the device value normalizes to
     * something other than 45, the text turns value_changed, and PrimaryCodeTable.codeFor(45) is
     * queued.
     */
    private void onDbsPicked(int mainColor, int mainColor2, int options1, int options2, int options3, View v) {
        try {
            String itemValue = dbsOptions.get(options1);
            selectDbsMap.put(dbsIndex, itemValue);
            if (!itemValue.equals(Convert.Scm.set(dbs).stripTrailingZeros().toPlainString())) {
                binding.bakeCurveSetDbs.setTextColor(mainColor);
            } else {
                binding.bakeCurveSetDbs.setTextColor(mainColor2);
            }
            binding.bakeCurveSetDbs.setText(itemValue);
            // parseInt succeeds because every dbs option is a whole number.
            dataList.add(PrimaryCodeTable.codeFor(Integer.parseInt(itemValue)));
        } catch (Exception e) {
            Toasts.e("", e);
        }
    }

    @Override
    public void showWbsPicker() {
        int mainColor = activity.getResources().getColor(R.color.value_changed, activity.getTheme());
        int mainColor2 = activity.getResources().getColor(R.color.value_normal, activity.getTheme());
        wbsPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onWbsPicked(mainColor, mainColor2, options1, options2, options3, v))
                .addOnCancelClickListener(v -> updateWbsColor(mainColor2, mainColor, v))
                .setSubmitText("").setCancelText("").setTitleText("")
                .setSubCalSize(18)
                .setTitleSize(15)
                .setTitleColor(mainColor2)
                .setSubmitColor(mainColor)
                .setCancelColor(Color.parseColor("#AFAFAF"))
                .setTitleBgColor(activity.getResources().getColor(R.color.list_stripe_bg, activity.getTheme()))
                .setBgColor(activity.getResources().getColor(R.color.white, activity.getTheme()))
                .setContentTextSize(25)
                .setLabels(null, null, null)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        wbsPicker.setPicker(wbsOptions, null, null);
    }

    /**
     * Parses the picked text as a double, stores it for the row, and colors the row by comparing
     * it with the device value.
     */
    private void onWbsPicked(int mainColor, int mainColor2, int options1, int options2, int options3, View v) {
        try {
            String itemValue = wbsOptions.get(options1);
            double itemDou = Double.parseDouble(itemValue);
            selectWbsMap.put(wbsIndex, itemDou);
            if (!wbs.equals(String.valueOf(itemDou))) {
                binding.bakeCurveSetWbs.setTextColor(mainColor);
            } else {
                binding.bakeCurveSetWbs.setTextColor(mainColor2);
            }
            //以0.5为步长编码
            int itemInt = (int) (itemDou * 2);
            binding.bakeCurveSetWbs.setText(itemValue);
            // The code index is twice the value: 25.5 gives 51 and 49 gives 98. The (int) cast is
            // exact for half steps.
            dataList.add(SecondaryCodeTable.codeFor(itemInt));
        } catch (Exception e) {
            Toasts.e("", e);
        }
    }

    @Override
    public void showStageTimePicker() {
        int mainColor = activity.getResources().getColor(R.color.value_changed, activity.getTheme());
        int mainColor2 = activity.getResources().getColor(R.color.value_normal, activity.getTheme());
        for (int a = 0; a <= 70; a++) {
            stageTimeOptions.add(String.valueOf(a));
        }
        stageTimePicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onStageTimePicked(mainColor, mainColor2, options1, options2, options3, v))
                .addOnCancelClickListener(v -> updateStageTimeColor(mainColor2, mainColor, v))
                .setSubmitText("").setCancelText("").setTitleText("")
                .setSubCalSize(18)
                .setTitleSize(15)
                .setTitleColor(mainColor2)
                .setSubmitColor(mainColor)
                .setCancelColor(Color.parseColor("#AFAFAF"))
                .setTitleBgColor(activity.getResources().getColor(R.color.list_stripe_bg, activity.getTheme()))
                .setBgColor(activity.getResources().getColor(R.color.white, activity.getTheme()))
                .setContentTextSize(25)
                .setLabels(null, null, null)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        stageTimePicker.setPicker(stageTimeOptions, null, null);
    }

    /**
     * Stores the picked minutes text for the row and queues MixedCodeTable.codeFor with its
     * integer value, for example "12" gives codeFor(12).
     */
    private void onStageTimePicked(int mainColor, int mainColor2, int options1, int options2, int options3, View v) {
        try {
            String itemTime = stageTimeOptions.get(options1);
            selectBasisMap.put(basisIndex, itemTime);
            if (!itemTime.equals(basis)) {
                binding.bakeCurveSetStageTime.setTextColor(mainColor);
            } else {
                binding.bakeCurveSetStageTime.setTextColor(mainColor2);
            }
            int itemInt = Integer.parseInt(itemTime);
            binding.bakeCurveSetStageTime.setText(itemTime);
            dataList.add(MixedCodeTable.codeFor(itemInt));
        } catch (Exception e) {
            Toasts.e("时间设定异常", e);
        }
    }

    @Override
    public void confirmRemoteSend() {
        if (!refreshLayout.isRefreshing() && Idle.isClick(500)) {
            DialogHelper.showPasswordInput(activity, "远程生效验证", (dialog, inputStr) -> {
                try {
                    // The queued items are reduced through StatusCodeFilter.lastOfEachGroup, and
                    // that result is what gets counted and sent.
                    List<String> remoteDataList = StatusCodeFilter.lastOfEachGroup(dataList);
                    // An empty password only warns and leaves the dialog open.
                    if (inputStr.equals("")) {
                        BaseApplication.toaster.setMsg("").showWarning();
                    } else {
                        if (remoteDataList.isEmpty()) {
                            BaseApplication.toaster.setMsg("请修改数据在提交!").showWarning();
                            dialog.cancel();
                        } else if (listDataModule.getOnline().equals("0")) {
                            BaseApplication.toaster.setMsg("当前设备离线，远程未生效").showWarning();
                            dialog.cancel();
                        } else {
                            //数据包：两位条数 + 各项编码
                            if (remoteDataList.size() < 10) {
                                stringBuffer.append("0").append(remoteDataList.size());
                            } else {
                                stringBuffer.append(remoteDataList.size());
                            }
                            remoteDataList.forEach(stringBuffer::append);
                            sendCurveData(stringBuffer, inputStr);
                            remoteDataList.clear();
                            // The buffer is emptied after the send call returns, not after the
                            // reply arrives.
                            stringBuffer.delete(0, stringBuffer.length());
                            dialog.cancel();
                        }
                    }
                } catch (Exception e) {
                    Toasts.e("远程生效异常", e);
                }
            }).show();
        }
    }

    /**
     * Sends only when connected. The reply goes to onSendResponse together with value_normal,
     * which resets the row colors.
     */
    private void sendCurveData(StringBuffer data, String inputStr) {
        final int mainColor = activity.getResources().getColor(R.color.value_normal, activity.getTheme());
        Toasts.i("远程生效数据包", data);
        if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("").showWarning();
            return;
        }
        // The packet is signed together with the device id, the mode flag and the password by
        // RequestSigner.writeCurveParams.
        Map<String, Object> parameters = RequestSigner.writeCurveParams(listDataModule.getId(), data.toString(), Objects.equals(mode, "") ? 1 : 0, inputStr);
        Toasts.i("远程生效参数", parameters);
        Rn.sendMapPost(BaseApplication.domain3(), parameters, JsonObject.class, response -> onSendResponse(mainColor, response));
    }

    @Override
    public void onBackPressed() {
        if (binding != null) {
            final int mainColor = activity.getResources().getColor(R.color.value_changed, activity.getTheme());
            // getDefaultColor reads the color set by the setTextColor calls above.
            int color = binding.bakeCurveSetDbs.getTextColors().getDefaultColor();
            int color2 = binding.bakeCurveSetWbs.getTextColors().getDefaultColor();
            int color3 = binding.bakeCurveSetStageTime.getTextColors().getDefaultColor();
            if (color == mainColor || color2 == mainColor || color3 == mainColor) {
                com.lorretec.view.dialog.DialogHelper.showConsole(activity, "您修改的参数未生效，是否退出？", dialog -> {
                    dialog.cancel();
                    activity.finish();
                });
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Runs when the countdown finishes. It reloads the rows through autoRefresh and then reports
     * completion.
     */
    private void onSendSuccess() {
        refreshLayout.autoRefresh();
        BaseApplication.toaster.setMsg("数据生效完成").showSuccess();
    }

    /**
     * Reloads the curve whether the device accepted the packet or not. A "c" of 0 starts a 10-step
     * countdown that ends in onSendSuccess. Either way, the last tapped row's three texts are
     * reset to the passed color.
     */
    private void onSendResponse(int color, JsonObject response) {
        // Answered: the rows reload from the device, so the edits sent or refused are dropped.
        dataList.clear();
        sendCurveRequest();
        Toasts.i("远程生效数据", response);
        if (response.get("c").getAsInt() == 0) {
            BaseApplication.toaster.setMsg(response.get("e").getAsString()).showSuccess();
            com.lorretec.view.dialog.DialogHelper.showCountDown(activity, "", "", 10, "", this::onSendSuccess);
        } else {
            BaseApplication.toaster.setMsg(response.get("e").getAsString()).showError();
        }
        binding.bakeCurveSetDbs.setTextColor(color);
        binding.bakeCurveSetWbs.setTextColor(color);
        binding.bakeCurveSetStageTime.setTextColor(color);
    }

    /**
     * Posts the device id, curve part and mode flag to domain2. The reply is handled by
     * onCurveLoaded.
     */
    private void sendCurveRequest() {
        Map<String, Object> parameters = RequestSigner.curveSettingsParams(listDataModule.getId(), listDataModule.getHdsDryingpart(), Objects.equals(mode, "") ? 1 : 0);
        Toasts.i("", parameters);
        Rn.sendMapPost(BaseApplication.domain2(), parameters, JsonObject.class, this::onCurveLoaded);
    }

    @Override
    public void showDeviceIcon(DeviceMain.ListDataModule listDataModule, AppCompatImageView view, com.bumptech.glide.RequestManager manager) {
        this.listDataModule = listDataModule;
        int data = Convert.Scm.set(listDataModule.getHdsXh()).intValue();
        if (data <= 6) {
            manager.load(R.mipmap.ic_signal_1).into(view);
        } else if (data <= 12) {
            manager.load(R.mipmap.ic_signal_2).into(view);
        } else if (data <= 18) {
            manager.load(R.mipmap.ic_signal_3).into(view);
        } else if (data <= 24) {
            manager.load(R.mipmap.ic_signal_4).into(view);
        } else if (data <= 31) {
            manager.load(R.mipmap.ic_signal_5).into(view);
        } else if (data == 99) {
            manager.load(R.mipmap.ic_signal_none).into(view);
        }
    }
}
