/*
 * Changes the account's phone number. rebindPhone checks the network, then requires a well-formed
 * phone, a non-empty new password and a code of at least six characters. It sends
 * RequestSigner.changePhoneParams to domain3. On a "c" of 0 the callback receives the code and the
 * "e" text; any other code shows "e" as an error toast and the callback is not called.
 */
package app.account;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Regular;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;

import service.PhoneRebindService;

import app.dialog.RequestSigner;

import com.google.gson.JsonObject;

/**
 * 手机重绑定管理器
 *
 * 处理用户手机号码的更换和重绑定
 */
public class PhoneRebindManager implements PhoneRebindService {
    public interface RebindPhoneCallback {
        void onResult(int code, String message);
    }

    private static void handlePhoneRebindResult(PhoneRebindManager.RebindPhoneCallback callback, JsonObject res) {
        // The reply is logged only on success, and the code handed to the callback is always 0.
        if (res.get("c").getAsInt() == 0) {
            Toasts.i("重绑手机数据", res);
            callback.onResult(res.get("c").getAsInt(), res.get("e").getAsString());
        } else {
            BaseApplication.toaster.setMsg(res.get("e")).showError();
        }
    }

    @Override
    public void rebindPhone(String phone, String password, String code, PhoneRebindManager.RebindPhoneCallback callback) {
        // The network is checked before any field, so an offline user sees only the network
        // message even when every field is empty.
        if (!BaseApplication.networkConfiguration.isConnected()) {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        } else if (phone.equals("")) {
            BaseApplication.toaster.setMsg("请输入手机号码").showWarning();
        } else if (!Regular.isMobile(phone)) {
            BaseApplication.toaster.setMsg("请输入有效手机号码").showWarning();
        } else if (password.equals("")) {
            BaseApplication.toaster.setMsg("请输入新密码").showWarning();
        } else if (code.equals("")) {
            BaseApplication.toaster.setMsg("请输入验证码").showWarning();
        } else if (code.length() < 6) {
            BaseApplication.toaster.setMsg("设备编码长度少于6位").showWarning();
        } else {
            Map<String, Object> map = RequestSigner.changePhoneParams(phone, password, code);
            Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, res -> handlePhoneRebindResult(callback, res));
        }
    }
}
