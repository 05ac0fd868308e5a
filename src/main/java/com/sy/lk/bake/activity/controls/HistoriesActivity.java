package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.k_2;

import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;

import adapter.bake.HistoriesAdapter;

import app.account.AlarmRecordExporter;
import app.account.HistoryExporter;

import util.DialogHelper;

import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.just.agentweb.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityHistoriesBinding;

import constants.HistoriesConstants;

import java.util.List;

import contract.FilterPresenter;
import contract.HistoriesPresenter;

@SuppressLint("NonConstantResourceId")
public final class HistoriesActivity extends BaseActivity<ActivityHistoriesBinding> {

    private final HistoriesActivity activity = this;
    private final HistoriesPresenter presenter = Proxys.build(new HistoryExporter()).getProxy();
    private final FilterPresenter filterPresenter = Proxys.build(new AlarmRecordExporter()).getProxy();

    private TimePickerView startDialog, endDialog;
    private HistoriesAdapter adapter;

    @OnClick
    public void start() {
        if (Idle.isClick(500)) {
            startDialog.show();
        }
    }

    @OnClick
    public void end() {
        if (Idle.isClick(500)) {
            endDialog.show();
        }
    }

    @OnClick
    public void filter() {
        filterPresenter.toggleFilter(binding.historiesDialog.getRoot());
    }

    @OnClick
    public void query() {
        if (Idle.isClick(500)) {
            String startTime = binding.historiesDialog.dialogParam.getText().toString().trim();
            String stopTime = binding.historiesDialog.dialogName.getText().toString().trim();
            presenter.query(binding.historiesDialog.getRoot(), startTime, stopTime, binding.historiesRefresh);
        }
    }

    @OnClick
    public void share() {
        HistoriesPermissions.requestStorage(activity);
    }

    public void loadHistories() {
        presenter.export(activity);
    }

    public void showStoragePermissionDenied() {
        DialogHelper.showMessage(activity, "存储权限已被拒绝，导出execl功能将无法使用");
    }

    @Override
    protected void initViews() {
        binding.historiesTitle.titleLayout.setBackgroundColor(getResources().getColor(2131034380, getTheme()));
        binding.historiesTitle.titleName.setText("");
        binding.historiesTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.historiesTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.historiesTitle.titleResultImage.setOnClickListener(this::onBackClick);
        binding.histories2.historiesList.z1(new LinearLayoutManager(activity));
        binding.histories2.historiesList.w1(new androidx.recyclerview.widget.c_2());
        binding.histories2.historiesList.h(new androidx.recyclerview.widget.d_2(this, LinearLayoutManager.VERTICAL));
        new k_2().b(binding.histories2.historiesList);
        binding.histories2.historiesList.s1(adapter = new HistoriesAdapter());
    }

    @Override
    protected void initData() {
        adapter.setListener(HistoriesConstants.DEFAULT);
        startDialog = filterPresenter.createPicker(activity, "", this::showDialogParam);
        endDialog = filterPresenter.createPicker(activity, "", this::showDialogName);
        String deviceId = activity.getIntent().getStringExtra("");
        String typeId = getIntent().getStringExtra("spinnerItem");
        presenter.bindRefresh(deviceId, typeId, binding.historiesRefresh, this::onRefreshResult);
        binding.historiesRefresh.s();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.historiesTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HistoriesPermissions.onRequestResult(activity, requestCode, grantResults);
    }

    private void onBackClick(View v) {
        if (!binding.historiesRefresh.E()) {
            activity.finish();
        } else {
            BaseApplication.toaster.setMsg("").showWarning();
        }
    }

    private void showDialogParam(String str) {
        binding.historiesDialog.dialogParam.setText(str);
    }

    private void showDialogName(String str) {
        binding.historiesDialog.dialogName.setText(str);
    }

    // negative modes show the empty view; -1 also shows msg
    private void onRefreshResult(int mode, int page, String msg, List list) {
        switch (mode) {
            case -3:
                adapter.appendHistories(list);
                binding.historiesRefresh.c();
                showEmptyState(true);
                break;
            case -2:
                adapter.setHistories(list);
                binding.historiesRefresh.A();
                showEmptyState(true);
                break;
            case -1:
                showEmptyState(true);
                binding.historiesRefresh.b(false);
                binding.historiesRefresh.post(() -> showToast(msg));
                break;
            case 0:
                adapter.setHistories(list);
                binding.historiesRefresh.x();
                showEmptyState(false);
                break;
            case 1:
                adapter.appendHistories(list);
                binding.historiesRefresh.a();
                showEmptyState(false);
                break;
        }
    }

    private void showToast(String message) {
        DialogHelper.showSizedNotice(activity, message, 400);
    }

    private void showEmptyState(boolean isEmpty) {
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
