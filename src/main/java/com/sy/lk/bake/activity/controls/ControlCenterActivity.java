/*
 * Acts as the hub screen for a single device and opens feature screens from it. initViews decodes
 * the protobuf ListDataModule passed as bytes in the intent and builds the title from the device
 * name. initData loads the menu images with Glide. Each click handler is public and invoked
 * through the listeners that ControlCenterActivity_ViewBinding attaches. Every handler first
 * passes Idle.isClick(500L), then builds a Bundle from deviceModule and the incoming "spinnerItem"
 * extra and starts the target screen through the shared This launcher.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.This;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sy.lk.bake.R;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.databinding.ActivityMainBinding;

@SuppressLint("NonConstantResourceId")
public final class ControlCenterActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * One launcher instance is reused for every navigation started from this screen.
     */
    private final This launcher=This.build();
    private final ControlCenterActivity self=this;
    /**
     * Stays null when the intent has no "deviceMainModule" bytes; every handler that reads it
     * returns early in that case, so those buttons do nothing.
     */
    private DeviceMain.ListDataModule deviceModule;

    private void closeActivity(View view) {
        finish();
    }

    @OnClick
    public void aboutUs() {
        // About-us needs no device data, so it has no null guard.
        if (Idle.isClick(500L)) launcher.activity(self, AboutUsActivity.class).start();
    }

    @OnClick
    public void alarmRecord() {
        // The 500 ms gate from Idle.isClick drops clicks that come too soon after a previous one,
        // adding to the listener-level debouncing.
        if (Idle.isClick(500L)) {
            if (deviceModule == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", deviceModule.getId());
            bundle.putString("spinnerItem", getIntent().getStringExtra("spinnerItem"));
            bundle.putString("hds_sn", deviceModule.getHdsSn());
            bundle.putString("hds_name", deviceModule.getHdsName());
            launcher.activity(self, AlarmRecordActivity.class,bundle).start();
        }
    }

    @Override
    protected void initViews() throws InvalidProtocolBufferException {

        Intent intent = getIntent();
        byte[] deviceMainModule = intent.getByteArrayExtra("deviceMainModule");
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which initViews
        // passes up to its caller.
        if (deviceMainModule != null) deviceModule=DeviceMain.ListDataModule.parseFrom(deviceMainModule);
        // A missing module gives an empty title instead of a name.
        String title = deviceModule == null ? "" : deviceModule.getHdsName() +"的烤房";

        binding.mainTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.mainTitle.titleName.setText(title);
        binding.mainTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.mainTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.mainTitle.titleResultImage.setOnClickListener(this::closeActivity);
        // The padding, in pixels, is applied to the view that the binding class wires to aboutUs.
        binding.mainTitle.titleMore.setPadding(50, 50, 50, 50);
    }

    @OnClick
    public void bakeCurveSet() {

        if (Idle.isClick(500L)) {
            if (deviceModule == null) return;
            Bundle bundle = new Bundle();
            // The curve screen gets the whole module re-serialized as bytes, under the same key
            // this activity reads, while the other screens receive only id, serial and name
            // strings.
            bundle.putByteArray("deviceMainModule", deviceModule.toByteArray());
            bundle.putString("spinnerItem", getIntent().getStringExtra("spinnerItem"));
            launcher.activity(self, BakeCurveSetActivity.class,bundle).start();
        }
    }

    @OnClick
    public void bakeData() {
        if (Idle.isClick(500L)) {
            if (deviceModule == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", deviceModule.getId());
            bundle.putString("spinnerItem", getIntent().getStringExtra("spinnerItem"));
            launcher.activity(self, BakeDataActivity.class, bundle).start();
        }
    }

    @Override
    protected void initData() {
        // Only images are loaded here; the click wiring is done separately by the binding class.
        final RequestManager manager = Glide.with(self);
        manager.load(R.mipmap.ic_control_illustration).into(binding.controlIllustration);
        manager.load(R.mipmap.ic_control_1).into(binding.mainTable.controlCenterIcon1);
        manager.load(R.mipmap.ic_control_2).into(binding.mainTable.controlCenterIcon2);
        manager.load(R.mipmap.ic_control_3).into(binding.mainTable.controlCenterIcon3);
        manager.load(R.mipmap.ic_control_4).into(binding.mainTable.controlCenterIcon4);
        manager.load(R.mipmap.ic_control_6).into(binding.mainTable.controlCenterIcon6);
        manager.load(R.mipmap.ic_control_7).into(binding.mainTable.controlCenterIcon7);
    }

    @OnClick
    public void equipmentTopUp() {
        if (Idle.isClick(500L)) {
            // Top-up needs only the device id and does not forward spinnerItem.
            if (deviceModule == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", deviceModule.getId());
            launcher.activity(self, EquipmentTopUpActivity.class, bundle).start();
        }
    }

    @OnClick
    public void histories() {
        if (Idle.isClick(500L)) {
            if (deviceModule == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", deviceModule.getId());
            bundle.putString("spinnerItem", getIntent().getStringExtra("spinnerItem"));
            bundle.putString("hds_sn", deviceModule.getHdsSn());
            bundle.putString("hds_name", deviceModule.getHdsName());
            launcher.activity(self, HistoriesActivity.class, bundle).start();
        }
    }

    @OnClick
    public void mapOfEquipment() {
        if (Idle.isClick(500L)) {
            // The map screen opens without a Bundle and does not depend on deviceModule.
            launcher.activity(self, MapOfEquipmentActivity.class).start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Mirrors BakeDataActivity: a first back press goes through the close icon, and repeats
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.mainTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
