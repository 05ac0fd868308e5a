/*
 * Wires seven views of ControlCenterActivity's layout to its click methods, and detaches them
 * again. The constructor looks up each view by id in source, keeps a reference, and installs a
 * DebouncingOnClickListener that calls the matching public method on target. unbind clears the
 * listeners and references and is allowed only once.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class ControlCenterActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private ControlCenterActivity target;
    /**
     * Each view is stored so that unbind can remove its listener later.
     */
    private View aboutUsButton;
    private View bakeDataButton;
    private View bakeCurveSetButton;
    private View alarmRecordButton;
    private View historiesButton;
    private View mapOfEquipmentButton;
    private View equipmentTopUpButton;

    public ControlCenterActivity_ViewBinding(ControlCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the description string if the id is
        // absent, so a layout without any of these ids breaks construction.
        view = Utils.findRequiredView(source, R.id.title_more, "method 'aboutUs'");
        aboutUsButton = view;
        // The debouncing listener suppresses rapid repeat clicks before doClick runs, in addition
        // to the activity's own Idle.isClick gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.aboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.bakeData, "method 'bakeData'");
        bakeDataButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bakeData();
            }
        });
        view = Utils.findRequiredView(source, R.id.bakeCurveSet_btn, "method 'bakeCurveSet'");
        bakeCurveSetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bakeCurveSet();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_record, "method 'alarmRecord'");
        alarmRecordButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.alarmRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.histories, "method 'histories'");
        historiesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.histories();
            }
        });
        view = Utils.findRequiredView(source, R.id.map_of_equipment, "method 'mapOfEquipment'");
        mapOfEquipmentButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mapOfEquipment();
            }
        });
        view = Utils.findRequiredView(source, R.id.equipment_top_up, "method 'equipmentTopUp'");
        equipmentTopUpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.equipmentTopUp();
            }
        });
    }

    @Override
    public void unbind() {
		ControlCenterActivity target = this.target;
		// Calling unbind twice throws, because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Removing each listener drops the anonymous classes' reference to the activity, and
		// nulling the fields releases the views.
		aboutUsButton.setOnClickListener(null);
		aboutUsButton = null;
		bakeDataButton.setOnClickListener(null);
		bakeDataButton = null;
		bakeCurveSetButton.setOnClickListener(null);
		bakeCurveSetButton = null;
		alarmRecordButton.setOnClickListener(null);
		alarmRecordButton = null;
		historiesButton.setOnClickListener(null);
		historiesButton = null;
		mapOfEquipmentButton.setOnClickListener(null);
		mapOfEquipmentButton = null;
		equipmentTopUpButton.setOnClickListener(null);
		equipmentTopUpButton = null;
    }
}
