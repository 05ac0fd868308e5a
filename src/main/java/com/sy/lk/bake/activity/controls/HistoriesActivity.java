/*
 * Screen listing history records for one device, with a date-range filter panel, export and a
 * pull-to-refresh list. initViews builds the title bar and the list with its adapter. initData
 * creates the two date pickers, then hands the intent's device id and type, the refresh layout and
 * onRefreshResult to the history presenter, and starts a refresh. Picker choices land in two text
 * fields that query() reads back. Every load outcome returns through onRefreshResult, which fills
 * the adapter, ends the refresh or load-more state and switches between the list and the empty
 * view.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;

import adapter.bake.HistoriesAdapter;

import app.account.AlarmRecordExporter;
import app.account.HistoryExporter;

import app.dialog.DialogHelper;

import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityHistoriesBinding;

import constants.HistoriesConstants;

import java.util.List;

import contract.FilterPresenter;
import app.contract.HistoriesPresenter;

@SuppressLint("NonConstantResourceId")
public final class HistoriesActivity extends BaseActivity<ActivityHistoriesBinding> {

    private final HistoriesActivity activity = this;
    /**
     * Both presenters come from Proxys.build around an exporter object and are held only by their
     * interface types.
     */
    private final HistoriesPresenter presenter = Proxys.build(new HistoryExporter()).getProxy();
    private final FilterPresenter filterPresenter = Proxys.build(new AlarmRecordExporter()).getProxy();

    /**
     * Created in initData; start() and end() assume initData has already run.
     */
    private TimePickerView startPicker, endPicker;
    private HistoriesAdapter adapter;

    @OnClick
    public void start() {
        // The picker opens only when Idle.isClick(500) returns true; end() and query() use the
        // same gate.
        if (Idle.isClick(500)) {
            startPicker.show();
        }
    }

    @OnClick
    public void end() {
        if (Idle.isClick(500)) {
            endPicker.show();
        }
    }

    @OnClick
    public void filter() {
        // Unlike the other buttons, this one has no Idle.isClick gate.
        filterPresenter.toggleFilterPanel(binding.historiesDialog.getRoot());
    }

    @OnClick
    public void query() {
        if (Idle.isClick(500)) {
            // The start date is read from dialogParam and the stop date from dialogName, the same
            // fields the two picker callbacks write into; both are trimmed before being passed on
            // with the refresh layout.
            String startTime = binding.historiesDialog.dialogParam.getText().toString().trim();
            String stopTime = binding.historiesDialog.dialogName.getText().toString().trim();
            presenter.applyDateFilter(binding.historiesDialog.getRoot(), startTime, stopTime, binding.historiesRefresh);
        }
    }

    @OnClick
    public void share() {
        HistoriesPermissions.requestStorage(activity);
    }

    /**
     * Public so code outside the activity can open the presenter's export dialog or report a
     * refused storage permission.
     */
    public void showExportDialog() {
        presenter.showExportDialog(activity);
    }

    public void showStoragePermissionDenied() {
        DialogHelper.showMessage(activity, "存储权限已被拒绝，导出execl功能将无法使用");
    }

    @Override
    protected void initViews() {
        binding.historiesTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.historiesTitle.titleName.setText("");
        binding.historiesTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.historiesTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.historiesTitle.titleResultImage.setOnClickListener(this::onBackClick);
        // Vertical list with default item animations, a divider between rows and a
        // LinearSnapHelper that settles scrolling on a row.
        binding.histories2.historiesList.setLayoutManager(new LinearLayoutManager(activity));
        binding.histories2.historiesList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.histories2.historiesList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        new LinearSnapHelper().attachToRecyclerView(binding.histories2.historiesList);
        // The adapter is kept in a field because initData and onRefreshResult both use it.
        binding.histories2.historiesList.setAdapter(adapter = new HistoriesAdapter());
    }

    @Override
    protected void initData() {
        // Depends on initViews having created adapter; otherwise this line throws
        // NullPointerException.
        adapter.setListener(HistoriesConstants.DEFAULT);
        startPicker = filterPresenter.createDatePicker(activity, "开始时间", this::showDialogParam);
        endPicker = filterPresenter.createDatePicker(activity, "结束时间", this::showDialogName);
        // getStringExtra returns null when an extra is absent, and both values are passed to the
        // presenter as they are.
        String deviceId = activity.getIntent().getStringExtra("id");
        String shareType = getIntent().getStringExtra("spinnerItem");
        presenter.setupRefresh(deviceId, shareType, binding.historiesRefresh, this::onRefreshResult);
        // The refresh starts only after setupRefresh, so the first load already has the device id,
        // type and result callback.
        binding.historiesRefresh.autoRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press goes through the title button, so onBackClick's refreshing check also
        // covers the hardware key; other keys and repeated events get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.historiesTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so HistoriesPermissions can act on the storage request started in
        // share().
        HistoriesPermissions.onRequestResult(activity, requestCode, grantResults);
    }

    private void onBackClick(View v) {
        // Leaving is refused while a refresh is running; a warning toast with an empty message
        // appears instead.
        if (!binding.historiesRefresh.isRefreshing()) {
            activity.finish();
        } else {
            BaseApplication.toaster.setMsg("").showWarning();
        }
    }

    /**
     * Picker callbacks: the start picker fills dialogParam and the end picker fills dialogName.
     */
    private void showDialogParam(String str) {
        binding.historiesDialog.dialogParam.setText(str);
    }

    private void showDialogName(String str) {
        binding.historiesDialog.dialogName.setText(str);
    }

    // -2 and -1 show the empty view, -3 only when no rows were loaded; -1 also shows msg
    private void onRefreshResult(int state, int code, String msg, List list) {
        // Example: a load-more that ends with state -3 and an empty list keeps the list visible if
        // earlier pages are in the adapter, but shows the empty view if the item count is still 0.
        // States 0 and 1 replace or append rows, and any other state changes nothing.
        switch (state) {
            case -3:
                adapter.appendHistories(list);
                binding.historiesRefresh.finishLoadMoreWithNoMoreData();
                showEmptyState(adapter.getItemCount() == 0);
                break;
            case -2:
                adapter.setHistories(list);
                binding.historiesRefresh.finishRefreshWithNoMoreData();
                showEmptyState(true);
                break;
            case -1:
                showEmptyState(true);
                binding.historiesRefresh.finishRefresh(false);
                // Posted to the refresh layout's queue, so the notice runs on a later main-thread
                // pass, after finishRefresh(false) has been issued.
                binding.historiesRefresh.post(() -> showToast(msg));
                break;
            case 0:
                adapter.setHistories(list);
                binding.historiesRefresh.finishRefresh();
                showEmptyState(false);
                break;
            case 1:
                adapter.appendHistories(list);
                binding.historiesRefresh.finishLoadMore();
                showEmptyState(false);
                break;
        }
    }

    private void showToast(String message) {
        DialogHelper.showSizedNotice(activity, message, 400);
    }

    private void showEmptyState(boolean isEmpty) {
        // The empty-view text is reset on every call, and the two panes are always shown opposite
        // to each other.
        binding.historiesNotData.notDataMsg.setText("暂无历史记录信息");
        if (isEmpty) {
            binding.historiesNotData.getRoot().setVisibility(View.VISIBLE);
            binding.histories2.getRoot().setVisibility(View.GONE);
        } else {
            binding.historiesNotData.getRoot().setVisibility(View.GONE);
            binding.histories2.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
