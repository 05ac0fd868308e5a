/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served): the date
 * is picked with the platform's DatePickerDialog and the time with its TimePickerDialog, each shown
 * only when the builder's type asks for its fields; seconds are 0. Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Starts from the current date and time. */
    public void show() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean[] type = options.type;
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
                calendar.set(year, month, day);
                pickTime(calendar, view);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            showTitled(dialog);
        } else {
            pickTime(calendar, null);
        }
    }

    private void pickTime(Calendar calendar, View dateView) {
        boolean[] type = options.type;
        if (!type[3] && !type[4] && !type[5]) {
            options.timeSelectListener.onTimeSelect(calendar.getTime(), dateView);
            return;
        }
        TimePickerDialog dialog = new TimePickerDialog(options.context, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            options.timeSelectListener.onTimeSelect(calendar.getTime(), view);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        showTitled(dialog);
    }

    private void showTitled(android.app.AlertDialog dialog) {
        if (options.textContentTitle != null && !options.textContentTitle.isEmpty()) dialog.setTitle(options.textContentTitle);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }
}
