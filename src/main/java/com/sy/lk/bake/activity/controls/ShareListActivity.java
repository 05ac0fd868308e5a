/*
 * Lists the rooms shared from one device and lets the user cancel a share. initViews decodes the
 * device record from the intent and builds the title bar and recycler. initData hands the refresh
 * layout and that record to the proxy and then triggers the first refresh. Status codes come back
 * through onListResult, which fills the adapter and switches between the list and the empty view.
 * A cancel click asks for confirmation, calls cancelShare, and refreshes the list again on
 * success.
 */
package com.sy.lk.bake.activity.controls;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.ShareListLoader;

import adapter.bake.ShareListAdapter;

import com.lorretec.reduce.tools.Proxys;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.lorretec.view.dialog.DialogHelper;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sy.lk.bake.R;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.activity.module.ShareListModule;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityShareListBinding;

import java.util.List;

import app.contract.ShareListApi;

//分享列表
public final class ShareListActivity extends BaseActivity<ActivityShareListBinding> {


    //自己的引用
    private final ShareListActivity self = this;
    //接口代理
    private final ShareListApi proxy = Proxys.build(new ShareListLoader()).getProxy();
    //内容的列表
    private ShareListAdapter adapter;
    //数据模型
    private DeviceMain.ListDataModule listData;


    /**
     * 界面初始化
     */
    @Override
    protected void initViews() throws InvalidProtocolBufferException {
        // The protobuf bytes under "deviceMainModule" must be present and valid; a parse failure
        // throws out of initViews, which declares InvalidProtocolBufferException.
        listData = DeviceMain.ListDataModule.parseFrom(getIntent().getByteArrayExtra("deviceMainModule"));

        //标题栏
        binding.shareListTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.shareListTitle.titleName.setText(this.listData.getHdsName() + "");
        binding.shareListTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.shareListTitle.titleResultImage.setVisibility(View.VISIBLE);
        // The title's back image is the one exit path; onKeyDown also routes the hardware back key
        // through this click.
        binding.shareListTitle.titleResultImage.setOnClickListener(view -> onBackClick(view));

        //创建列表
        binding.shareListRecycler.setLayoutManager(new LinearLayoutManager(self));
        binding.shareListRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.shareListRecycler.addItemDecoration(new DividerItemDecoration(self, DividerItemDecoration.VERTICAL));
        binding.shareListRecycler.setAdapter(this.adapter = new ShareListAdapter());
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Relies on listData and adapter already set by initViews; the proxy drives the refresh
        // layout and reports each load as a status value plus a page of items.
        this.proxy.bindRefresh(binding.shareListRefresh, this.listData, (value, list) -> onListResult(value, list));
        //按钮
        adapter.setListener(model -> onCancelClick(model));
        // autoRefresh starts the first load, whose result arrives in onListResult.
        binding.shareListRefresh.autoRefresh();
    }


    //=============================内部方法=============================


    //返回点击
    private void onBackClick(View view) {
        finish();
    }


    //列表返回
    private void onListResult(int value, List<ShareListModule> list) {
        // Each case chooses replace or append and how to close the refresh layout. -3 appends a
        // last page and stops further load-more while keeping the list visible.
        switch (value) {
            case -3:
                this.adapter.appendItems(list);
                binding.shareListRefresh.finishLoadMoreWithNoMoreData();
                binding.shareListRecycler.setVisibility(View.VISIBLE);
                binding.shareListNotData.notDataMsg.setText("暂无分享烤房信息");
                binding.shareListNotData.getRoot().setVisibility(View.GONE);
                break;
            // -2 still replaces the adapter contents with the given list but hides the recycler
            // and shows the empty message, ending refresh with no more data.
            case -2:
                this.adapter.setItems(list);
                binding.shareListRefresh.finishRefreshWithNoMoreData();
                binding.shareListRecycler.setVisibility(View.GONE);
                binding.shareListNotData.notDataMsg.setText("暂无分享烤房信息");
                binding.shareListNotData.getRoot().setVisibility(View.VISIBLE);
                break;
            // -1 leaves the adapter untouched, marks the refresh as failed and shows the empty
            // view.
            case -1:
                binding.shareListRefresh.finishRefresh(false);
                binding.shareListRecycler.setVisibility(View.GONE);
                binding.shareListNotData.notDataMsg.setText("暂无分享烤房信息");
                binding.shareListNotData.getRoot().setVisibility(View.VISIBLE);
                break;
            // 0 is a normal first page: replace contents, finish refresh, show the list.
            case 0:
                this.adapter.setItems(list);
                binding.shareListRefresh.finishRefresh();
                binding.shareListRecycler.setVisibility(View.VISIBLE);
                binding.shareListNotData.getRoot().setVisibility(View.GONE);
                break;
            // 1 appends another page and shows the list; it makes no call on the refresh layout.
            case 1:
                this.adapter.appendItems(list);
                binding.shareListRecycler.setVisibility(View.VISIBLE);
                binding.shareListNotData.getRoot().setVisibility(View.GONE);
                break;
        }
    }

    //按钮点击
    private void onCancelClick(ShareListModule model) {
        // Cancel clicks are ignored while a refresh is running, so the list cannot change under an
        // open confirmation.
        if (!binding.shareListRefresh.isRefreshing()) {
            DialogHelper.showConsole(self, "您要取消分享" + model.getHds_name() + "", dialog -> onCancelConfirm(model, dialog));
        }
    }


    //对话框确认
    private void onCancelConfirm(ShareListModule model, ConfigurableDialog dialog) {
        // The dialog is passed along so it can be closed once the server answers.
        this.proxy.cancelShare(model, value -> onCancelResult(dialog, value));
    }


    //对话框返回
    private void onCancelResult(ConfigurableDialog dialog, int value) {
        // 0 reloads the list through autoRefresh so the cancelled share disappears. -1 ends the
        // refresh with no more data. -2 marks the refresh as failed and shows a warning toast.
        switch (value) {
            case -2:
                binding.shareListRefresh.finishRefresh(false);
                BaseApplication.toaster.setMsg("").showWarning();
                break;
            case -1:
                binding.shareListRefresh.finishRefreshWithNoMoreData();
                break;
            case 0:
                binding.shareListRefresh.autoRefresh();
                break;
        }
        // Runs for every value, including ones not listed above, so the dialog never stays open
        // after an answer.
        dialog.cancel();
    }


    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is intercepted (repeat count 0); held-key repeats fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            binding.shareListTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
