/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (not served): what
 * the builders collect for the picker views. Only what the stand-in pickers use.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;
    public boolean cancelable = true;
    public boolean isRestoreItem;
    /** Shown fields of a time picker: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
