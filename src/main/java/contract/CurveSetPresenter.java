package contract;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.activity.controls.BakeCurveSetActivity;

import adapter.bake.BakeCurveSetAdapter;

/** Curve settings: the list, its three pickers, the send to the device and the back check. */
public interface CurveSetPresenter {
    void bindView(BakeCurveSetActivity activity, String mode, BakeCurveSetAdapter adapter, SmartRefreshLayout refreshLayout);

    void showDbsPicker();

    void showWbsPicker();

    void showStageTimePicker();

    void confirmRemoteSend();

    void onBackPressed();

    void showDeviceIcon(DeviceMain.ListDataModule listDataModule, AppCompatImageView view, RequestManager manager);
}
