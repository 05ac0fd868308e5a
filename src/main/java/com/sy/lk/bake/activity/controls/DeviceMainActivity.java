/*
 * Shows the user's devices in one of two lists picked by a spinner, with paging, pull-to-refresh,
 * keyword search, per-device menus and an update check. initViews runs the privacy and login
 * checks into ready, and only when it is true builds adapters and listeners; initData and onStart
 * also depend on it. Each reload goes through refreshList, which resets to page 1 and fetches for
 * the current mode with the search or page callback, and rvView's page listener asks for later
 * pages. The result handlers switch layouts, fill the matching list, end the refresh, or send a
 * signed-out user to login.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.This;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.page.PaginationRecycleView;
import com.bumptech.glide.Glide;
import com.sy.lk.bake.R;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.adapter.DeviceMainSearchAdapter;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityDeviceManagementBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.contract.PanelActions;

import app.contract.VersionTask;

import app.account.DevicePanelHelper;

import app.account.VersionChecker;

import adapter.bake.OvenListItem;

import app.dialog.DialogHelper;

import navigation.ActivityStarter;

import org.angmarch.views.NiceSpinner;

@SuppressLint("NonConstantResourceId")
public final class DeviceMainActivity extends BaseActivity<ActivityDeviceManagementBinding> {
    private final DeviceMainActivity activity = this;
    private final This router = This.build();
    /**
     * Every list fetch, layout toggle, device dialog and add-device action goes through this one
     * proxy around a DevicePanelHelper, for both list modes.
     */
    private final PanelActions deviceService = (PanelActions) Proxys.build(new DevicePanelHelper()).getProxy();
    private final VersionTask versionService = (VersionTask) Proxys.build(new VersionChecker()).getProxy();

    @BindView(R.id.device_list)
    public PaginationRecycleView<DeviceMain.ListDataModule> rvView;

    private DeviceMainSearchAdapter searchAdapter;
    private OvenListItem listAdapter;
    /**
     * Set on each ACTION_DOWN by dispatchTouchEvent; the device action dialog and the settings
     * popup are placed at this screen point.
     */
    private final Point touchPoint = new Point();

    /**
     * Starts empty, and each fetch call's return value overwrites it; page loads pass it back in,
     * so later pages use whatever the previous fetch returned.
     */
    private String searchKeyword = "";
    /**
     * Holds the same string as the first spinner entry, so before any selection refreshList takes
     * the my-devices branch; a value matching neither string in refreshList would start no fetch.
     */
    private String currentMode = "\u6211\u7684\u5217\u8868";
    /**
     * One-based; refreshList resets it to 1 and the page listeners set it to the page rvView asks
     * for, and onPageResult hands it to updatePage.
     */
    private int pageIndex = 1;
    // 存储接收到的updateUrl
    private String updateUrl;

    // 是否继续执行业务
    private boolean ready;

    // 搜索结果回调
    private final DevicePanelHelper.ListCallback searchCallback = (status, totalPages, code, message, data) -> {
        // Search-mode results go to the separate search list and searchAdapter, not to rvView's
        // pages.
        onSearchResult(status, totalPages, code, message, data);
    };
    // 分页加载回调
    private final DevicePanelHelper.ListCallback pageCallback = (status, totalPages, code, message, data) -> {
        // Results of normal loads and of later pages; these fill rvView page by page.
        onPageResult(status, totalPages, code, message, data);
    };

    // 加载共享设备页
    private void loadSharedPage(int page) {
        // Storing the requested page before fetching lets onPageResult pass the same number to
        // rvView.updatePage.
        pageIndex = page;
        searchKeyword = deviceService.fetchFollowedDevicesDelayed(pageIndex, searchKeyword, pageCallback);
    }

    // 处理搜索结果
    private void onSearchResult(int status, int totalPages, int code, String message, List<DeviceMain.ListDataModule> data) {
        ConstraintLayout showRoot = binding.managementShow.getRoot();
        LinearLayoutCompat hideRoot = binding.managementHide.getRoot();
        // Status -2 ends the refresh as having no more data, -1 handles a signed-out or failed
        // result, 0 shows the data; any other status matches no case and is ignored.
        switch (status) {
            case -2:
                binding.deviceRefresh.finishRefreshWithNoMoreData();
                // The flag is true only when totalPages is 0, the same value initViews passes
                // before any data; for example totalPages 3 passes false.
                deviceService.toggleLayoutVisibility(showRoot, hideRoot, totalPages == 0 ? true : false);
                break;
            case -1:
                // As for a paged load, only a signed-out user (a missing or empty uid, or
                // "logout") goes to login.
                String uid = BaseApplication.mmkv.decodeString("uid");
                if (uid == null || uid.equals("") || uid.equals("logout")) {
                    router.activity(activity, AccountLoginActivity.class, true).start();
                }
                break;
            case 0:
                deviceService.toggleLayoutVisibility(showRoot, hideRoot, totalPages == 0 ? true : false);
                if (searchAdapter != null) {
                    // Only searchAdapter gets these rows; the pages already in rvView are left as
                    // they are.
                    searchAdapter.setModules(data);
                }
                binding.deviceRefresh.finishRefresh();
                break;
        }
    }

    // 登出并跳转
    private void logout() {
        // Writing "logout" as the uid marks the signed-out state that onPageResult and
        // onSearchResult check before opening login.
        BaseApplication.mmkv.encode("uid", "logout");
        router.activity(activity, AccountLoginActivity.class, true).start();
    }

    // 账号在其他设备登录提示
    private void showLoginElsewhereDialog() {
        // A 3 s countdown dialog whose callback is logout, which marks the uid signed out and
        // opens the login screen.
        com.lorretec.view.dialog.DialogHelper.showCountDown(activity, "\u8d26\u53f7\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55", "", 3L, "s", this::logout);
    }

    // 登出并跳转
    private void logoutAndRedirect() {
        BaseApplication.mmkv.encode("uid", "logout");
        router.activity(activity, AccountLoginActivity.class, true).start();
    }

    // 处理分页加载结果
    private void onPageResult(int status, int totalPages, int code, String message, List<DeviceMain.ListDataModule> data) {
        ConstraintLayout showRoot = binding.managementShow.getRoot();
        LinearLayoutCompat hideRoot = binding.managementHide.getRoot();
        switch (status) {
            case -2:
                binding.deviceRefresh.finishRefreshWithNoMoreData();
                // Even with no more data the received page still goes to rvView before the layouts
                // are toggled.
                rvView.updatePage(pageIndex, data, totalPages);
                deviceService.toggleLayoutVisibility(showRoot, hideRoot, totalPages == 0 ? true : false);
                break;
            case -1:
                binding.deviceRefresh.finishRefresh();
                // An empty, missing or "logout" uid goes straight to login without a dialog; each
                // branch reads the uid again from mmkv.
                if (Objects.equals(BaseApplication.mmkv.decodeString("uid"), "")) {
                    router.activity(activity, AccountLoginActivity.class, true).start();
                } else if (Objects.equals(BaseApplication.mmkv.decodeString("uid"), null)) {
                    router.activity(activity, AccountLoginActivity.class, true).start();
                } else if (Objects.equals(BaseApplication.mmkv.decodeString("uid"), "logout")) {
                    router.activity(activity, AccountLoginActivity.class, true).start();
                } else {
                    // For a signed-in user, code 1008 calls checkUidSigned with the
                    // login-elsewhere dialog as callback; any other code shows the server message
                    // with a 3 s countdown, then signs out.
                    if (code == 1008) {
                        BaseApplication.checkUidSigned(this::showLoginElsewhereDialog);
                    } else {
                        com.lorretec.view.dialog.DialogHelper.showCountDown(activity, message, "", 3L, "s", this::logoutAndRedirect);
                    }
                }
                break;
            case 0:
                deviceService.toggleLayoutVisibility(showRoot, hideRoot, totalPages == 0 ? true : false);
                if (rvView != null) {
                    // Sorts descending by getHdsK, ties by getOnline, then getHdsTtime, then
                    // getId; two rows with equal getHdsK are ordered with the larger getOnline
                    // first.
                    if (!data.isEmpty()) {
                        // 按多个字段依次降序排序
                        data.sort(
                                Comparator.comparing(DeviceMain.ListDataModule::getHdsK, Comparator.reverseOrder())
                                        .thenComparing(DeviceMain.ListDataModule::getOnline, Comparator.reverseOrder())
                                        .thenComparing(DeviceMain.ListDataModule::getHdsTtime, Comparator.reverseOrder())
                                        .thenComparing(DeviceMain.ListDataModule::getId, Comparator.reverseOrder())
                        );
                    }
                    // pageIndex is 1 after refreshList, or the page a page listener asked for.
                    rvView.updatePage(pageIndex, data, totalPages);
                    // Ends the progress that refreshList showed when the load began.
                    rvView.hideProgress();
                }
                binding.deviceRefresh.finishRefresh();
                break;
        }
    }

    // 切换模式回调
    private void onModeSelected(NiceSpinner parent, View view, int position, long id) {
        // While deviceRefresh.isRefreshing() returns true, this handler and the click handlers below do
        // nothing.
        if (!binding.deviceRefresh.isRefreshing()) {
            // 隐藏搜索输入框
            if (binding.deviceSearchContent.getVisibility() == View.VISIBLE) {
                binding.deviceSearchContent.setVisibility(View.GONE);
            }
            // The chosen item's text becomes the mode, matching one of the two strings refreshList
            // compares against.
            currentMode = String.valueOf(parent.getItemAtPosition(position));
            // autoRefresh fires the refresh listener set in initViews, so onRefreshRequested does
            // the actual reload while the refresh animation runs.
            binding.deviceRefresh.autoRefresh();
        }
    }

    // 刷新回调
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // No reload is started once the activity is finishing.
        if (!isFinishing()) {
            // 刷新列表
            refreshList(false);
        }
    }

    // 重新加载列表
    private void reloadList() {
        // Registered in initData as BaseApplication's uid-signed listener.
        refreshList(false);
    }

    // 接收到updateUrl后处理逻辑
    private void onUpdateUrlReceived(String url) {
        // Kept for downloadUpdate, which can run after the permission result. It stays null until
        // the version check reports a URL.
        updateUrl = url;
        // 权限请求
        DeviceMainPermissions.requestStorage(activity);
    }

    // 显示列表设备菜单
    private void showMyDeviceMenu(DeviceMain.ListDataModule module) {
        // The action menu opens only in the mode of the first spinner entry; in the other mode a
        // tap on a row does nothing here.
        if (Objects.equals(currentMode, "\u6211\u7684\u5217\u8868")) {
            // 显示设备操作菜单
            deviceService.showDeviceActionDialog(activity, touchPoint, binding.deviceRefresh, module);
        }
    }

    // 打开烘烤曲线页
    private void openCurve(Bundle bundle) {
        // The curve screen receives the current list mode under the key spinnerItem.
        bundle.putString("spinnerItem", currentMode);
        router.activity(activity, BakeCurveActivity.class, bundle).start();
    }

    // 打开控制中心页
    private void openControlCenter(Bundle bundle) {
        bundle.putString("spinnerItem", currentMode);
        router.activity(activity, ControlCenterActivity.class, bundle).start();
    }

    /**
     * Counterpart of showMyDeviceMenu for rows of the search list, with the same mode check and
     * dialog.
     */
    private void showSearchDeviceMenu(DeviceMain.ListDataModule module) {
        if (Objects.equals(currentMode, "\u6211\u7684\u5217\u8868")) {
            // 显示设备操作菜单
            deviceService.showDeviceActionDialog(activity, touchPoint, binding.deviceRefresh, module);
        }
    }

    // 打开烘烤曲线页
    private void openSearchCurve(Bundle bundle) {
        bundle.putString("spinnerItem", currentMode);
        router.activity(activity, BakeCurveActivity.class, bundle).start();
    }

    // 打开控制中心页
    private void openSearchControlCenter(Bundle bundle) {
        bundle.putString("spinnerItem", currentMode);
        router.activity(activity, ControlCenterActivity.class, bundle).start();
    }

    // 触发刷新
    private void startRefresh() {
        // Registered as listAdapter's refresh listener; going through the refresh layout lets
        // onRefreshRequested do the reload.
        binding.deviceRefresh.autoRefresh();
    }

    // 重新加载列表
    private void reloadAfterStart() {

        // 重新加载列表
        refreshList(false);
    }

    // 搜索提交回调
    private void onSearchSubmitted(String text) {
        // Both search entry points store the entered text and reload in search mode, where the
        // fetch's return value replaces it again.
        searchKeyword = text;
        refreshList(true);
    }

    // 搜索点击回调
    private void onSearchClicked(String text) {
        searchKeyword = text;
        refreshList(true);
    }

    // 刷新列表逻辑
    private void refreshList(boolean isSearching) {
        // Every reload (pull, mode switch, return to the screen, search) starts again at page 1.
        pageIndex = 1;
        // Paired with hideProgress in onPageResult's success branch.
        if (rvView != null) rvView.showProgress();
        // Search results and normal pages live in two separate lists, and after this step only one
        // of them is visible.
        if (isSearching) {
            binding.managementShow.deviceSearchList.setVisibility(View.VISIBLE);
            rvView.setVisibility(View.GONE);
        } else {
            binding.managementShow.deviceSearchList.setVisibility(View.GONE);
            rvView.setVisibility(View.VISIBLE);
        }
        if (currentMode.equals("\u5206\u4eab\u5217\u8868")) {
            // The list adapter is told which mode it is showing before the fetch is made.
            listAdapter.listType = currentMode;
            // 显示共享列表
            if (binding.managementHide.deviceAdd.getVisibility() == View.VISIBLE) {
                binding.managementHide.deviceAdd.setVisibility(View.GONE);
            }
            if (isSearching) {
                // Search fetches use searchCallback and set no page listener, so results arrive as
                // one list rather than pages.
                searchKeyword = deviceService.fetchFollowedDevicesDelayed(pageIndex, searchKeyword, searchCallback);
            } else {
                searchKeyword = deviceService.fetchFollowedDevicesDelayed(pageIndex, searchKeyword, pageCallback);
                // Installed on every non-search refresh, so later pages of the shared list go
                // through loadSharedPage with pageCallback.
                rvView.setPageListener(this::loadSharedPage);
            }
        } else if (currentMode.equals("\u6211\u7684\u5217\u8868")) {
            // 显示我的设备列表
            listAdapter.listType = currentMode;
            if (binding.managementHide.deviceAdd.getVisibility() == View.GONE) {
                binding.managementHide.deviceAdd.setVisibility(View.VISIBLE);
            }
            if (isSearching) {
                searchKeyword = deviceService.fetchMyDevicesDelayed(pageIndex, searchKeyword, searchCallback);
            } else {
                searchKeyword = deviceService.fetchMyDevicesDelayed(pageIndex, searchKeyword, pageCallback);
                // As in the shared branch, later pages of this list come through loadMyPage.
                rvView.setPageListener(this::loadMyPage);
            }
        }
    }

    // 加载我的设备页
    private void loadMyPage(int page) {
        // Same as loadSharedPage but fetching the my-devices list.
        pageIndex = page;
        searchKeyword = deviceService.fetchMyDevicesDelayed(pageIndex, searchKeyword, pageCallback);
    }

    // 使用保存的参数执行更新下载
    public void downloadUpdate() {
        // updateUrl comes from onUpdateUrlReceived and is null if the version check has not
        // delivered one.
        versionService.downloadUpdate(activity, updateUrl);
    }

    @OnClick
    public void addView() {
        // Like the other click handlers, ignored while a refresh is running.
        if (!binding.deviceRefresh.isRefreshing()) {
            // 打开添加设备
            deviceService.openAddDevice(activity);
        }
    }

    @Override
    protected void initViews() {
        ActivityStarter starter =
                router.activity(activity, AccountLoginActivity.class, true);
        // The login starter is handed to checkPrivacyAgreement as a callback; login is checked
        // only if that returns true, so ready is true only when both checks pass.
        ready = deviceService.checkPrivacyAgreement(activity, starter::start);
        if (ready) ready = deviceService.checkLoggedIn(activity);
        // When not ready nothing below runs, so both adapters stay null; initData then skips the
        // listener wiring and onStart skips the reload.
        if (ready) {
            binding.deviceTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
            binding.deviceTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
            binding.deviceTitle.titleName.setText("\u8bbe\u5907\u7ba1\u7406");
            binding.deviceTitle.titleResultImage.setVisibility(View.INVISIBLE);
            binding.deviceTitle.titleMoreImage.setVisibility(View.VISIBLE);
            binding.deviceTitle.titleMoreImage.setPadding(50, 50, 50, 50);
            Glide.with(activity).load(R.mipmap.ic_title_more).into(binding.deviceTitle.titleMoreImage);
            // Starts with the same flag a zero-page result passes.
            deviceService.toggleLayoutVisibility(binding.managementShow.getRoot(), binding.managementHide.getRoot(), true);
            // The first entry equals currentMode's initial value, so the spinner and the mode
            // agree before any selection.
            binding.deviceMode.attachDataSource(new ArrayList<>(Arrays.asList("\u6211\u7684\u5217\u8868", "\u5206\u4eab\u5217\u8868")));
            binding.deviceMode.setVisibility(View.VISIBLE);
            binding.deviceMode.setBackgroundResource(R.drawable.bg_device_mode_spinner);
            binding.deviceSearch.setVisibility(View.VISIBLE);
            binding.managementShow.deviceFab.setVisibility(View.VISIBLE);
            // Created here and nowhere else, which is why initData checks both adapters for null.
            listAdapter = new OvenListItem();
            rvView.setAdapter(listAdapter, new LinearLayoutManager(activity));
            binding.managementShow.deviceSearchList.setLayoutManager(new LinearLayoutManager(activity));
            searchAdapter = new DeviceMainSearchAdapter();
            binding.managementShow.deviceSearchList.setAdapter(searchAdapter);
            binding.managementShow.deviceSearchList.setAnimation(null);
            binding.managementShow.deviceSearchList.setHasFixedSize(true);
            binding.deviceMode.setOnSpinnerItemSelectedListener(this::onModeSelected);
            // 配置刷新控件
            binding.deviceRefresh.setEnableLoadMore(false);
            binding.deviceRefresh.setEnableAutoLoadMore(false);
            binding.deviceRefresh.setEnableOverScrollDrag(false);
            binding.deviceRefresh.setOnRefreshListener(this::onRefreshRequested);
            if (rvView != null) rvView.hideProgress();
        }
    }

    @Override
    protected void initData() {
        // The version check reports an update URL through onUpdateUrlReceived, which then asks for
        // storage permission.
        if (ready) {
            // 检查版本
            versionService.checkVersion(activity, this::onUpdateUrlReceived);
        }
        if (listAdapter != null && searchAdapter != null) {
            // 列表适配器点击事件
            listAdapter.setModuleListener(this::showMyDeviceMenu);
            listAdapter.setDetailListener(this::openCurve);
            listAdapter.setSettingsListener(this::openControlCenter);
            searchAdapter.setModuleListener(this::showSearchDeviceMenu);
            searchAdapter.setCurveListener(this::openSearchCurve);
            searchAdapter.setMyListener(this::openSearchControlCenter);
            listAdapter.setRefreshListener(this::startRefresh);
            // 注册重新加载列表的回调
            BaseApplication.setUidSignedListener(this::reloadList);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 触摸事件记录触点坐标
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are stored before the event is passed on, so a click fired
            // later in the same gesture finds this gesture's point.
            touchPoint.x = (int) ev.getRawX();
            touchPoint.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick
    public void fabView() {
        if (!binding.deviceRefresh.isRefreshing()) {
            // 打开添加设备
            deviceService.openAddDevice(activity);
        }
    }

    @OnClick
    public void moreView() {
        if (!binding.deviceRefresh.isRefreshing()) {
            // The settings popup is shown at the last touch point.
            deviceService.createSettingsDialog(activity).showAt(touchPoint);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded with this activity to DeviceMainPermissions.
        DeviceMainPermissions.onRequestResult(activity, requestCode, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (ready) {
            // 执行业务
            Toasts.i("onStart");
            // Runs on each start, including returns from other screens, and reloads the list 200
            // ms later.
            This.delay(this::reloadAfterStart, 200L);
        }
    }

    @OnEditorAction
    public void searchAction() {
        if (!binding.deviceRefresh.isRefreshing()) {
            // 回车搜索
            deviceService.toggleTextVisibility(binding.deviceSearchContent, this::onSearchSubmitted);
            // 搜索后收起键盘
            hideKeyboard();
        }
    }

    @OnClick
    public void searchView() {
        if (!binding.deviceRefresh.isRefreshing()) {
            // 用户点击搜索
            deviceService.toggleTextVisibility(binding.deviceSearchContent, this::onSearchClicked);
        }
    }

    // 存储权限
    public void showStoragePermissionDenied() {
        // 存储权限已被拒绝
        DialogHelper.showTitledDialog(activity, "\u7cfb\u7edf\u63d0\u793a",
                "\u50a8\u5b58\u6743\u9650\u5df2\u88ab\u62d2\u7edd\uff0c\u66f4\u65b0\u529f\u80fd\u4e0d\u53ef\u7528", 20, Dialog::cancel).show();
    }
}
