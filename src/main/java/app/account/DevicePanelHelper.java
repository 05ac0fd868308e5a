/*
 * Drives the account and device panel: it gates start-up on stored privacy consent and a stored
 * uid, loads device lists, and opens the settings and per-device popup menus. Both list loads post
 * a signed parameter map from RequestSigner and turn each row of the JSON reply into a
 * DeviceMain.ListDataModule. The rows are collected in one shared list that is cleared on every
 * load. Menu choices either start an activity through the shared navigator or open a confirm
 * dialog whose button sends a request. Session state lives in BaseApplication.mmkv under keys such
 * as "uid", "protocol" and "load", and logout and account cancellation both rewrite those keys.
 */
package app.account;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocationClient;
import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Regular;
import com.lorretec.reduce.tools.This;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.lorretec.view.dialog.DialogConfig;
import com.lorretec.view.dialog.DialogHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.controls.AccountLoginActivity;
import com.sy.lk.bake.activity.controls.AddDeviceActivity;
import com.sy.lk.bake.activity.controls.FeedbackActivity;
import com.sy.lk.bake.activity.controls.PrivacyPolicyActivity;
import com.sy.lk.bake.activity.controls.RedactActivity;
import com.sy.lk.bake.activity.controls.ShareListActivity;
import com.sy.lk.bake.activity.controls.UpdateFacilityActivity;
import com.sy.lk.bake.activity.controls.UpdatePhoneActivity;
import com.sy.lk.bake.base.BaseApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.contract.PanelActions;
import app.dialog.RequestSigner;
import app.http.ResponseCallback;
import listener.DialogButtonListener;
import app.popup.PopupDialog;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class DevicePanelHelper implements PanelActions {

    // ── 导航与状态 ──────────────────────────────────────────────
    private final This navigator = This.build();
    /**
     * Only the parity matters: toggleTextVisibility shows the field on even values and hides it on
     * odd ones, then resets the value to 0 or 1 before incrementing, so it only ever holds 0, 1 or
     * 2.
     */
    private int                toggleState = 0;            // 文本切换状态机: 0=显示输入 1=隐藏
    /**
     * Sent as the share option by sendShare; onShareOptionChecked sets it to "0" or "1", and it
     * goes back to "0" after each share request is sent.
     */
    private String             shareFlag = "0";            // 分享勾选状态
    /**
     * One list instance is reused by every load. toDeviceModules clears and refills it and hands
     * out that same instance, so a list a caller received earlier has its contents replaced by the
     * next successful non-empty load.
     */
    private final List<DeviceMain.ListDataModule> deviceModules = new LinkedList<>();
    /**
     * Held so that the leave-app confirmation can reopen the same privacy dialog when its quit
     * button is pressed.
     */
    private ConfigurableDialog currentDialog;               // 隐私政策弹窗引用(拒绝时重开)


    // ── 内容区域可见性切换 ──────────────────────────────────────

    @Override
    public void toggleLayoutVisibility(@Nullable ConstraintLayout scrollView,
                                       @Nullable LinearLayoutCompat bar,
                                       boolean togglerState) {
        // When either view is null nothing changes. With togglerState true the content layout is
        // hidden and the bar shown; with false the two are swapped back.
        if (null == scrollView) return;
        if (null == bar) return;

        if (togglerState) {
            scrollView.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            bar.setVisibility(View.GONE);
        }
    }

    /* ── 隐私政策 ────────────────────────────────────────────── */

    @Override
    public <C extends FragmentActivity> boolean checkPrivacyAgreement(
            C activity, PrivacyAgreeCallback callback) {
        // Consent counts only when the stored "protocol" value equals "protocol". Any other value,
        // including null or "", opens the privacy dialog.
        if (!"protocol".equals(BaseApplication.mmkv.decodeString("protocol"))) {
            currentDialog = app.dialog.DialogHelper
                    .showPrivacyPolicy(activity, new DialogButtonListener() {
                        @Override
                        public void onQuit(ConfigurableDialog dialog) {
                            // Declining withdraws map-SDK privacy consent and stores "" so the
                            // dialog is shown again on the next check.
                            AMapLocationClient.updatePrivacyShow(activity, false, false);
                            AMapLocationClient.updatePrivacyAgree(activity, false);
                            BaseApplication.mmkv.putString("protocol", "");
                            dialog.cancel();
                            DialogHelper.showConsole(activity,
                                    "\u60a8\u786e\u8ba4\u79bb\u5f00\u7a0b\u5e8f\u5417\uff1f",
                                    new DialogButtonListener() {
                                        @Override
                                        public void onQuit(ConfigurableDialog dialog) {
                                            // Backing out of the leave prompt reopens the privacy
                                            // dialog through the stored reference instead of
                                            // building a new one.
                                            currentDialog.show();
                                            dialog.cancel();
                                        }

                                        @Override
                                        public void onClick(ConfigurableDialog dialog) {
                                            System.exit(0);
                                            dialog.cancel();
                                        }
                                    });
                        }

                        @Override
                        public void onClick(ConfigurableDialog dialog) {
                            // Accepting grants map-SDK consent and persists "protocol" before
                            // callback.onAgree runs, so a check made inside the callback already
                            // passes.
                            AMapLocationClient.updatePrivacyShow(activity, true, true);
                            AMapLocationClient.updatePrivacyAgree(activity, true);
                            BaseApplication.mmkv.putString("protocol", "protocol");
                            callback.onAgree();
                            dialog.cancel();
                        }
                    });
            currentDialog.show();
        }
        // The stored value is read again right after show(). If the dialog does not block, a
        // first-time caller gets false and learns of a later acceptance only through
        // callback.onAgree.
        return "protocol".equals(BaseApplication.mmkv.decodeString("protocol"));
    }

    /* ── 添加设备 ────────────────────────────────────────────── */

    @Override
    public <C extends FragmentActivity> void openAddDevice(C activity) {
        navigator.activity(activity, AddDeviceActivity.class).start();
    }

    /* ── 登录校验 ────────────────────────────────────────────── */

    @Override
    public <C extends FragmentActivity> boolean checkLoggedIn(C activity) {
        // A uid that is null, empty or the "logout" marker written by logoutAndNavigate counts as
        // logged out. The login screen is started, the current activity is finished 800 ms later,
        // and false is returned.
        String uid = BaseApplication.mmkv.decodeString("uid");
        if (null == uid || uid.equals("") || uid.equals("logout")) {
            navigator.activity(activity, AccountLoginActivity.class).start();
            This.delay(activity::finish, 800L);
            return false;
        }
        return true;
    }

    // ── 设备列表加载 ────────────────────────────────────────────

    @Override
    public String fetchMyDevicesDelayed(int page, String keyword,
                                        ListCallback callback) {
        // Returns "" at once; the request itself starts 40 ms later through This.delay, and its
        // result arrives only through callback.
        This.delay(() -> fetchMyDevices(page, keyword, callback), 40L);
        return "";
    }

    @Override
    public String fetchFollowedDevicesDelayed(int page, String keyword,
                                              ListCallback callback) {
        This.delay(() -> fetchFollowedDevices(page, keyword, callback), 40L);
        return "";
    }

    /**
     * callback.onResult gets status 0 with the reported total and built modules when code is 0 and
     * rows exist, -2 with an empty list when code is 0 but no rows came back, and -1 when code is
     * non-zero. On request failure or with no network, a toast is shown and callback is not
     * invoked.
     */
    private void fetchMyDevices(int page, String keyword, ListCallback callback) {
        if (BaseApplication.networkConfiguration.isConnected()) {
            // The page and keyword go into the signed map, which Toasts.i then logs before it is
            // sent to domain2.
            Map<String, Object> map = RequestSigner.myDevicesParams(page, keyword);
            Toasts.i("\u6211\u7684\u70e4\u623f\u5217\u8868\u53c2\u6570", map);
            Rn.sendMapPost(BaseApplication.domain2(), map, JsonObject.class, new ResponseCallback<JsonObject>() {
                @Override
                public void onFailure(String jsonError) {
                    BaseApplication.toaster.setMsg("\u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6").showError();
                }

                @Override
                public void onSuccess(JsonObject response) {
                    Toasts.i("\u6211\u7684\u70e4\u623f\u5217\u8868\u6570\u636e", response);
                    // Response fields are used as named: "c" as the result code, "e" as the
                    // message, "t" as the total and "d" as the array of device rows.
                    int code = response.get("c").getAsInt();
                    String message = response.get("e").getAsString();
                    if (code == 0) {
                        // The JSON text of "t" is parsed as an int, so a reply of 37 gives total
                        // 37.
                        int total = Integer.parseInt(response.get("t").toString());
                        List<JsonObject> items = new Gson().fromJson(response.get("d"), new TypeToken<List<JsonObject>>() {
                        }.getType());

                        // The -2 status lets callers tell an empty page apart from a server-side
                        // error (-1).
                        if (items.isEmpty()) {
                            callback.onResult(-2, 0, code, message, new ArrayList<>());
                        } else {
                            callback.onResult(0, total, code, message, toDeviceModules(items));
                        }

                    } else callback.onResult(-1, 0, code, message, new ArrayList<>());
                }
            });
        } else BaseApplication.toaster.setMsg("\u8bf7\u6253\u5f00\u7f51\u7edc").showError();
    }

    /**
     * Same request and status mapping as fetchMyDevices, but built with followedDevicesParams.
     * When there is no network it returns with no toast and no callback.
     */
    private void fetchFollowedDevices(int page, String keyword, ListCallback callback) {
        if (BaseApplication.networkConfiguration.isConnected()) {
            Map<String, Object> map = RequestSigner.followedDevicesParams(page, keyword);
            Toasts.i("\u6211\u5173\u6ce8\u7684\u70e4\u623f\u5217\u8868\u53c2\u6570", map);
            Rn.sendMapPost(BaseApplication.domain2(), map, JsonObject.class, new ResponseCallback<JsonObject>() {
                @Override
                public void onFailure(String jsonError) {
                    BaseApplication.toaster.setMsg("\u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6").showError();
                }

                @Override
                public void onSuccess(JsonObject response) {
                    Toasts.i("\u6211\u5173\u6ce8\u7684\u70e4\u623f\u5217\u8868\u6570\u636e", response);
                    int code = response.get("c").getAsInt();
                    String message = response.get("e").getAsString();
                    if (code == 0) {
                        int total = Integer.parseInt(response.get("t").toString());
                        List<JsonObject> items = new Gson().fromJson(response.get("d"), new TypeToken<List<JsonObject>>() {
                        }.getType());
                        if (items.isEmpty()) {
                            callback.onResult(-2, 0, code, message, new ArrayList<>());
                        } else {
                            callback.onResult(0, total, code, message, toDeviceModules(items));
                        }
                    } else callback.onResult(-1, 0, code, message, new ArrayList<>());
                }
            });
        }
    }

    /**
     * Goes through the shared deviceModules field rather than a fresh list, so it must run on one
     * thread at a time and its result is only valid until the next call.
     */
    private List<DeviceMain.ListDataModule> toDeviceModules(List<JsonObject> items) {
        deviceModules.clear();
        items.forEach(this::buildDeviceModule);
        return deviceModules;
    }

    private void buildDeviceModule(JsonObject response) {
        // Compares times in whole seconds: the clock is divided by 1000, and hds_ttime is
        // subtracted from it as a seconds value.
        long now = System.currentTimeMillis() / 1000L;
        long elapsed = now - response.get("hds_ttime").getAsInt();

        // Every string field maps a JSON null to "", so the built module never carries null for
        // these values.
        DeviceMain.ListDataModule module = DeviceMain.ListDataModule.newBuilder()
                .setId(response.get("id").isJsonNull() ? "" : response.get("id").getAsString())
                .setHdsSn(response.get("hds_sn").isJsonNull() ? "" : response.get("hds_sn").getAsString())
                .setHdsName(response.get("hds_name").isJsonNull() ? "" : response.get("hds_name").getAsString())
                .setHdsUyt(response.get("hds_uyt").isJsonNull() ? "" : response.get("hds_uyt").getAsString())
                .setHdsUtt(response.get("hds_utt").isJsonNull() ? "" : response.get("hds_utt").getAsString())
                .setHdsDyt(response.get("hds_dyt").isJsonNull() ? "" : response.get("hds_dyt").getAsString())
                .setHdsDtt(response.get("hds_dtt").isJsonNull() ? "" : response.get("hds_dtt").getAsString())
                .setHdsDryt(response.get("hds_dryt").isJsonNull() ? "" : response.get("hds_dryt").getAsString())
                .setHdsWett(response.get("hds_wett").isJsonNull() ? "" : response.get("hds_wett").getAsString())
                .setHdsSt(response.get("hds_st").isJsonNull() ? "" : response.get("hds_st").getAsString())
                .setHdsUl1(response.get("hds_ul1").isJsonNull() ? "" : response.get("hds_ul1").getAsString())
                .setHdsUl2(response.get("hds_ul2").isJsonNull() ? "" : response.get("hds_ul2").getAsString())
                .setHdsTtime(response.get("hds_ttime").isJsonNull() ? "" : response.get("hds_ttime").getAsString())
                .setHdsEtime(response.get("hds_etime").isJsonNull() ? "" : response.get("hds_etime").getAsString())
                .setHdsC(response.get("hds_c").isJsonNull() ? "" : response.get("hds_c").getAsString())
                .setHdsK(response.get("hds_k").isJsonNull() ? "" : response.get("hds_k").getAsString())
                .setHdsPeth(response.get("hds_peth").isJsonNull() ? "" : response.get("hds_peth").getAsString())
                .setHdsPetm(response.get("hds_petm").isJsonNull() ? "" : response.get("hds_petm").getAsString())
                .setHdsTot(response.get("hds_tot").isJsonNull() ? "" : response.get("hds_tot").getAsString())
                .setHdsCs(response.get("hds_cs").isJsonNull() ? "" : response.get("hds_cs").getAsString())
                .setHdsVoltage(response.get("hds_voltage").isJsonNull() ? "" : response.get("hds_voltage").getAsString())
                .setHdsGears(response.get("hds_gears").isJsonNull() ? "" : response.get("hds_gears").getAsString())
                .setHdsXh(response.get("hds_xh").isJsonNull() ? "" : response.get("hds_xh").getAsString())
                .setHdsDryingpart(response.get("hds_dryingpart").isJsonNull() ? "" : response.get("hds_dryingpart").getAsString())
                .setOnline((response.get("hds_ttime").getAsInt() != 0 && elapsed <= BaseApplication.mmkv.decodeLong("o")) ? "1" : "0")
                .build();

        deviceModules.add(module);
    }

    /* ── 文本输入框显隐切换 (收起时回调已输入文本并清空) ───────── */

    @Override
    public <V extends TextView> void toggleTextVisibility(V editText, TextCallback callback) {
        // Trimmed before the state check, so text made only of spaces is never passed to the
        // callback.
        String findString = String.valueOf(editText.getText()).trim();
        // Starting from 0: call one shows the field and leaves the state at 1, call two hides it
        // and leaves 2, call three shows it again, and so on.
        if (toggleState % 2 == 0) {
            toggleState = 0;
            if (View.GONE == editText.getVisibility()) {
                editText.setVisibility(View.VISIBLE);
            }
        } else {
            toggleState = 1;
            if (View.VISIBLE == editText.getVisibility()) {
                editText.setVisibility(View.GONE);
                // Only non-empty text is reported, and only when the field was visible before this
                // call hid it. The field is then emptied so the next opening starts blank.
                if (!findString.equals("")) {
                    callback.onText(findString);
                }
                editText.setText("");
            }
        }
        toggleState++;
    }

    /**
     * Builds the settings popup without showing it and returns it to the caller. Its width is 150
     * dp converted to pixels for this activity, and item taps are routed to onSettingsMenuClick.
     */
    @Override
    public <A extends FragmentActivity> PopupDialog createSettingsDialog(A activity) {
        PopupDialog popupDialog = new PopupDialog(activity);
        popupDialog.setLayout(R.layout.xml_setting, Convert.Pixel.get(activity).dp(150.0));
        popupDialog.setOnItemClickListener((holder, pos) -> onSettingsMenuClick(activity, popupDialog, holder, pos));
        return popupDialog;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public <A extends FragmentActivity> void showDeviceActionDialog(A activity, Point point, SmartRefreshLayout smartRefreshLayout, DeviceMain.ListDataModule device) {
        // The menu opens only when getHdsC() returns exactly "". Any other value, null included,
        // returns without showing anything.
        if (!Objects.equals(device.getHdsC(), "")) return;
        // Each call builds a new popup anchored at point. The device and refresh layout are
        // captured in the click lambda, so a later refresh does not change which device the menu
        // acts on.
        PopupDialog popupDialog = new PopupDialog(activity);
        popupDialog.setLayout(R.layout.xml_device_setting, Convert.Pixel.get(activity).dp(150.0));
        popupDialog.setOnItemClickListener((holder, pos) -> onDeviceActionClick(activity, device, smartRefreshLayout, popupDialog, holder, pos));
        popupDialog.showAt(point);
    }

    /* ── 设置菜单点击 ────────────────────────────────────────── */
    // pos: 0=隐私政策 1=修改手机号 2=注销账号 3=意见反馈 4=退出登录 5=关闭程序
    private void onSettingsMenuClick(FragmentActivity activity,
                                     PopupDialog popupDialog,
                                     View holder, int pos) {
        // Positions 0, 1 and 3 start screens straight away; 2, 4 and 5 only open a confirm dialog
        // whose confirm action does the work.
        switch (pos) {
            case 0 -> navigator.activity(activity, PrivacyPolicyActivity.class).start();

            case 1 -> navigator.activity(activity, UpdatePhoneActivity.class).start();

            case 2 -> DialogHelper.showConsole(activity,
                    "\u60a8\u786e\u8ba4\u6ce8\u9500\u8d26\u53f7\u5417\uff1f\n\n\u8b66\u544a:\u60a8\u5c06\u5220\u9664\u672c\u8d26\u6237\u548c\u6240\u6709\u5173\u8054\u7684\u8bbe\u5907\uff01\uff01",
                    dia -> showCancelAccountVerify(activity, dia));

            case 3 -> navigator.activity(activity, FeedbackActivity.class).start();

            case 4 -> DialogHelper.showConsole(activity,
                    "\u60a8\u786e\u8ba4\u9000\u51fa\u767b\u5f55\u5417\uff1f",
                    dia -> logoutAndNavigate(activity, dia));

            case 5 -> DialogHelper.showConsole(activity,
                    "\u60a8\u786e\u8ba4\u5173\u95ed\u7a0b\u5e8f\u5417\uff1f",
                    DevicePanelHelper::exitApp);
        }
        // Runs after every position, including values outside 0 to 5, so the popup closes whatever
        // was tapped.
        popupDialog.dismiss();
    }

    /* ── 设备操作菜单点击 ────────────────────────────────────── */
    // pos: 0=分享烤房 1=分享列表 2=修改设施 3=修改烤房 4=删除烤房
    private void onDeviceActionClick(FragmentActivity activity,
                                     DeviceMain.ListDataModule device,
                                     SmartRefreshLayout smartRefreshLayout,
                                     PopupDialog popupDialog,
                                     View holder, int pos) {
        switch (pos) {
            // Non-cancelable share dialog: touching outside or pressing back does not close it, so
            // it closes only through the listener or a successful share.
            case 0 -> {
                ConfigurableDialog dialog = DialogConfig.builder()
                        .setContentLayout(R.layout.xml_dia_fx)
                        .setFrameId(R.id.dialog_frame)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setGravity(Gravity.CENTER)
                        .build()
                        .create(activity)
                        .setText(R.id.fxsj, "\u5206\u4eab\u70e4\u623f");
                AppCompatAutoCompleteTextView phoneTv = dialog.getView(R.id.phone);
                phoneTv.setHint("\u8bf7\u8f93\u5165\u5206\u4eab\u4eba\u7684\u624b\u673a\u53f7");
                RadioGroup radioGroup = dialog.getView(R.id.rid);
                if (null != radioGroup) {
                    // Keeps shareFlag in step with the checked radio button. If the layout has no
                    // group with that id, shareFlag keeps its current value.
                    radioGroup.setOnCheckedChangeListener(this::onShareOptionChecked);
                }
                // Both buttons route to the same listener; the second one goes through its
                // onQuit.
                DialogButtonListener listener = dia -> sendShare(phoneTv, device, dia);
                dialog.setButtonListener(R.id.dialog_affirm, listener)
                      .setButtonListener(R.id.dialog_quit, listener::onQuit)
                      .show();
            }
            case 1 -> {
                Bundle bundle = new Bundle();
                // The whole module is passed as bytes under "deviceMainModule", so the target
                // screen receives every field, not just the id.
                bundle.putByteArray("deviceMainModule", device.toByteArray());
                navigator.activity(activity, ShareListActivity.class, bundle).start();
            }
            case 2 -> {
                Bundle bundle = new Bundle();
                // This screen receives only the device id.
                bundle.putString("id", device.getId());
                navigator.activity(activity, UpdateFacilityActivity.class, bundle).start();
            }
            case 3 -> {
                Bundle bundle = new Bundle();
                bundle.putByteArray("deviceMainModule", device.toByteArray());
                navigator.activity(activity, RedactActivity.class, bundle).start();
            }
            case 4 -> {
                // With no network, nothing is shown and the popup simply closes.
                if (BaseApplication.networkConfiguration.isConnected()) {
                    DialogHelper.showConsole(activity,
                            "\u60a8\u8981\u5220\u9664\u70e4\u623f\u5417\uff1f",
                            dia -> sendDeleteRequest(device, smartRefreshLayout, dia));
                }
            }
        }
        // Dismissed after the choice is handled, whatever the position.
        popupDialog.dismiss();
    }

    /* ── 分享选项勾选 ────────────────────────────────────────── */

    private void onShareOptionChecked(RadioGroup group, int checkedId) {
        // Any other checked id leaves shareFlag as it was.
        if (checkedId == R.id.ys) shareFlag = "0";
        else if (checkedId == R.id.fys) shareFlag = "1";
    }

    /* ── 提交分享 ────────────────────────────────────────────── */

    private void sendShare(AppCompatAutoCompleteTextView phoneTv,
                           DeviceMain.ListDataModule device,
                           ConfigurableDialog dia) {
        // Checks run in order, empty phone, then phone format through Regular.isMobile, then
        // network. Only the first failing check gives a warning, and the dialog stays open so the
        // number can be fixed.
        String accountPhone = phoneTv.getText().toString().trim();
        if (Objects.equals(accountPhone, "")) {
            BaseApplication.toaster.setMsg("\u8bf7\u8f93\u5165\u5206\u4eab\u4eba\u7684\u624b\u673a\u53f7").showWarning();
        } else if (!Regular.isMobile(accountPhone)) {
            BaseApplication.toaster.setMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801").showWarning();
        } else if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("\u8bf7\u68c0\u67e5\u7f51\u7edc").showWarning();
        } else {
            Map<String, Object> map = RequestSigner.shareDeviceParams(
                    device.getId(), accountPhone, shareFlag);
            Toasts.i("\u53d6\u6d88\u5206\u4eab\u5217\u8868\u6570\u636e\u53c2\u6570", map);
            // The dialog is cancelled only when the reply code is 0; on any other code it stays
            // open and the "e" message is shown as an error.
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, response -> {
                Toasts.i("\u53d6\u6d88\u5206\u4eab\u5217\u8868\u6570\u636e\u6570\u636e", response);
                if (response.get("c").getAsInt() == 0) {
                    dia.cancel();
                    BaseApplication.toaster.setMsg(response.get("e")).showSuccess();
                } else BaseApplication.toaster.setMsg(response.get("e")).showError();
            });
            // The reset happens once the request has been handed off, without waiting for the
            // reply, so the next share starts from "0" whatever the outcome.
            shareFlag = "0";
        }
    }

    /* ── 删除烤房 ────────────────────────────────────────────── */

    private static void sendDeleteRequest(DeviceMain.ListDataModule device,
                                          SmartRefreshLayout smartRefreshLayout,
                                          ConfigurableDialog dia) {
        // Static, because it uses only its arguments and touches no instance state.
        Map<String, Object> map = RequestSigner.deleteDeviceParams(device.getId());
        Toasts.i("\u5220\u9664\u70e4\u623f\u53c2\u6570", map);
        Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, response -> {
            Toasts.i("\u5220\u9664\u70e4\u623f\u6570\u636e", response);
            if (response.get("c").getAsInt() == 0) {
                BaseApplication.toaster.setMsg(response.get("e")).showSuccess();
                // On success autoRefresh reloads the list, so the deleted device drops out of
                // view.
                smartRefreshLayout.autoRefresh();
            } else BaseApplication.toaster.setMsg(response.get("e")).showError();
            // The confirm dialog is cancelled inside the reply handler, so it stays open until the
            // reply arrives, for success and failure alike.
            dia.cancel();
        });
    }

    /* ── 注销账号验证 ────────────────────────────────────────── */

    private void showCancelAccountVerify(FragmentActivity activity, ConfigurableDialog dialog) {
        // The password prompt is shown first and the warning dialog is cancelled afterwards.
        app.dialog.DialogHelper.showPasswordInput(activity, "\u6ce8\u9500\u8d26\u53f7\u9a8c\u8bc1",
                (dia, password) -> sendCancelAccountRequest(activity, dia, password))
                .show();
        dialog.cancel();
    }

    private void sendCancelAccountRequest(FragmentActivity activity,
                                          ConfigurableDialog dia, String password) {
        // An empty password gives a warning and returns before cancelling, so the prompt stays
        // open for another try.
        if (Objects.equals(password, "")) {
            BaseApplication.toaster.setMsg("\u8bf7\u8f93\u5165\u767b\u9646\u5bc6\u7801").showWarning();
            return;
        }
        Map<String, Object> map = RequestSigner.cancelAccountParams(password);
        Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, response ->
                handleCancelAccountResponse(activity, response));
        // The prompt closes as soon as the request is handed off, before any reply arrives. The
        // outcome is reported by handleCancelAccountResponse.
        dia.cancel();
    }

    private void handleCancelAccountResponse(FragmentActivity activity, JsonObject response) {
        Toasts.i("\u6ce8\u9500\u8d26\u53f7\u6570\u636e", response);
        // On code 0 a 2-second countdown runs before clearSessionAndLogin; on any other code the
        // "e" text is shown and the session is left as it was.
        if (response.get("c").getAsInt() == 0) {
            DialogHelper.showCountDown(activity,
                    "\u8d26\u53f7\u6ce8\u9500\u6210\u529f", "", 2L, "\u79d2\u540e\u8f6c\u5230\u767b\u5f55", () ->
                            clearSessionAndLogin(activity));
        } else BaseApplication.toaster.setMsg(response.get("e").getAsString()).showError();
    }

    /* ── 注销登录 ────────────────────────────────────────────── */

    private void logoutAndNavigate(FragmentActivity activity, ConfigurableDialog dia) {
        // The "logout" uid makes checkLoggedIn fail later. "protocol" is written so the privacy
        // dialog is not shown again to a user who has already agreed.
        BaseApplication.mmkv.putString("uid", "logout");
        BaseApplication.mmkv.putString("protocol", "protocol");
        BaseApplication.mmkv.putInt("load", 0);
        // The extra true argument goes to the navigator together with the login screen.
        navigator.activity(activity, AccountLoginActivity.class, true).start();
        dia.cancel();
    }

    /* ── 清除会话并跳转登录 ───────────────────────────────────── */

    private void clearSessionAndLogin(FragmentActivity activity) {
        // Wipes every stored key, then writes back the logged-out markers so privacy consent
        // survives the wipe, as it does for a plain logout.
        BaseApplication.mmkv.clear();
        BaseApplication.mmkv.putString("uid", "logout");
        BaseApplication.mmkv.putString("protocol", "protocol");
        BaseApplication.mmkv.putInt("load", 0);
        navigator.activity(activity, AccountLoginActivity.class, true).start();
    }

    /* ── 关闭程序 ────────────────────────────────────────────── */

    private static void exitApp(ConfigurableDialog dialog) {
        // Static, because the settings menu passes it as a method reference to the confirm dialog.
        System.exit(0);
        dialog.cancel();
    }

    public interface ActionCallback {
        void onAction();
    }

    /**
     * Invoked from checkPrivacyAgreement only when the user accepts the privacy dialog, after
     * consent has been stored.
     */
    public interface PrivacyAgreeCallback {
        void onAgree();
    }

    /**
     * Used by the two list loaders: status is 0, -1 or -2 as set in fetchMyDevices, total is 0
     * except on status 0, and modules is the shared list on status 0 and a fresh empty list
     * otherwise.
     */
    public interface ListCallback {
        void onResult(int status, int total, int code, String msg, List<DeviceMain.ListDataModule> modules);
    }

    /**
     * Receives the trimmed, non-empty text that toggleTextVisibility read just before hiding and
     * clearing the field.
     */
    public interface TextCallback {
        void onText(String text);
    }

}
