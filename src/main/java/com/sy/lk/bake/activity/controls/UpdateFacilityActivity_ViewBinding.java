/*
 * Connects three views in the device-change layout to UpdateFacilityActivity's click methods: the
 * QR button to qr, the code button to getCode and the submit button to submit. Each uses a
 * debouncing listener. unbind removes the listeners and drops every reference.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;

import com.sy.lk.bake.R;

public final class UpdateFacilityActivity_ViewBinding implements Unbinder {
    private UpdateFacilityActivity target;

    private View qrView;
    private View getCodeView;
    private View submitView;

    /**
     * 构造方法
     */
    public UpdateFacilityActivity_ViewBinding(final UpdateFacilityActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from source, so the layout must contain all
        // three views.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.update_facility_dialog_qr, "method 'qr'");
        this.qrView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.qr();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.facility_get_code, "method 'getCode'");
        this.getCodeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getCode();
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.facility_submit, "method 'submit'");
        this.submitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit();
            }
        });
    }

    /**
     * 反注册
     */
    @Override
    public void unbind() {
        // A second unbind fails fast; target doubles as the bound flag.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        qrView.setOnClickListener(null);
        this.qrView = null;
        getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
