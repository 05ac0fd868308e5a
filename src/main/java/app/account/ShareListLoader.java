/*
 * Pages through a device's share list and cancels single shares. bindRefresh connects
 * pull-to-refresh and load-more on a SmartRefreshLayout, and each request posts pageIndex to
 * domain2. onShareListResponse maps the reply to a code: 0 for a non-empty first page, 1 for a
 * non-empty later page, -2 or -3 for empty ones, and -1 for a server error. pageIndex and
 * pageCount are shared by the listeners and the response handler. cancelShare posts to domain3 and
 * reports 0, -1, or -2 when offline.
 */
package app.account;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Toasts;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.activity.module.ShareListModule;
import com.sy.lk.bake.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import app.contract.ShareListApi;

import app.dialog.RequestSigner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ShareListLoader implements ShareListApi {
    /**
     * Pages start at 1: refresh resets to 1 and each load-more adds one. pageCount stays 0 until a
     * reply arrives, so a load-more before any refresh moves this to 3 and reports no more data.
     */
    private int pageIndex = 2;
    /**
     * Set to "t" / 10 rounded up. For example, 25 gives 3 and 9 gives 1.
     */
    private int pageCount;

    /**
     * 回调接口
     */
    public interface ListCallback {
        void onResult(int code, List<ShareListModule> dataList);
    }

    /**
     * 回调接口
     */
    public interface CancelCallback {
        void onResult(int code);
    }

    /**
     * 加载分享的列表数据
     *
     * @param device  实体类
     * @param listCallback 数据监听器
     */
    private void requestShareList(DeviceMain.ListDataModule device, ShareListLoader.ListCallback listCallback) {
        // When offline, the request returns silently and listCallback is not called.
        if (!BaseApplication.networkConfiguration.isConnected()) {
            return;
        }
        //传参
        Map<String, Object> params = RequestSigner.shareListParams(device.getId(), pageIndex);
        Toasts.i("分享列表参数", params);
        //调取接口
        Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, response -> onShareListResponse(listCallback, response));
    }

    /**
     * 处理分享列表响应数据
     *
     * @param listCallback 数据监听器
     * @param response 分享列表数据
     */
    private void onShareListResponse(ShareListLoader.ListCallback listCallback, JsonObject response) {
        Toasts.i("分享列表数据", response);
        int code = response.get("c").getAsInt();
        if (code == 0) {
            // "t" is the total item count; pageCount assumes ten items per page.
            int count = Integer.parseInt(String.valueOf(response.get("t")));
            pageCount = (count + 9) / 10;

            List<ShareListModule> dataList = new Gson().fromJson(response.get("d"),
                    new TypeToken<List<ShareListModule>>() {
                    }.getType());
            // Whether a page counts as first or later is read from pageIndex when the reply
            // arrives.
            if (dataList.isEmpty()) {
                if (pageIndex == 1) {
                    listCallback.onResult(-2, dataList);
                } else {
                    listCallback.onResult(-3, dataList);
                }
            } else {
                if (pageIndex == 1) {
                    listCallback.onResult(0, dataList);
                } else {
                    listCallback.onResult(1, dataList);
                }
            }
        } else {
            // On a nonzero code the list is empty and the server's "e" is shown as an error.
            listCallback.onResult(-1, new ArrayList<>());
            BaseApplication.toaster.setMsg(String.valueOf(response.get("e"))).showError();
        }
    }

    /**
     * 绑定刷新
     *
     * @param smartRefreshLayout sw组件
     * @param device          实体类
     * @param listCallback       回调接口
     */
    @Override
    public void bindRefresh(SmartRefreshLayout smartRefreshLayout, DeviceMain.ListDataModule device, ShareListLoader.ListCallback listCallback) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                requestShareList(device, listCallback);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex keeps growing even past pageCount; only a refresh brings it back to 1.
                pageIndex++;
                // Past pageCount no request is sent and finishLoadMoreWithNoMoreData() is called
                // instead. finishLoadMore() runs on both paths.
                if (pageIndex > pageCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    requestShareList(device, listCallback);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 取消分享监听器
     *
     * @param shareListModule 分享列表数据
     * @param cancelCallback   取消回调
     */
    @Override
    public void cancelShare(ShareListModule shareListModule, ShareListLoader.CancelCallback cancelCallback) {
        if (BaseApplication.networkConfiguration.isConnected()) {
            //传参
            Map<String, Object> params = RequestSigner.cancelShareParams(shareListModule.getId());
            Toasts.i("取消分享列表数据参数", params);
            //调取接口
            Rn.sendMapPost(BaseApplication.domain3(), params, JsonObject.class, response -> onCancelShareResponse(cancelCallback, response));
        } else {
            // Offline is reported through the callback as -2, unlike requestShareList, which
            // returns silently.
            cancelCallback.onResult(-2);
        }
    }

    /**
     * 处理关闭分享响应数据
     *
     * @param cancelCallback 取消回调
     * @param response   关闭分享数据
     */
    private static void onCancelShareResponse(ShareListLoader.CancelCallback cancelCallback, JsonObject response) {
        Toasts.i("取消分享列表数据数据", response);
        // Compares the JSON text of "c", so only an unquoted 0 counts as success. Values such as
        // 0.0 or a quoted "0" fall to the error branch.
        if (response.get("c").toString().equals("0")) {
            cancelCallback.onResult(0);
            BaseApplication.toaster.setMsg(response.get("e")).showSuccess();
        } else {
            cancelCallback.onResult(-1);
            BaseApplication.toaster.setMsg(response.get("e")).showError();
        }
    }
}
