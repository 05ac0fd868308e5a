/*
 * Rebinds a device to a new code. rebindDevice checks the network first, then requires the device
 * code and verify code to be present and long enough. It then builds the map with
 * RequestSigner.replaceDeviceParams and posts it to domain2, not the domain3 the other flows use.
 * handleRebindResult passes code and message to the callback only when "c" is 0; otherwise it
 * shows the "e" text as an error toast.
 */
package app.account;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;

import service.DeviceRebindService;

import app.dialog.RequestSigner;

import com.google.gson.JsonObject;

/**
 * 设备重绑定管理器
 *
 * 处理设备的重新绑定
 */
public class DeviceRebindManager implements DeviceRebindService {
    public interface RebindDeviceCallback {
        void onResult(int code, String message);
    }

    private static void handleRebindResult(DeviceRebindManager.RebindDeviceCallback callback, JsonObject res) {
        Toasts.i("重绑设备数据", res);
        int code = res.get("c").getAsInt();
        // Both fields are read before branching, so the reply must carry "e" even on success.
        String message = res.get("e").getAsString();
        if (res.get("c").getAsInt() == 0) {
            // Reached only when "c" is 0, so code is always 0 here.
            callback.onResult(code, message);
        } else {
            BaseApplication.toaster.setMsg(res.get("e").getAsString()).showError();
        }
    }

    @Override
    public void rebindDevice(String deviceId, String deviceCode, String verifyCode, DeviceRebindManager.RebindDeviceCallback callback) {
        if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        } else if (deviceCode.equals("")) {
            BaseApplication.toaster.setMsg("请输入设备编码").showWarning();
        } else if (deviceCode.length() < 14) {
            BaseApplication.toaster.setMsg("设备编码长度少于14位").showWarning();
        } else if (verifyCode.equals("")) {
            BaseApplication.toaster.setMsg("请输入验证码").showWarning();
        } else if (verifyCode.length() < 6) {
            BaseApplication.toaster.setMsg("验证码长度少于6位").showWarning();
        } else {
            // The new device code is passed before deviceId.
            Map<String, Object> map = RequestSigner.replaceDeviceParams(deviceCode, deviceId, verifyCode);
            Toasts.i("重绑设备参数", map);
            Rn.sendMapPost(BaseApplication.domain2(), map, JsonObject.class, res -> handleRebindResult(callback, res));
        }
    }
}
