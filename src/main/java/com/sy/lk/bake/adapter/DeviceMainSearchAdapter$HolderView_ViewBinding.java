package com.sy.lk.bake.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public class DeviceMainSearchAdapter$HolderView_ViewBinding implements Unbinder {

    private DeviceMainSearchAdapter.HolderView target;

    /**
     * Each lookup searches only within source, the item view. It throws IllegalStateException
     * naming the quoted field if an id is missing or the view has the wrong type, so the layout
     * must contain every id with a matching class.
     */
    public DeviceMainSearchAdapter$HolderView_ViewBinding(DeviceMainSearchAdapter.HolderView target, View source) {
        this.target = target;

        target.bakeLayoutView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_bake_layout, "field 'bakeLayoutView'", ConstraintLayout.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_icon_img_view, "field 'iconView'", AppCompatImageView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_info_text_view, "field 'infoView'", AppCompatTextView.class);
        target.alarmIconView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_alarm_icon_text_view, "field 'alarmIconView'", AppCompatImageView.class);
        target.alarmNameView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_alarm_name_text_view, "field 'alarmNameView'", AppCompatTextView.class);
        target.alarmInfoView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_alarm_info_text_view, "field 'alarmInfoView'", AppCompatTextView.class);
        target.etimeView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_etime_view, "field 'etimeView'", AppCompatTextView.class);
        target.etimeLayoutView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_etime_layout_view, "field 'etimeLayoutView'", LinearLayoutCompat.class);
        target.lineView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_line_text_view, "field 'lineView'", AppCompatTextView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_state_text_view, "field 'stateView'", AppCompatTextView.class);
        target.shackView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_shack_img_view, "field 'shackView'", AppCompatImageView.class);
        target.tempView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_temp_img_view, "field 'tempView'", AppCompatImageView.class);
        target.dtView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_dt_text_view, "field 'dtView'", AppCompatTextView.class);
        target.dbtView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_dbt_text_view, "field 'dbtView'", AppCompatTextView.class);
        target.wtView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_wt_text_view, "field 'wtView'", AppCompatTextView.class);
        target.wbtView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_wbt_text_view, "field 'wbtView'", AppCompatTextView.class);
        target.tdbUpView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_tdb_up_text_view, "field 'tdbUpView'", AppCompatTextView.class);
        target.twbUpView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_twb_up_text_view, "field 'twbUpView'", AppCompatTextView.class);
        target.tdbDownView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_tdb_down_text_view, "field 'tdbDownView'", AppCompatTextView.class);
        target.twbDownView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_twb_down_text_view, "field 'twbDownView'", AppCompatTextView.class);
        target.prtView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_prt_text_view, "field 'prtView'", AppCompatTextView.class);
        target.tpetView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_tpet_text_view, "field 'tpetView'", AppCompatTextView.class);
        target.csView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_cs_text_view, "field 'csView'", AppCompatTextView.class);
        target.signalView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_signal_text_view, "field 'signalView'", AppCompatTextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_speed_text_view, "field 'speedView'", AppCompatTextView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_input_text_view, "field 'inputView'", AppCompatTextView.class);
        target.gearView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_gear_text_view, "field 'gearView'", AppCompatTextView.class);
        target.curveView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_curve_text_view, "field 'curveView'", AppCompatTextView.class);
        target.coldWindDoorView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_cold_wind_door_text_view, "field 'coldWindDoorView'", AppCompatTextView.class);
        target.combustionFanView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_combustion_fan_text_view, "field 'combustionFanView'", AppCompatTextView.class);
        target.extendView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_extend_img_button, "field 'extendView'", AppCompatImageButton.class);
        target.attentionView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_attention_layout_view, "field 'attentionView'", LinearLayoutCompat.class);
        target.attentionImgView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_attention_img_view, "field 'attentionImgView'", AppCompatImageView.class);
        target.attentionTextView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_attention_text_view, "field 'attentionTextView'", AppCompatTextView.class);
        target.showView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_show_layout_view, "field 'showView'", ConstraintLayout.class);
        target.curveLayoutView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_change_btn_view, "field 'curveLayoutView'", AppCompatButton.class);
        target.myView = Utils.findRequiredViewAsType(source, R.id.baking_room_main_my_btn_view, "field 'myView'", AppCompatButton.class);
    }

    /**
     * unbind may be called only once per binding. A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        DeviceMainSearchAdapter.HolderView target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so a repeated call is detected even
        // if clearing stops part way.
        this.target = null;

        // After this, every listed field is null, and HolderView code that touches them throws
        // NullPointerException. This list and the lookups above must both change whenever a
        // @BindView field is added or removed.
        target.bakeLayoutView = null;
        target.iconView = null;
        target.infoView = null;
        target.alarmIconView = null;
        target.alarmNameView = null;
        target.alarmInfoView = null;
        target.etimeView = null;
        target.etimeLayoutView = null;
        target.lineView = null;
        target.stateView = null;
        target.shackView = null;
        target.tempView = null;
        target.dtView = null;
        target.dbtView = null;
        target.wtView = null;
        target.wbtView = null;
        target.tdbUpView = null;
        target.twbUpView = null;
        target.tdbDownView = null;
        target.twbDownView = null;
        target.prtView = null;
        target.tpetView = null;
        target.csView = null;
        target.signalView = null;
        target.speedView = null;
        target.inputView = null;
        target.gearView = null;
        target.curveView = null;
        target.coldWindDoorView = null;
        target.combustionFanView = null;
        target.extendView = null;
        target.attentionView = null;
        target.attentionImgView = null;
        target.attentionTextView = null;
        target.showView = null;
        target.curveLayoutView = null;
        target.myView = null;
    }
}
