/*
 * Shows the live readings of one baking chamber and reveals the screen only once a data record has
 * arrived. initViews hides the content layout and attaches the alarm adapter. initData passes the
 * "spinnerItem" intent extra to the BakeDataSource proxy, with bindBakeData as the callback that
 * receives a BakeDataModule. bindBakeData uses the module's timestamp to pick one of three
 * outcomes: not started, stale, or current. Only the current case fills the reading panels and
 * calls bindStatusIcons, which decodes the status bit string and then reveals the layout.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.bake.BakeDataAlarmAdapter;
import app.account.BakeDataFetcher;
import app.contract.BakeDataSource;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.This;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.BakeDataModule;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityBakeDataBinding;

import java.util.ArrayList;
import java.util.List;

public final class BakeDataActivity extends BaseActivity<ActivityBakeDataBinding> {

    private final BakeDataActivity self=this;
    /**
     * Created in initViews; bindBakeData calls setAlarms on it in every branch, so it must exist
     * before the fetch callback fires.
     */
    private BakeDataAlarmAdapter adapter;
    /**
     * The proxy built by Proxys must implement BakeDataSource; if it does not, creating the
     * activity fails with ClassCastException.
     */
    private final BakeDataSource dataSource=Proxys.build(new BakeDataFetcher()).getProxy();

    private void closeActivity(View view) {
        finish();
    }

    private void showLayoutNoStart() {
        binding.bakeDataLayout.setVisibility(View.VISIBLE);
    }

    private void showLayoutTimeout() {
        binding.bakeDataLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Serial number, name and optional end time are bound in every case; an end-time row is shown
     * only when getHds_etime is non-null and is hidden otherwise.
     */
    private void bindBakeData(BakeDataModule  module) {

        binding.bakeData1.bakeDataNumber.setText(module.getHds_sn());
        binding.bakeData1.bakeDataName.setText(module.getHds_name());

        String hds_et = module.getHds_etime();
        if (hds_et != null) {
            binding.bakeData1.bakeDataEt.setText(hds_et);
            binding.bakeData1.bakeDataEtLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bakeData1.bakeDataEtLayout.setVisibility(View.GONE);
        }

        // hds_ttime is compared with System.currentTimeMillis()/1000, so it is read as epoch
        // seconds; delayTime is how many seconds old the record is.
        long hds_ttime = Convert.Scm.set(module.getHds_ttime()).longValue();
        long delayTime = System.currentTimeMillis() / 1000 - hds_ttime; // 当前时间 - 烘烤时间 = 延时时间

        List<String> list = new ArrayList<>();
        // A zero timestamp counts as not started: the alarm list gets a single placeholder entry,
        // no readings are bound, and the layout is revealed through This.delay.
        if (hds_ttime == 0) {
            list.add("无");
            adapter.setAlarms(list);
            This.delay(this::showLayoutNoStart,10L);
        } else if (delayTime > BaseApplication.mmkv.decodeLong("o")) {
            list.add("无");
            adapter.setAlarms(list);
            This.delay(this::showLayoutTimeout,10L);
        } else {
            // Current record: temperature readings get a "°C" suffix and are bound as-is, with no
            // numeric conversion.
            binding.bakeData2.deviceTdy.setText(module.getHds_dryt() +"°C");
            binding.bakeData2.deviceWt.setText(module.getHds_wett() +"°C");
            binding.bakeData2.deviceTdbUp.setText(module.getHds_uyt() +"°C");
            binding.bakeData2.deviceTwbUp.setText(module.getHds_utt() +"°C");
            binding.bakeData2.deviceTdbDown.setText(module.getHds_dyt() +"°C");
            binding.bakeData2.deviceTwbDown.setText(module.getHds_dtt() +"°C");

            int hds_peth = Convert.Scm.set(module.getHds_peth()).intValue();
            int hds_petm = Convert.Scm.set(module.getHds_petm()).intValue();
            int hds_tot_eth = Convert.Scm.set(module.getHds_tot()).intValue();

            // The minutes part is dropped when zero: peth=5 with petm=30 shows hours and minutes,
            // and peth=5 with petm=0 shows hours only.
            if (hds_petm != 0) {
                binding.bakeData3.bakeDataPrt.setText(hds_peth+"小时"+hds_petm+"分钟");
            } else {
                binding.bakeData3.bakeDataPrt.setText(hds_peth+"小时");
            }

            binding.bakeData3.bakeDataTpet.setText(hds_tot_eth+"小时");
            binding.bakeData3.bakeDataStageOfNo.setText(module.getHds_cs());
            binding.bakeData4.bakeMainsInput.setText(module.getHds_voltage() +"V");

            // Only codes "1" to "4" set a curve label, so any other code leaves the previous text.
            // A null code throws NullPointerException, since a string switch cannot take null.
            switch (module.getHds_dryingpart()) {
                case "1":
                    binding.bakeData4.bakeCurve.setText("下部叶");
                    break;
                case "2":
                    binding.bakeData4.bakeCurve.setText("中部叶");
                    break;
                case "3":
                    binding.bakeData4.bakeCurve.setText("上部叶");
                    break;
                case "4":
                    binding.bakeData4.bakeCurve.setText("自设");
                    break;
            }

            // Codes "0", "9", "10" and "11" map to fixed labels; any other gear value is shown as
            // its raw string.
            switch (module.getHds_gears()) {
                case "0":
                    binding.bakeData4.bakeFireGear.setText("点火中");
                    break;
                case "9":
                    binding.bakeData4.bakeFireGear.setText("H");
                    break;
                case "10":
                    binding.bakeData4.bakeFireGear.setText("灭火");
                    break;
                case "11":
                    binding.bakeData4.bakeFireGear.setText("待机中");
                    break;
                default:
                    binding.bakeData4.bakeFireGear.setText(module.getHds_gears());
                    break;
            }

            int hds_xh = Convert.Scm.set(module.getHds_xh()).intValue();

            // Signal is bucketed in steps of six: 7 gives the second label and 20 the fourth.
            // Values from 32 to 98, or above 99, match no branch and leave the text unchanged.
            if (hds_xh <= 6) {
                binding.bakeData3.bakeDataSignal.setText("极弱");
            } else if (hds_xh <= 12) {
                binding.bakeData3.bakeDataSignal.setText("弱");
            } else if (hds_xh <= 18) {
                binding.bakeData3.bakeDataSignal.setText("一般");
            } else if (hds_xh <= 24) {
                binding.bakeData3.bakeDataSignal.setText("强");
            } else if (hds_xh <= 31) {
                binding.bakeData3.bakeDataSignal.setText("极强");
            } else if (hds_xh == 99) {
                binding.bakeData3.bakeDataSignal.setText("无信号");
            }
            // The alarm labels come from the data source's decoding of the two ul fields,
            // replacing whatever list the adapter held.
            adapter.setAlarms(dataSource.decodeStatusFlags(module.getHds_ul1(),module.getHds_ul2()));
            bindStatusIcons(module);
        }
    }

    private void showLayoutDelayed() {
        binding.bakeDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads only indices 1 to 7 of the binary form of getHds_st, so that string must be at least 8
     * characters or substring throws StringIndexOutOfBoundsException; index 0 is never read.
     */
    @SuppressLint("SetTextI18n")
    private void bindStatusIcons(BakeDataModule module) {
        // Each character of the binary status string is one device state flag
        final String statusBits = Convert.Ary.toBinary(module.getHds_st());
        final String thermometerMode = statusBits.substring(1, 2);
        final String rollerMode = statusBits.substring(2, 3);
        final String fanSpeedHigh = statusBits.substring(3, 4);
        final String fanSpeedLow = statusBits.substring(4, 5);
        final String coldFireDoor = statusBits.substring(5, 6);
        final String combustionFan = statusBits.substring(6, 7);
        final String stopSwitch = statusBits.substring(7, 8);
        final RequestManager manager = Glide.with(self);
        // With bit 7 set, later checks overwrite earlier ones, so auto beats high and high beats
        // low. If none of bits 2, 3 or 4 is set, the wind-speed text is left unchanged. For
        // example, "11010011" gives high speed, combustion fan on, cold door closed and the upper
        // icon and readings.
        if (stopSwitch.equals("1")) {
            if (fanSpeedLow.equals("1")) {
                binding.bakeData4.bakeWindSpeed.setText("低速");
            }
            if (fanSpeedHigh.equals("1")) {
                binding.bakeData4.bakeWindSpeed.setText("高速");
            }
            if (rollerMode.equals("1")) {
                binding.bakeData4.bakeWindSpeed.setText("自动");
            }
        } else {
            binding.bakeData4.bakeWindSpeed.setText("停机");
        }
        if (combustionFan.equals("1")) {
            binding.bakeData4.bakeCombustionFan.setText("开");
        } else {
            binding.bakeData4.bakeCombustionFan.setText("关");
        }
        if (coldFireDoor.equals("1")) {
            binding.bakeData4.bakeColdWindDoor.setText("开");
        } else {
            binding.bakeData4.bakeColdWindDoor.setText("关");
        }
        // Bit 1 decides whether the dry/wet bulb fields and the chamber icon reflect the upper
        // sensors (uyt/utt) or the lower ones (dyt/dtt).
        if (thermometerMode.equals("1")) {
            manager.load(R.mipmap.ic_shack_upper).into(binding.bakeData2.deviceShack);
            binding.bakeData2.deviceDbt.setText(module.getHds_uyt() +"°C");
            binding.bakeData2.deviceWbt.setText(module.getHds_utt() +"°C");
        } else {
            manager.load(R.mipmap.ic_shack_lower).into(binding.bakeData2.deviceShack);
            binding.bakeData2.deviceDbt.setText(module.getHds_dyt() +"°C");
            binding.bakeData2.deviceWbt.setText(module.getHds_dtt() +"°C");
        }
        // The icon follows the parity of the numeric stage: stage 3 loads the odd icon and stage 4
        // the even one.
        if ((Convert.Scm.set(module.getHds_cs()).intValue() % 2) == 0) {
            manager.load(R.mipmap.ic_temp_even).into(binding.bakeData2.deviceTemp);
        } else {
            manager.load(R.mipmap.ic_temp_odd).into(binding.bakeData2.deviceTemp);
        }

        // The reveal comes last, after all text and image requests are issued, so the layout never
        // shows half-filled fields in this path.
        This.delay(this::showLayoutDelayed ,10L);
    }


    @Override
    protected void initViews() {
        // The layout stays GONE until one of the three reveal methods runs after data arrives.
        binding.bakeDataTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.bakeDataTitle.titleName.setText("烤房数据");
        binding.bakeDataTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.bakeDataTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.bakeDataTitle.titleResultImage.setOnClickListener(this::closeActivity);
        binding.bakeDataLayout.setVisibility(View.GONE);

        // Alarms scroll horizontally in a single row.
        binding.bakeData1.bakeDataAlarm.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        binding.bakeData1.bakeDataAlarm.setAdapter(adapter=new BakeDataAlarmAdapter());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        Intent intent = getIntent();
        String spinnerItem = intent.getStringExtra("spinnerItem");
        // bindBakeData is handed over as the result callback; a null extra is passed through
        // unchanged.
        dataSource.fetchBakeData(self, spinnerItem,this::bindBakeData);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // A first back press goes through the title close image, which finishes the activity;
        // auto-repeated key events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.bakeDataTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
