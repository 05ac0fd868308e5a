package app.contract;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.activity.module.ShareListModule;

import app.account.ShareListLoader;

/** Who a device is shared with, paged, and cancelling a share. */
public interface ShareListApi {
    void bindRefresh(SmartRefreshLayout smartRefreshLayout, DeviceMain.ListDataModule device, ShareListLoader.ListCallback listCallback);

    void cancelShare(ShareListModule shareListModule, ShareListLoader.CancelCallback cancelCallback);
}
