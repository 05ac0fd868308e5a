/*
 * Runs the form for adding a device, with fields for the device number, name, verification code,
 * region and street. The number can be typed or filled from a scan result through ResultInput. A
 * location fix fills the region and street fields and builds the LocationModule sent on submit.
 * Permission results are handed to AddDevicePermissions with this activity. Submit reads the five
 * trimmed fields and passes them to proxy.addDevice, together with the latest location and
 * countdown. That call is given showFinishDialog to run afterwards.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.LocationModule;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityAddDeviceBinding;

import service.DeviceAddService;
import app.account.DeviceAddManager;
import scanner.ResultInput;
import app.dialog.CityPicker;
import app.dialog.DialogHelper;
import app.dialog.LocationClientHolder;

@SuppressLint("NonConstantResourceId")
public final class AddDeviceActivity extends BaseActivity<ActivityAddDeviceBinding> {

    private final AddDeviceActivity self = this;
    private final DeviceAddService proxy = Proxys.build(new DeviceAddManager()).getProxy();
    /**
     * Null until getCodeView runs; submit passes it to addDevice whatever its value.
     */
    private CountDown countDown;
    /**
     * Null until the first location result arrives, so an early submit passes null.
     */
    private LocationModule locationModule;

    private void onBackClicked(View view) {
        if (countDown != null) countDown.onFinish();
        finish();
    }

    /**
     * Any other result code is ignored and the number field keeps its text.
     */
    private void onResultInput(int resultCode, String contents) {
        // 99 carries the scanned device number
        if (resultCode == 99) {
            binding.addDeviceNumber.setText(contents);
        }
    }

    private void onLocationResult(final AMapLocation amapLocation) {
        String province = amapLocation.getProvince();
        String city = amapLocation.getCity();
        String district = amapLocation.getDistrict();
        String street = amapLocation.getStreet();
        String latitude = String.valueOf(amapLocation.getLatitude());
        String longitude = String.valueOf(amapLocation.getLongitude());
        // Built from the raw fix values, so the coordinates are stored as text, for example 30.5
        // becomes "30.5".
        locationModule = new LocationModule(province, city, district, street, latitude, longitude);
        StringBuilder address = new StringBuilder();
        // Joined with commas, for example province A, city B and district C give "A,B,C".
        address.append(province).append(",").append(city).append(",").append(district);
        // With an empty province the field is cleared rather than showing ",B,C".
        binding.addDeviceAddress.setText(province.equals("") ? "" : address.toString());
        binding.addDeviceStreet.setText(street);
    }

    private void showFinishDialog() {
        // The dialog helper is given this::finish, so the screen closes when that dialog
        // completes.
        com.lorretec.view.dialog.DialogHelper.showCountDown(self, "", "", 2L, "", this::finish);
    }

    @OnClick
    public void addressView() {
        // The picker is created with the address field and shown straight away, with no Idle
        // guard.
        CityPicker.showPicker(self, binding.addDeviceAddress).show();
    }

    @Override
    protected void initViews() {
        binding.addDeviceTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.addDeviceTitle.titleName.setText("");
        binding.addDeviceTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.addDeviceTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.addDeviceTitle.titleResultImage.setOnClickListener(this::onBackClicked);
        // Registers the scan-result callback during setup, before any scan can start.
        ResultInput.init(self, this::onResultInput);
    }

    @Override
    protected void initData() {
        // The location request starts as soon as data setup runs.
        AddDevicePermissions.requestLocation(self);
    }

    @OnClick
    public void getCodeView() {
        String phone = BaseApplication.mmkv.decodeString("mobile");
        // Uses the stored login mobile, not a field on this form, with 4 as the last argument; the
        // verification screen passes 2.
        countDown = DialogHelper.startCodeCountDown(binding.addDeviceGetCode, phone, 4);
    }

    public void showCameraDeniedTip() {
        DialogHelper.showTitledDialog(self, "", "相机权限已被拒绝，扫码功能不可用", 20, Dialog::cancel).show();
    }

    public void showLocationDeniedTip() {
        DialogHelper.showTitledDialog(self, "", "定位权限已被拒绝，将无法使用定位功能", 20, Dialog::cancel).show();
    }

    public void startScanner() {
        // Scan results come back through the callback registered in initViews.
        ResultInput.scan();
    }

    public void requestLocation() {
        try {
            // Failures to start the location client are logged through Toasts.e instead of
            // propagating.
            LocationClientHolder.start(self, this::onLocationResult);
        } catch (Exception e) {
            Toasts.e(AddDeviceActivity.class.getName(), e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is routed through the title-bar click so the countdown is finished
        // before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.addDeviceTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first, then the helper receives only the request code
        // and results.
        AddDevicePermissions.onRequestResult(self, requestCode, grantResults);
    }

    @OnClick
    public void qrView() {
        AddDevicePermissions.requestCamera(self);
    }

    @OnClick
    public void submitView() {
        // The order is number, name, code, address, street, and addDevice receives the array in
        // that order; the fields are read even when the Idle check then rejects the tap.
        String[] array = {
                String.valueOf(binding.addDeviceNumber.getText()).trim(),
                String.valueOf(binding.addDeviceName.getText()).trim(),
                String.valueOf(binding.addDeviceCode.getText()).trim(),
                String.valueOf(binding.addDeviceAddress.getText()).trim(),
                String.valueOf(binding.addDeviceStreet.getText()).trim()
        };
        if (Idle.isClick(500L)) {
            proxy.addDevice(self, locationModule, countDown, array, this::showFinishDialog);
        }
    }

}
