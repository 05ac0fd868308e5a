/*
 * Shows a device's alarm records in a paged pull-to-refresh list, with a date-range filter panel
 * and an export action. Setup builds the RecyclerView and its adapter. Data setup creates two date
 * pickers that write the panel's start and end fields, then binds the refresh layout to the
 * FilterPresenter proxy. It passes the intent's id and spinnerItem plus onDataLoaded as the result
 * callback, then triggers the first load. queryDialog passes the chosen range back to the proxy.
 * Export first asks for storage permission through AlarmRecordPermissions, and a confirmed export
 * dialog sends the intent's device extras to exportRecords.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.OnClick;

import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityAlarmRecordBinding;

import java.util.List;

import adapter.bake.AlarmRecordAdapter;
import constant.ListStyle;
import contract.FilterPresenter;
import com.bigkoo.pickerview.view.TimePickerView;
import app.account.AlarmRecordExporter;
import app.dialog.DialogHelper;

@SuppressLint("NonConstantResourceId")
public final class AlarmRecordActivity extends BaseActivity<ActivityAlarmRecordBinding> {

    private final AlarmRecordActivity self = this;
    private final FilterPresenter proxy = Proxys.build(new AlarmRecordExporter()).getProxy();
    private AlarmRecordAdapter adapter;
    private TimePickerView startPicker;
    private TimePickerView endPicker;

    /**
     * Back is refused while a refresh is running, and only a warning toast is shown.
     */
    private void onBackClicked(View view) {
        if (binding.alarmRefresh.isRefreshing()) {
            BaseApplication.toaster.setMsg("").showWarning();
        } else {
            self.finish();
        }
    }

    private void setDialogParam(String text) {
        binding.alarmDialog.dialogParam.setText(text);
    }

    private void setDialogName(String text) {
        binding.alarmDialog.dialogName.setText(text);
    }

    private void showToast(String msg) {
        DialogHelper.showSizedNotice(self, msg, 400);
    }

    // state codes reported by loadRecords
    private void onDataLoaded(int state, int code, String errorMsg, List recordsList) {
        // States 0 and -2 replace the list, while 1 and -3 append to it. States -2 and -3 also
        // mark that no more data is coming, and -1 reports an error; any other value changes
        // nothing.
        switch (state) {
            // Visibility depends on the total row count, for example a first page arriving with
            // this state and no rows gives a count of 0, so the empty view is shown.
            case -3:
                adapter.addRecords(recordsList);
                binding.alarmRefresh.finishLoadMoreWithNoMoreData();
                binding.alarmRefresh.finishRefresh();
                binding.alarmNotData.notDataMsg.setText("当前没有报警信息");
                // The rows loaded by earlier pages stay in view.
                binding.alarmList.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                binding.alarmNotData.getRoot().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            // After replacing the rows, the empty view is always shown and the list hidden,
            // whatever recordsList holds.
            case -2:
                adapter.setRecords(recordsList);
                binding.alarmRefresh.finishRefreshWithNoMoreData();
                binding.alarmRefresh.finishRefresh();
                binding.alarmNotData.notDataMsg.setText("当前没有报警信息");
                binding.alarmList.setVisibility(View.GONE);
                binding.alarmNotData.getRoot().setVisibility(View.VISIBLE);
                break;
            // A further page is appended and paging stays open for more.
            case 1:
                adapter.addRecords(recordsList);
                binding.alarmRefresh.finishLoadMore();
                binding.alarmList.setVisibility(View.VISIBLE);
                binding.alarmNotData.getRoot().setVisibility(View.GONE);
                break;
            // A fresh load replaces all rows and shows the list.
            case 0:
                adapter.setRecords(recordsList);
                binding.alarmRefresh.finishRefresh();
                binding.alarmList.setVisibility(View.VISIBLE);
                binding.alarmNotData.getRoot().setVisibility(View.GONE);
                break;
            case -1:
                // The message is posted to the refresh layout, and the adapter's current rows are
                // left unchanged.
                binding.alarmRefresh.post(() -> showToast(errorMsg));
                // Passing false ends the refresh as failed rather than successful.
                binding.alarmRefresh.finishRefresh(false);
                break;
        }
    }

    private void onExportConfirmed(ConfigurableDialog dialog) {
        dialog.cancel();
        // The device extras are read from the intent at confirm time rather than cached.
        String id = getIntent().getStringExtra("id");
        String number = getIntent().getStringExtra("hds_sn");
        String name = getIntent().getStringExtra("hds_name");
        proxy.exportRecords(self, id, number, name);
    }

    @Override
    protected void initViews() {
        binding.alarmTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.alarmTitle.titleName.setText("");
        binding.alarmTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.alarmTitle.titleResultImage.setOnClickListener(this::onBackClicked);
        binding.alarmDialog.dialogParam.setHintTextColor(getResources().getColor(R.color.text_gray, getTheme()));
        binding.alarmDialog.dialogName.setHintTextColor(getResources().getColor(R.color.text_gray, getTheme()));
        binding.alarmList.setLayoutManager(new LinearLayoutManager(self));
        binding.alarmList.setItemAnimator(new DefaultItemAnimator());
        binding.alarmList.addItemDecoration(new DividerItemDecoration(self, LinearLayoutManager.VERTICAL));
        new LinearSnapHelper().attachToRecyclerView(binding.alarmList);
        // The adapter is assigned inline here, and onDataLoaded and initData both use this
        // instance.
        binding.alarmList.setAdapter(adapter = new AlarmRecordAdapter());
    }

    @Override
    protected void initData() {
        // The picker callbacks write into the panel's start and end fields, which queryDialog
        // later reads.
        startPicker = proxy.createDatePicker(self, "开始时间", this::setDialogParam);
        endPicker = proxy.createDatePicker(self, "结束时间", this::setDialogName);
        adapter.setSettingListener(ListStyle.DEFAULT);
        adapter.setDeleteListener(ListStyle.DEFAULT);
        String id = getIntent().getStringExtra("id");
        String spinnerItem = getIntent().getStringExtra("spinnerItem");
        // Loaded pages and errors are delivered to onDataLoaded with one of the state codes
        // handled there.
        proxy.bindRefresh(id, spinnerItem, binding.alarmRefresh, this::onDataLoaded);
        // Starts the first load without waiting for a user pull.
        binding.alarmRefresh.autoRefresh();
    }

    @OnClick
    public void endDialog() {
        if (Idle.isClick(500L)) {
            endPicker.show();
        }
    }

    @OnClick
    public void filterView() {
        // Unlike the picker and query taps, this toggle has no Idle guard.
        proxy.toggleFilterPanel(binding.alarmDialog.getRoot());
    }

    public void showStoragePermissionTip() {
        DialogHelper.showMessage(self, "存储权限已被拒绝，导出execl功能将无法使用");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.alarmTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to AlarmRecordPermissions with this activity after the base class
        // handles them.
        AlarmRecordPermissions.onRequestResult(self, requestCode, grantResults);
    }

    public void showExportDialog() {
        // Confirming the dialog runs onExportConfirmed with that dialog, which cancels it before
        // exporting.
        com.lorretec.view.dialog.DialogHelper.showConsole(self, "", this::onExportConfirmed);
    }

    @OnClick
    public void queryDialog() {
        if (Idle.isClick(500L)) {
            String startTime = binding.alarmDialog.dialogParam.getText().toString().trim();
            String endTime = binding.alarmDialog.dialogName.getText().toString().trim();
            // The trimmed start and end text goes to applyFilter along with the panel root and the
            // refresh layout.
            proxy.applyFilter(binding.alarmDialog.getRoot(), startTime, endTime, binding.alarmRefresh);
        }
    }

    @OnClick
    public void shareView() {
        // The export flow begins with the storage permission request, not with the dialog itself.
        AlarmRecordPermissions.requestStorage(self);
    }

    @OnClick
    public void startDialog() {
        if (Idle.isClick(500L)) {
            startPicker.show();
        }
    }

}
