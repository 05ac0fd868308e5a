/*
 * Sets every view field of DeviceMainSearchAdapter.HolderView from one row view, and clears them
 * again later. The constructor looks up each field's view by resource id in source through
 * Utils.findRequiredViewAsType. That call throws an exception naming the field when the id is
 * absent or the view has another type, so a row whose layout lacks any of these ids cannot be
 * bound at all. unbind sets the stored target to null and then all of the holder's view fields,
 * and can run only once per binding object.
 */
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

/**
 * ButterKnife.bind in HolderView's constructor finds this class by the holder class name plus
 * _ViewBinding, then builds it with the holder and its item view, so renaming either class breaks
 * that lookup.
 */
public class DeviceMainSearchAdapter$HolderView_ViewBinding implements Unbinder {

    /**
     * The holder being bound; it is non-null from construction until unbind, and its null value is
     * what unbind checks to detect a second call.
     */
    private DeviceMainSearchAdapter.HolderView target;

    public DeviceMainSearchAdapter$HolderView_ViewBinding(DeviceMainSearchAdapter.HolderView target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message when the lookup fails.
        target.bakeLayoutView = Utils.findRequiredViewAsType(source, R.id.item_bake_layout, "field 'bakeLayoutView'", ConstraintLayout.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.bake_icon, "field 'iconView'", AppCompatImageView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.bake_info, "field 'infoView'", AppCompatTextView.class);
        target.alarmIconView = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'alarmIconView'", AppCompatImageView.class);
        target.alarmNameView = Utils.findRequiredViewAsType(source, R.id.alarm_name, "field 'alarmNameView'", AppCompatTextView.class);
        target.alarmInfoView = Utils.findRequiredViewAsType(source, R.id.alarm_info, "field 'alarmInfoView'", AppCompatTextView.class);
        target.etimeView = Utils.findRequiredViewAsType(source, R.id.bake_etime, "field 'etimeView'", AppCompatTextView.class);
        target.etimeLayoutView = Utils.findRequiredViewAsType(source, R.id.bake_etime_layout, "field 'etimeLayoutView'", LinearLayoutCompat.class);
        target.lineView = Utils.findRequiredViewAsType(source, R.id.device_line, "field 'lineView'", AppCompatTextView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.device_state, "field 'stateView'", AppCompatTextView.class);
        target.shackView = Utils.findRequiredViewAsType(source, R.id.device_shack, "field 'shackView'", AppCompatImageView.class);
        target.tempView = Utils.findRequiredViewAsType(source, R.id.device_temp, "field 'tempView'", AppCompatImageView.class);
        target.dtView = Utils.findRequiredViewAsType(source, R.id.device_tdy, "field 'dtView'", AppCompatTextView.class);
        target.dbtView = Utils.findRequiredViewAsType(source, R.id.device_dbt, "field 'dbtView'", AppCompatTextView.class);
        target.wtView = Utils.findRequiredViewAsType(source, R.id.device_wt, "field 'wtView'", AppCompatTextView.class);
        target.wbtView = Utils.findRequiredViewAsType(source, R.id.device_wbt, "field 'wbtView'", AppCompatTextView.class);
        target.tdbUpView = Utils.findRequiredViewAsType(source, R.id.device_tdb_up, "field 'tdbUpView'", AppCompatTextView.class);
        target.twbUpView = Utils.findRequiredViewAsType(source, R.id.device_twb_up, "field 'twbUpView'", AppCompatTextView.class);
        target.tdbDownView = Utils.findRequiredViewAsType(source, R.id.device_tdb_down, "field 'tdbDownView'", AppCompatTextView.class);
        target.twbDownView = Utils.findRequiredViewAsType(source, R.id.device_twb_down, "field 'twbDownView'", AppCompatTextView.class);
        target.prtView = Utils.findRequiredViewAsType(source, R.id.bake_data_prt, "field 'prtView'", AppCompatTextView.class);
        target.tpetView = Utils.findRequiredViewAsType(source, R.id.bake_data_tpet, "field 'tpetView'", AppCompatTextView.class);
        // Each field is matched to its view only by the id passed here; csView, for example, takes
        // whatever view has the id bake_data_stage_of_no.
        target.csView = Utils.findRequiredViewAsType(source, R.id.bake_data_stage_of_no, "field 'csView'", AppCompatTextView.class);
        target.signalView = Utils.findRequiredViewAsType(source, R.id.bake_data_signal, "field 'signalView'", AppCompatTextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.bake_wind_speed, "field 'speedView'", AppCompatTextView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.bake_mains_input, "field 'inputView'", AppCompatTextView.class);
        target.gearView = Utils.findRequiredViewAsType(source, R.id.bake_fire_gear, "field 'gearView'", AppCompatTextView.class);
        target.curveView = Utils.findRequiredViewAsType(source, R.id.bake_curve, "field 'curveView'", AppCompatTextView.class);
        target.coldWindDoorView = Utils.findRequiredViewAsType(source, R.id.bake_cold_wind_door, "field 'coldWindDoorView'", AppCompatTextView.class);
        target.combustionFanView = Utils.findRequiredViewAsType(source, R.id.bake_combustion_fan, "field 'combustionFanView'", AppCompatTextView.class);
        // extendView must be an AppCompatImageButton in the layout; a view of another type with
        // this id fails the type check even though the id is found.
        target.extendView = Utils.findRequiredViewAsType(source, R.id.bake_extend, "field 'extendView'", AppCompatImageButton.class);
        target.attentionView = Utils.findRequiredViewAsType(source, R.id.bakeAttention, "field 'attentionView'", LinearLayoutCompat.class);
        target.attentionImgView = Utils.findRequiredViewAsType(source, R.id.bakeAttentionImg, "field 'attentionImgView'", AppCompatImageView.class);
        target.attentionTextView = Utils.findRequiredViewAsType(source, R.id.bakeAttentionText, "field 'attentionTextView'", AppCompatTextView.class);
        target.showView = Utils.findRequiredViewAsType(source, R.id.device_show, "field 'showView'", ConstraintLayout.class);
        target.curveLayoutView = Utils.findRequiredViewAsType(source, R.id.bake_curve_set, "field 'curveLayoutView'", AppCompatButton.class);
        target.myView = Utils.findRequiredViewAsType(source, R.id.bake_my, "field 'myView'", AppCompatButton.class);
    }

    /**
     * After this runs, every field set in the constructor is null, so any later code that reads
     * them, such as the adapter's binding and click methods, gets null views.
     */
    @Override
    public void unbind() {
        DeviceMainSearchAdapter.HolderView target = this.target;
        // A second call finds target already null and throws, so each binding object can be
        // released only once.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first and the holder is reached through the local copy, so this
        // object already counts as released while the nulling below runs.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, covering the same
        // set the constructor assigned.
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
