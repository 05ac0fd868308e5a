package service;

import app.account.DeviceRebindManager;

/** Replaces a device by a new device number. */
public interface DeviceRebindService {
    void rebindDevice(String deviceId, String deviceCode, String verifyCode, DeviceRebindManager.RebindDeviceCallback callback);
}
