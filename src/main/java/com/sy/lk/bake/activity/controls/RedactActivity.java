/*
 * Screen for editing a device's name and address before saving. initViews decodes the device from
 * the deviceMainModule intent extra as a protobuf message and shows its name. initData asks for
 * location permission, and a location fix fills the address and street fields and stores a
 * LocationModule. The address can also be picked by hand. submit() sends the name, address, street
 * and device id with the stored location to the presenter, whose callback shows a countdown and
 * then finishes.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.Toasts;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sy.lk.bake.R;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.activity.module.LocationModule;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.databinding.ActivityBakeRedactBinding;

import app.account.RoomSaver;

import app.dialog.CityPicker;
import app.dialog.DialogHelper;
import app.dialog.LocationClientHolder;

import app.contract.RedactPresenter;

@SuppressLint("NonConstantResourceId")
public final class RedactActivity extends BaseActivity<ActivityBakeRedactBinding> {

    private final RedactActivity activity = this;
    /**
     * Obtained as a proxy through Proxys.build around RoomSaver.
     */
    private final RedactPresenter presenter = Proxys.build(new RoomSaver()).getProxy();
    private final String tag = RedactActivity.class.getName();

    /**
     * Set in initViews; submit() reads its id, so parsing must succeed before any click.
     */
    private DeviceMain.ListDataModule deviceData;
    /**
     * Stays null until the first location fix arrives in onLocationResult.
     */
    private LocationModule location;

    public void showLocationDeniedDialog() {
        DialogHelper.showTitledDialog(activity, "", "定位权限已被拒绝，将无法使用定位功能", 20, Dialog::cancel).show();
    }

    public void requestLocation() {
        try {
            // A failure to start the location client is reported through Toasts.e with this
            // class's tag.
            LocationClientHolder.start(activity, this::onLocationResult);
        } catch (Exception e) {
            Toasts.e(tag, e);
        }
    }

    @OnClick
    public void address() {
        // The city picker is given the address field.
        CityPicker.showPicker(activity, binding.redactAddress).show();
    }

    @OnClick
    public void submit() {
        // The presenter receives the values in this order: name, address, street, device id. The
        // array is built on every tap, including taps the click gate then drops.
        String[] data = new String[]{
                String.valueOf(binding.redactName.getText()).trim(),
                String.valueOf(binding.redactAddress.getText()).trim(),
                String.valueOf(binding.redactStreet.getText()).trim(),
                deviceData.getId()
        };
        if (Idle.isClick(500)) {
            presenter.save(activity, location, data, this::finishAfterSubmit);
        }
    }

    @Override
    protected void initViews() throws InvalidProtocolBufferException {
        Intent intent = getIntent();
        byte[] bytes = intent.getByteArrayExtra("deviceMainModule");
        // parseFrom throws InvalidProtocolBufferException on bytes that are not a valid message,
        // which initViews declares.
        deviceData = DeviceMain.ListDataModule.parseFrom(bytes);
        binding.redactTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.redactTitle.titleName.setText(deviceData.getHdsName() + "");
        binding.redactTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.redactTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.redactTitle.titleResultImage.setOnClickListener(this::onBackClick);
        binding.redactName.setText(deviceData.getHdsName());
    }

    @Override
    protected void initData() {
        // The permission result returns through onRequestPermissionsResult, which hands it to
        // RedactPermissions.
        RedactPermissions.requestLocation(activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.redactTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RedactPermissions.onRequestResult(activity, requestCode, grantResults);
    }

    private void onLocationResult(AMapLocation aMapLocation) {
        String province = aMapLocation.getProvince();
        String city = aMapLocation.getCity();
        String district = aMapLocation.getDistrict();
        String street = aMapLocation.getStreet();
        String latitude = String.valueOf(aMapLocation.getLatitude());
        String longitude = String.valueOf(aMapLocation.getLongitude());
        location = new LocationModule(province, city, district, street, latitude, longitude);
        // Example: province P, city C and district D give "P,C,D". An empty province leaves the
        // address field empty, while the street is still filled.
        String address = province + "," + city + "," + district;
        binding.redactAddress.setText(province.equals("") ? "" : address);
        binding.redactStreet.setText(street);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void finishAfterSubmit() {
        // Shows a countdown dialog with 2L and passes finish as its completion action.
        com.lorretec.view.dialog.DialogHelper.showCountDown(activity, "", "", 2L, "", this::finish);
    }
}
