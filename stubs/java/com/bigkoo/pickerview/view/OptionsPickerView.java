/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served): up to
 * three linked option columns, shown as platform NumberPickers in an android.app.AlertDialog. Only
 * the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    /** The second and third lists (may be null) hold one list per entry of the column before. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        NumberPicker wheel1 = addWheel(row, options.cyclic1);
        NumberPicker wheel2 = options2Items == null ? null : addWheel(row, options.cyclic2);
        NumberPicker wheel3 = options3Items == null ? null : addWheel(row, options.cyclic3);
        fill(wheel1, options1Items, options.option1);
        Runnable fill3 = () -> {
            if (wheel3 != null) fill(wheel3, third(wheel1.getValue(), value(wheel2)), restored(wheel3));
        };
        Runnable fill2 = () -> {
            if (wheel2 != null) fill(wheel2, at(options2Items, wheel1.getValue()), restored(wheel2));
            fill3.run();
        };
        if (wheel2 != null) fill(wheel2, at(options2Items, wheel1.getValue()), options.option2);
        if (wheel3 != null) fill(wheel3, third(wheel1.getValue(), value(wheel2)), options.option3);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill2.run());
        if (wheel2 != null) wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fill3.run());

        // The library draws its own wheels in a popup with its own title bar; here platform
        // NumberPickers sit in an AlertDialog.
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setView(row)
                .setPositiveButton(label(options.textContentConfirm, android.R.string.ok), null)
                .setNegativeButton(label(options.textContentCancel, android.R.string.cancel), null)
                .create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.setOnShowListener(d -> {
            // The library reads the list when it draws, so items a caller adds right after show() count.
            if (wheel1.getMaxValue() + 1 != Math.max(1, options1Items.size())) fill(wheel1, options1Items, options.option1);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                dialog.dismiss();
                options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), value(wheel2), value(wheel3), v);
            });
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dialog.dismiss();
                if (options.cancelListener != null) options.cancelListener.onClick(v);
            });
        });
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout row, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setWrapSelectorWheel(cyclic);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(Math.max(selected, 0), labels.length - 1));
    }

    private int restored(NumberPicker wheel) {
        return options.isRestoreItem ? 0 : wheel.getValue();
    }

    private List<T> third(int index1, int index2) {
        return at(at(options3Items, index1), index2);
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null
                ? Collections.emptyList() : lists.get(index);
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    /**
     * With no text set, the platform's OK and Cancel strings are used rather than the library's
     * own default button texts.
     */
    private CharSequence label(String text, int fallback) {
        return text == null || text.isEmpty() ? options.context.getText(fallback) : text;
    }
}
