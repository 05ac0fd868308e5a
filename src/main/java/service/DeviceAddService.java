package service;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.reduce.tools.CountDown;
import com.sy.lk.bake.activity.module.LocationModule;

import app.account.DeviceAddManager;

/** Adds a device to the logged-in account. */
public interface DeviceAddService {
    <C extends FragmentActivity> void addDevice(C activity, LocationModule locationModule, CountDown countDown, String[] address, DeviceAddManager.DeviceAddCallback callback);
}
