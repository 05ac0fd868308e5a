/*
 * Attaches input filters to edit fields and tests touches against a field's bounds. isBuyCount and
 * isBuyPrice each add a TextWatcher that edits the text after every change, dropping a leading
 * zero that comes before another digit; the price filter also drops a leading dot and keeps at
 * most two digits after the first dot. isShouldHideInput reports whether a touch falls outside a
 * view that is an EditText.
 */
package com.lorretec.reduce.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public final class Astrict {

    private Astrict() {
        super();
    }

    public static void isBuyCount(AppCompatEditText appCompatEditText) {
        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Deleting from the Editable here runs the watchers again, so "007" loses one zero
                // per pass, first to "07" and then to "7", while a lone "0" is kept.
                if (text.startsWith("00")||text.startsWith("01")||text.startsWith("02")||text.startsWith("03")||text.startsWith("04")
                 || text.startsWith("05")||text.startsWith("06")||text.startsWith("07")||text.startsWith("08")||text.startsWith("09")){
                    s.delete(0, 1);
                }
            }
        });
    }

    public static void isBuyPrice(AppCompatEditText appCompatEditText) {
        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int index = text.indexOf(".");
                if (text.startsWith(".") || text.startsWith("00")||text.startsWith("01")||text.startsWith("02")||text.startsWith("03")||text.startsWith("04")
                 || text.startsWith("05")||text.startsWith("06")||text.startsWith("07")||text.startsWith("08")||text.startsWith("09")){
                    s.delete(0, 1);
                } else if (index < 0) {
                    //do nothing
                } else if (text.length() - index -1 > 2){
                    // Removes the character just past the second decimal and re-enters the
                    // watcher: pasting "1.2345" gives index 1 and 6-1-1=4, so it becomes "1.235"
                    // and then "1.23".
                    s.delete(index + 3, index + 4);
                }
            }
        });
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside, and the
            // event's x and y must be in the same window coordinates as getLocationInWindow.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
