/*
 * Requests a payment URL for recharging one device. Signed parameters for the device id are posted
 * to domain2, and the reply is passed on through RechargeCallback.
 */
package app.account;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;

import app.contract.RechargeActions;

import app.dialog.RequestSigner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class DeviceRecharger implements RechargeActions {

    public interface RechargeCallback {
        void onResult(String rechargeUrl, int status, String message);
    }

    /**
     * 请求设备充值支付地址
     */
    @Override
    public void requestRecharge(String deviceId, RechargeCallback callback) {
        // The parameters come only from the device id, as RequestSigner builds them.
        Map<String, Object> map = RequestSigner.rechargeParams(deviceId);
        Toasts.i("\u8bbe\u5907\u5145\u503c\u53c2\u6570", map);

        Rn.sendMapPost(BaseApplication.domain2(), map, JsonObject.class, response -> onRechargeResponse(callback, response));
    }

    /**
     * On code 0 the URL is read from "hds_czurl" inside "d" and reported with status 0. Otherwise
     * an empty URL and status -1 are reported, each with the server's "e" message.
     */
    private static void onRechargeResponse(RechargeCallback callback, JsonObject response) {
        Toasts.i("\u8bbe\u5907\u5145\u503c\u6570\u636e", response);
        int code = response.get("c").getAsInt();
        String message = response.get("e").getAsString();
        if (code == 0) {
            JsonObject data = new Gson().fromJson(response.get("d"), JsonObject.class);
            callback.onResult(data.get("hds_czurl").getAsString(), 0, message);
        } else callback.onResult("", -1, message);
    }
}
