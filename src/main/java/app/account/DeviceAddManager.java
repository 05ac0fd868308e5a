/*
 * Adds a device from a five-entry address array in the order device code, name, verify code,
 * comma-joined location, street. addDevice picks the location-based path when
 * DialogHelper.isLocationEnabled is true, otherwise the manual path. Each path builds either a
 * RequestSigner parameter map or the shared messages map holding one "msg" error. The submit
 * method walks the keys to set the valid flag and posts to domain3 only when valid is true. The
 * result handler calls onDone when "c" is 0, otherwise toasts "e", and finishes the CountDown in
 * both cases. messages and valid live on the instance and are shared across calls.
 */
package app.account;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.activity.module.LocationModule;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;
import java.util.WeakHashMap;

import service.DeviceAddService;

import app.dialog.RequestSigner;
import app.dialog.DialogHelper;

import com.google.gson.JsonObject;

/**
 * 设备添加管理器
 *
 * <p>功能:
 * 1. 自定义设备信息添加
 * 2. 基于地理位置的设备添加
 * 3. 表单验证(设备编码、名称、验证码、地址等)
 * 4. 地址信息获取(省市区街道)
 * </p>
 *
 * <p>添加模式:
 * - 位置自动获取: 使用LocationModule获取详细地址
 * - 手动输入: 用户手动填写所有必要信息
 * </p>
 */
public final class DeviceAddManager implements DeviceAddService {
    /**
     * Holds only the "msg" error entry. It is returned in place of a parameter map when a check
     * fails and is cleared once all checks pass.
     */
    private final Map<String, Object> messages = new WeakHashMap<>();
    /**
     * Set by the validate methods as map keys are visited; the submit methods read it right after
     * the loop.
     */
    private boolean valid = false;

    public interface DeviceAddCallback {
        void onDone();
    }

    /**
     * Checks run in the order code, name, location, street, verify code, which differs from the
     * array layout. Coordinates go out as "0.0" and "0.0" because no location source is used here.
     */
    private Map<String, Object> buildDeviceParams(String address[]) {
        String deviceId = address[0];
        String title = address[1];
        String verifyCode = address[2];
        String location = address[3];
        String detailAddress = address[4];
        if (deviceId.equals("")) {
            messages.put("msg", "请输入设备编码");
            return messages;
        }
        if (title.equals("")) {
            messages.put("msg", "请输入烤房名称");
            return messages;
        }
        if (location.equals("")) {
            messages.put("msg", "请打开定位或输入归属地");
            return messages;
        }
        if (detailAddress.equals("")) {
            messages.put("msg", "请打开定位或输入街道");
            return messages;
        }
        if (verifyCode.equals("")) {
            messages.put("msg", "请输入验证码");
            return messages;
        }
        if (!messages.isEmpty()) messages.clear();
        //获取地址
        String[] locationData = location.split(",");
        String province = locationData[0];
        String city = locationData[1];
        String district = locationData[2];
        //组装参数
        return RequestSigner.addDeviceParams(deviceId, title, verifyCode, province, city, district, detailAddress, "0.0", "0.0");
    }

    private void validateCustomField(Map<String, Object> params, String key) {
        // A "msg" key marks the error map: its message is toasted and valid cleared. Any other key
        // sets valid to true.
        if (key.equals("msg")) {
            valid = false;
            BaseApplication.toaster.setMsg(params.get(key)).showWarning();
        } else {
            valid = true;
        }
    }

    /**
     * onDone runs only on success and callback is not null-checked. countDown.onFinish runs on
     * both branches, so a running countdown always ends.
     */
    private static void handleCustomDeviceResult(DeviceAddManager.DeviceAddCallback callback, CountDown countDown, JsonObject res) {
        Toasts.i("添加设备自定义数据", res);
        if (res.get("c").getAsInt() == 0) {
            callback.onDone();
        } else {
            BaseApplication.toaster.setMsg(res.get("e")).showError();
        }
        if (countDown != null) countDown.onFinish();
    }

    private void submitCustomDevice(CountDown countDown, String address[], DeviceAddManager.DeviceAddCallback callback) {
        Map<String, Object> map = buildDeviceParams(address);
        Toasts.i("添加设备自定义参数", map);
        // valid ends as set by the last key visited. The error map, whose only key is "msg",
        // leaves it false; a parameter map without a "msg" key leaves it true.
        map.keySet().forEach(key -> validateCustomField(map, key));
        if (valid){
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, res -> handleCustomDeviceResult(callback, countDown, res));
        }
    }

    private void validateLocationField(Map<String, Object> params, String key) {
        if (key.equals("msg")) {
            valid = false;
            BaseApplication.toaster.setMsg(params.get(key)).showWarning();
        } else {
            valid = true;
        }
    }

    private static void handleLocationDeviceResult(DeviceAddManager.DeviceAddCallback callback, CountDown countDown, JsonObject res) {
        Toasts.i("添加设备定位数据", res);
        if (res.get("c").getAsInt() == 0) {
            callback.onDone();
        } else {
            BaseApplication.toaster.setMsg(res.get("e")).showWarning();
        }
        if (countDown != null) countDown.onFinish();
    }

    /**
     * A null module stops the build with the waiting message. Only code, name and verify code are
     * required here, because an empty location or street is filled from the module.
     */
    private Map<String, Object> buildLocationParams(LocationModule locationModule, String address[]) {
        if (locationModule == null) {
            messages.put("msg", "正在获取定位信息");
            return messages;
        }
        String deviceId = address[0];
        String title = address[1];
        String verifyCode = address[2];
        String location = address[3];
        String street = address[4];
        if (deviceId.equals("")) {
            messages.put("msg", "请输入设备编码");
            return messages;
        }
        if (title.equals("")) {
            messages.put("msg", "请输入烤房名称");
            return messages;
        }
        if (verifyCode.equals("")) {
            messages.put("msg", "请输入验证码");
            return messages;
        }
        if (!messages.isEmpty()) messages.clear();
        String province, city, district;
        // Typed location wins over the module and follows the same three-part rule.
        if (!location.equals("")) {
            String[] locationData = location.split(",");
            province = locationData[0];
            city = locationData[1];
            district = locationData[2];
        } else {
            province = locationModule.getProvince();
            city = locationModule.getCity();
            district = locationModule.getDistrict();
        }
        // The street falls back on its own. For example, typed "A,B,C" with an empty street sends
        // A, B, C plus the module's street, with the module's latitude and longitude.
        if (street.equals("")) street = locationModule.getStreet();
        return RequestSigner.addDeviceParams(deviceId, title, verifyCode, province, city, district, street, locationModule.getLatitude(), locationModule.getLongitude());
    }

    private void submitLocationDevice(CountDown countDown, LocationModule locationModule, String address[], DeviceAddManager.DeviceAddCallback callback) {
        Map<String, Object> map = buildLocationParams(locationModule, address);
        Toasts.i("添加设备定位参数", map);
        map.keySet().forEach(key -> validateLocationField(map, key));
        if (valid){
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, res -> handleLocationDeviceResult(callback, countDown, res));
        }
    }

    @Override
    public <C extends FragmentActivity> void addDevice(C activity, LocationModule locationModule, CountDown countDown, String address[], DeviceAddManager.DeviceAddCallback callback) {
        //如果定位已开启,就用定位的地址
        if (DialogHelper.isLocationEnabled(activity)) {
            // This path is taken even while locationModule is still null; buildLocationParams then
            // only shows the waiting message.
            submitLocationDevice(countDown, locationModule, address, callback);
        } else {
            submitCustomDevice(countDown, address, callback);
        }
    }
}
