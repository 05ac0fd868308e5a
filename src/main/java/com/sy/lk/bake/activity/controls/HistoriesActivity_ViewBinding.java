/*
 * Connects five HistoriesActivity controls to their click methods. The time_start, time_end,
 * title_filter, dialog_query and title_share views, found in the source view, forward debounced
 * clicks to start, end, filter, query and share. Each view is kept in a field so that unbind() can
 * detach its listener. unbind() clears target first and throws IllegalStateException on a second
 * call.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class HistoriesActivity_ViewBinding implements Unbinder {
    private HistoriesActivity target;

    private View viewStart;
    private View viewEnd;
    private View viewFilter;
    private View viewQuery;
    private View viewShare;

    public HistoriesActivity_ViewBinding(final HistoriesActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws IllegalStateException naming the method when the id is missing
        // from the layout, so a broken layout fails at binding time rather than at the first
        // click.
        view = Utils.findRequiredView(source, R.id.time_start, "method 'start'");
        viewStart = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
        // message runs on the main thread, so a double tap calls start() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.start();
            }
        });
        view = Utils.findRequiredView(source, R.id.time_end, "method 'end'");
        viewEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.end();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_filter, "method 'filter'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.filter();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_query, "method 'query'");
        viewQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.query();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_share, "method 'share'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.share();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first is what makes a repeated unbind() fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewEnd.setOnClickListener(null);
        viewEnd = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewQuery.setOnClickListener(null);
        viewQuery = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
