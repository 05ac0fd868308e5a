/*
 * Turns a device's two status codes into a list of readable alarm labels, and fetches that
 * device's bake data from the server. decodeStatusFlags converts each code to a binary string and
 * adds one label for each character that is "1", reusing the single statusMessages list on every
 * call. fetchBakeData picks one of two signed request forms based on the tag and posts it. The
 * matching response handler parses the reply's "d" array and hands only its first element to the
 * caller's OnDataLoaded.
 */
package app.account;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.activity.controls.BakeDataActivity;
import com.sy.lk.bake.activity.module.BakeDataModule;
import com.sy.lk.bake.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.contract.BakeDataSource;
import app.dialog.DialogHelper;
import app.dialog.RequestSigner;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Decodes a device's status flags and fetches its bake data.
 */
public final class BakeDataFetcher implements BakeDataSource {

    /**
     * This list lives as long as the instance; each decodeStatusFlags call clears it, fills it and
     * returns the same instance.
     */
    private final List<String> statusMessages = new ArrayList<>();

    @Override
    public List<String> decodeStatusFlags(String part1, String part2) {
        statusMessages.clear();
        // Characters 0 to 7 of this text are read below, so it must be at least eight characters
        // long or substring throws; character 0 is the upper wet-bulb flag and character 7 the
        // low-temperature flag.
        String statusBits = Convert.Ary.toBinary(part1);
        String upperWetBulbSensor = statusBits.substring(0, 1);
        String upperDryBulbSensor = statusBits.substring(1, 2);
        String lowerWetBulbSensor = statusBits.substring(2, 3);
        String lowerDryBulbSensor = statusBits.substring(3, 4);
        String highHumidity = statusBits.substring(4, 5);
        String lowHumidity = statusBits.substring(5, 6);
        String highTemperature = statusBits.substring(6, 7);
        String lowTemperature = statusBits.substring(7, 8);

        // The none label is added only when all eight characters are zero. Labels are then
        // appended from character 7 back to character 0, so binary "00000101" yields the
        // low-temperature label and then the low-humidity label.
        if (statusBits.equals("00000000")) statusMessages.add("无");
        if (lowTemperature.equals("1")) statusMessages.add("低温");
        if (highTemperature.equals("1")) statusMessages.add("高温");
        if (lowHumidity.equals("1")) statusMessages.add("低湿");
        if (highHumidity.equals("1")) statusMessages.add("高湿");
        if (lowerDryBulbSensor.equals("1")) statusMessages.add("下棚干球传感器");
        if (lowerWetBulbSensor.equals("1")) statusMessages.add("下棚湿球传感器");
        if (upperDryBulbSensor.equals("1")) statusMessages.add("上棚干球传感器");
        if (upperWetBulbSensor.equals("1")) statusMessages.add("上棚湿球传感器");

        // The second code is decoded on its own, and its characters 0 and 1 are never read. Its
        // labels follow the first code's labels, again from character 7 backward, even when the
        // none label was already added.
        String faultBits = Convert.Ary.toBinary(part2);
        String inverter = faultBits.substring(2, 3);
        String wetBulbSetting = faultBits.substring(3, 4);
        String overloadPhaseLoss = faultBits.substring(4, 5);
        String bakeTimeUsedUp = faultBits.substring(5, 6);
        String voltage = faultBits.substring(6, 7);
        String coalFeedMotor = faultBits.substring(7, 8);

        if (coalFeedMotor.equals("1")) statusMessages.add("供煤电机");
        if (voltage.equals("1")) statusMessages.add("电压");
        if (bakeTimeUsedUp.equals("1")) statusMessages.add("烘烤时间已用完");
        if (overloadPhaseLoss.equals("1")) statusMessages.add("过载缺相");
        if (wetBulbSetting.equals("1")) statusMessages.add("湿球设定异常");
        if (inverter.equals("1")) statusMessages.add("变频器");

        return statusMessages;
    }

    @Override
    public void fetchBakeData(BakeDataActivity activity, String tag, OnDataLoaded callback) {
        // Without a connection the method only warns and returns, so the callback is never
        // invoked.
        if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
            return;
        }
        String deviceId = activity.getIntent().getStringExtra("id");
        // Objects.equals sends a null tag to the else branch; only the shared-list tag uses the
        // shared parameters and onFollowResponse.
        if (Objects.equals(tag, "分享列表")) {
            Map<String, String> params = RequestSigner.sharedBakeDataParams(deviceId);
            Toasts.i("关注烤房数据参数", params);
            Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, (r) -> onFollowResponse(callback, activity, r));
        } else {
            Map<String, String> params = RequestSigner.bakeDataParams(deviceId);
            Toasts.i("烤房数据参数", params);
            Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, (r) -> onBakeDataResponse(callback, activity, r));
        }
    }

    /**
     * A "c" of 0 means success: "d" is parsed as a list and only its first module is delivered,
     * and an empty list calls nothing. Any other code shows "e" in a notice dialog and skips the
     * callback.
     */
    private void onBakeDataResponse(OnDataLoaded callback, BakeDataActivity activity, JsonObject response) {
        Toasts.i("烤房数据数据", response);
        if (response.get("c").getAsInt() == 0) {
            List<BakeDataModule> list = new Gson().fromJson(response.get("d"),
                    new TypeToken<List<BakeDataModule>>() {
                    }.getType());
            if (!list.isEmpty()) {
                callback.onLoaded(list.get(0));
            }
        } else {
            DialogHelper.showNotice(activity, response.get("e").getAsString()).show();
        }
    }

    /**
     * Handles the reply to the shared-list request exactly as onBakeDataResponse does, differing
     * only in the log label.
     */
    private void onFollowResponse(OnDataLoaded callback, BakeDataActivity activity, JsonObject response) {
        Toasts.i("关注烤房数据数据", response);
        if (response.get("c").getAsInt() == 0) {
            List<BakeDataModule> list = new Gson().fromJson(response.get("d"),
                    new TypeToken<List<BakeDataModule>>() {
                    }.getType());
            if (!list.isEmpty()) {
                callback.onLoaded(list.get(0));
            }
        } else {
            DialogHelper.showNotice(activity, response.get("e").getAsString()).show();
        }
    }

    /**
     * Called at most once per fetch, and only when the reply succeeds with a non-empty "d".
     */
    public interface OnDataLoaded {
        void onLoaded(BakeDataModule module);
    }
}
