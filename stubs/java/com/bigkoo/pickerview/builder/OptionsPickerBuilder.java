/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder (not served).
 * The picking is handed on to platform NumberPickers in an AlertDialog (OptionsPickerView); the
 * setters of sizes, colours, labels and dialog style are kept for the callers and change nothing
 * there. Only the members the app calls.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        options.cancelListener = cancelListener;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        options.textContentConfirm = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        options.textContentCancel = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        options.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** Whether a change in one column sets the columns after it back to their first entry. */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        options.isRestoreItem = isRestoreItem;
        return this;
    }

    /**
     * In the library the size and colour setters restyle the title, buttons and wheels; here each
     * returns without storing anything.
     */
    public OptionsPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int textSizeTitle) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        return this;
    }

    /**
     * In the library these labels appear beside each wheel's items; here they are dropped.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    /**
     * In the library isDialog(true) centres the picker instead of placing it at the bottom; here
     * it is always an AlertDialog.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
