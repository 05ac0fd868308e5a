package app.account;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;

import app.contract.RechargeActions;

import app.dialog.RequestSigner;

import w3.d_2;
import w3.k_2;

public final class DeviceRecharger implements RechargeActions {

    public interface RechargeCallback {
        void onResult(String rechargeUrl, int status, String message);
    }

    /**
     * 请求设备充值支付地址
     */
    @Override
    public void requestRecharge(String deviceId, RechargeCallback callback) {
        Map<String, Object> map = RequestSigner.rechargeParams(deviceId);
        Toasts.i("\u8bbe\u5907\u5145\u503c\u53c2\u6570", map);

        Rn.sendMapPost(BaseApplication.domain2(), map, k_2.class, response -> onRechargeResponse(callback, response));
    }

    /**
     * Code 0 passes the hds_czurl value with status 0. Any other code passes "" with status -1.
     * Both carry the server message.
     */
    private static void onRechargeResponse(RechargeCallback callback, k_2 response) {
        Toasts.i("\u8bbe\u5907\u5145\u503c\u6570\u636e", response);
        int code = response.u("c").j();
        String message = response.u("e").n();
        if (code == 0) {
            k_2 data = new d_2().k(response.u("d"), k_2.class);
            callback.onResult(data.u("hds_czurl").n(), 0, message);
        } else callback.onResult("", -1, message);
    }
}
