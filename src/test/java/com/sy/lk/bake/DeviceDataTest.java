package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.lk.bake.activity.controls.*;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.activity.controls.DeviceMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class DeviceDataTest extends AppTest {

    /** Signs in, opens the device list and taps "设置" on the row of the named device. */
    private static ControlCenterActivity openControlCenter(String name) throws Exception {
        await(() -> BaseApplication.mmkv.decodeInt("o") != 0);
        signIn();
        DeviceMainActivity main = Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = main.rvView.findViewById(com.lorretec.view.R.id.pagination);
        await(() -> shows(main.rvView, name));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) row = list.getChildAt(i);
        }
        row.findViewById(R.id.tv_settings).performClick();
        return Robolectric.buildActivity(ControlCenterActivity.class, next(main)).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** As await, letting the main looper's clock run on so that delayed posts happen. */
    private static void settle(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Taps the entry and returns the screen it started. */
    private static Intent tap(Activity activity, int id) throws InterruptedException {
        Thread.sleep(510); // Idle.isClick(500) lets one tap through per 500 ms of real time
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return next(activity);
    }

    @Test
    public void controlCentre() throws Exception {
        ControlCenterActivity centre = openControlCenter("1号烤房");
        assertTrue(shows(centre.getWindow().getDecorView(), "1号烤房的烤房"));
        int[] ids = {R.id.alarm_record, R.id.bakeCurveSet_btn, R.id.bakeData, R.id.histories,
                R.id.map_of_equipment, R.id.equipment_top_up, R.id.title_more};
        Class<?>[] screens = {AlarmRecordActivity.class, BakeCurveSetActivity.class, BakeDataActivity.class,
                HistoriesActivity.class, MapOfEquipmentActivity.class, EquipmentTopUpActivity.class, AboutUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent started = tap(centre, ids[i]);
            System.out.println("ENTRY " + i + " " + started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i < 3 || i == 5) assertTrue(started.hasExtra(i == 1 ? "deviceMainModule" : "id"));
            if (i < 4) assertEquals("我的列表", started.getStringExtra("spinnerItem"));
        }
    }

    @Test
    public void bakeData() throws Exception {
        ControlCenterActivity centre = openControlCenter("1号烤房");
        BakeDataActivity data = Robolectric.buildActivity(BakeDataActivity.class, tap(centre, R.id.bakeData)).setup().get();
        View root = data.getWindow().getDecorView();
        settle(() -> data.findViewById(R.id.bake_data_layout).getVisibility() == View.VISIBLE);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.device_tdy, R.id.device_dbt, R.id.bake_data_prt, R.id.bake_data_tpet, R.id.bake_data_stage_of_no, R.id.bake_mains_input, R.id.bake_curve, R.id.bake_fire_gear, R.id.bake_data_signal, R.id.bake_wind_speed, R.id.bake_combustion_fan, R.id.bake_cold_wind_door}) {
            System.out.println("VIEW " + ((android.widget.TextView) data.findViewById(id)).getText());
        }
        assertTrue(shows(root, "高温"));
        assertTrue(shows(root, "高湿"));
    }
}
