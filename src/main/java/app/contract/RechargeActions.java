package app.contract;

import app.account.DeviceRecharger;

/** Asks for the top-up page of a device. */
public interface RechargeActions {
    void requestRecharge(String deviceId, DeviceRecharger.RechargeCallback callback);
}
