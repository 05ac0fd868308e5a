/*
 * Wires the submit control of a FeedbackActivity. The constructor looks up R.id.title_more_text in
 * the source view and forwards debounced clicks to activity.submit(). unbind() detaches that
 * listener and drops both references, and a second unbind() throws IllegalStateException because
 * target is already null.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View viewSubmit;

    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
        this.target = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.title_more_text, "method 'submit'");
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

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
