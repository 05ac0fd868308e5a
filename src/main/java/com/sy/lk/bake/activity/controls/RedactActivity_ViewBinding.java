/*
 * Links RedactActivity's redact_address and redact_submit views to address() and submit() through
 * debounced click listeners. unbind() detaches both listeners and drops the references, and it
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class RedactActivity_ViewBinding implements Unbinder {

    private RedactActivity target;

    private View viewAddress;
    private View viewSubmit;

    public RedactActivity_ViewBinding(final RedactActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws IllegalStateException when the id is not in the layout, so the
        // constructor stops there and nothing is bound.
        view = Utils.findRequiredView(source, R.id.redact_address, "method 'address'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.address();
            }
        });
        view = Utils.findRequiredView(source, R.id.redact_submit, "method 'submit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.submit();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
