/*
 * Validates a kiln edit form and posts it to the server. save uses saveLocated when location
 * services are enabled and saveManual otherwise; each one builds a parameter map. submitParams
 * sends that map only if checkField left readyToSubmit true. A validation failure comes back as
 * the shared messageMap holding one "msg" entry, which becomes a warning instead of a request. On
 * server code 0 the SaveCallback fires; otherwise the server's "e" is shown.
 */
package app.account;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.activity.module.LocationModule;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;
import java.util.WeakHashMap;

import app.contract.RedactPresenter;

import app.dialog.DialogHelper;
import app.dialog.RequestSigner;

import com.google.gson.JsonObject;

public final class RoomSaver implements RedactPresenter {
    /**
     * checkField sets this for every key, and the value left after the last key decides whether
     * submitParams sends.
     */
    private boolean readyToSubmit = false;
    /**
     * Holds at most the single "msg" key. It is returned as the parameter map when validation
     * fails, and cleared once a build passes validation.
     */
    private final Map<String, Object> messageMap = new WeakHashMap<>();

    /**
     * 回调接口
     */
    public interface SaveCallback {
        void onSaved();
    }

    /**
     * 手动输入保存确认
     *
     * @param fields        表单数据
     * @param saveCallback 页面监听器
     */
    private void saveManual(String[] fields, RoomSaver.SaveCallback saveCallback) {
        Map<String, Object> parameters = buildManualParams(fields);

        Toasts.i("编辑烤房参数", parameters);
        submitParams(parameters, saveCallback);
    }

    /**
     * 构建手动输入的请求参数
     *
     * @param fields 表单字段数组
     * @return 参数Map
     */
    private Map<String, Object> buildManualParams(String[] fields) {
        // fields must have at least four entries: [0] name, [1] "province,city,district", [2]
        // street, [3] passed first to editDeviceParams.
        if (fields[0].equals("")) {
            messageMap.put("msg", "请输入烤房名称");
            return messageMap;
        }

        if (fields[1].equals("")) {
            messageMap.put("msg", "请打开定位或输入归属地");
            return messageMap;
        }

        if (fields[2].equals("")) {
            messageMap.put("msg", "请打开定位或输入街道");
            return messageMap;
        }

        if (!messageMap.isEmpty()) {
            messageMap.clear();
        }

        String affiliationType = fields[1];
        // The location text must split into at least three comma-separated parts (province, city,
        // district), or the indexing below throws. Coordinates on this path are fixed at "0.0",
        // "0.0".
        String[] affiliationTypes = affiliationType.split(",");

        return RequestSigner.editDeviceParams(
                fields[3], fields[0],
                affiliationTypes[0], affiliationTypes[1],
                affiliationTypes[2], fields[2],
                "0.0", "0.0"
        );
    }


    /**
     * 表单校验
     *
     * @param parameters 请求参数
     * @param key        键
     */
    private void checkField(Map parameters, String key) {
        // Any key other than "msg" sets readyToSubmit to true, so with several keys only the last
        // one iterated counts. An error map holds only "msg", which gives false and shows a
        // warning with its text.
        if (key.equals("msg")) {
            readyToSubmit = false;
            BaseApplication.toaster.setMsg(parameters.get(key)).showWarning();
        } else {
            readyToSubmit = true;
        }
    }

    /**
     * 回复确认消息处理
     *
     * @param saveCallback 回调接口
     * @param response 实体类
     */
    private static void onSaveResponse(SaveCallback saveCallback, JsonObject response) {
        Toasts.i("编辑烤房数据", response);
        int code = response.get("c").getAsInt();
        if (code == 0) {
            saveCallback.onSaved();
        } else {
            BaseApplication.toaster.setMsg(response.get("e")).showWarning();
        }
    }

    /**
     * 定位保存确认
     *
     * @param locationModule 地图信息
     * @param fields         表单数据
     * @param saveCallback    页面监听器
     */
    private void saveLocated(LocationModule locationModule
            , String[] fields, RoomSaver.SaveCallback saveCallback) {
        Map<String, Object> parameters = buildLocatedParams(locationModule, fields);

        Toasts.i("编辑烤房参数", parameters);
        submitParams(parameters, saveCallback);
    }

    /**
     * 构建定位保存的请求参数
     *
     * @param locationModule 地图信息
     * @param fields         表单字段数组
     * @return 参数Map
     */
    private Map<String, Object> buildLocatedParams(LocationModule locationModule, String[] fields) {
        // A null location means no fix has arrived yet, so the form is not sent.
        if (locationModule == null) {
            messageMap.put("msg", "正在获取定位信息");
            return messageMap;
        }

        if (fields[0].equals("")) {
            messageMap.put("msg", "请输入烤房名称");
            return messageMap;
        }

        if (!messageMap.isEmpty()) {
            messageMap.clear();
        }

        String affiliationType = fields[1];
        String province, city, district;
        // A typed location overrides the province, city and district from locationModule. Like
        // buildManualParams, it needs three comma-separated parts. An empty street likewise falls
        // back to the located street.
        if (!affiliationType.equals("")) {
            String[] affiliationTypes = affiliationType.split(",");
            province = affiliationTypes[0];
            city = affiliationTypes[1];
            district = affiliationTypes[2];
        } else {
            province = locationModule.getProvince();
            city = locationModule.getCity();
            district = locationModule.getDistrict();
        }

        String address = fields[2].equals("") ? locationModule.getStreet() : fields[2];

        // Unlike the manual path, the located latitude and longitude are sent.
        return RequestSigner.editDeviceParams(
                fields[3], fields[0],
                province, city, district, address,
                locationModule.getLatitude(), locationModule.getLongitude()
        );
    }

    /**
     * 提交请求参数
     *
     * @param parameters   请求参数
     * @param saveCallback 页面监听器
     */
    private void submitParams(Map<String, Object> parameters
            , RoomSaver.SaveCallback saveCallback) {
        // Runs before the send decision; see checkField for how the final flag is set.
        parameters.keySet().forEach(key -> checkField(parameters, key));

        if (readyToSubmit) {
            Rn.sendMapPost(BaseApplication.domain3(), parameters, JsonObject.class, response -> onSaveResponse(saveCallback, response));
        }
    }

    /**
     * 烤房编辑保存确认监听器
     *
     * @param activity       Activity上下文对象
     * @param locationModule 地图信息
     * @param fields         表单数据
     * @param saveCallback    页面监听器
     */
    @Override
    public <C extends FragmentActivity> void save(C activity, LocationModule locationModule, String[] fields, RoomSaver.SaveCallback saveCallback) {
        // The path depends only on whether location is enabled, not on whether locationModule is
        // null. A null module on this path gives the "正在获取定位信息" warning.
        if (DialogHelper.isLocationEnabled(activity)) {
            saveLocated(locationModule, fields, saveCallback);
        } else {
            saveManual(fields, saveCallback);
        }
    }
}
