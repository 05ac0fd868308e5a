/*
 * Checks Astrict's input filters for counts and prices on an EditText, and its rule for hiding the
 * keyboard on a touch.
 */
package com.lorretec.reduce.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class AstrictTest {

    /**
     * Installs the price or count filter on a new edit before setting the text, so the filter runs
     * over that text; returns what the edit then shows.
     */
    private static String typed(boolean price, String text) {
        AppCompatEditText edit = new AppCompatEditText(RuntimeEnvironment.getApplication());
        if (price) Astrict.isBuyPrice(edit); else Astrict.isBuyCount(edit);
        edit.setText(text);
        return String.valueOf(edit.getText());
    }

    @Test
    public void countDropsLeadingZeros() {
        assertEquals("7", typed(false, "007"));
        // A lone zero is kept.
        assertEquals("0", typed(false, "0"));
        assertEquals("10", typed(false, "10"));
    }

    @Test
    public void priceDropsLeadingZerosAndPointAndKeepsTwoDecimals() {
        // A leading point is dropped, leaving the digits; a zero before a point is kept, and a
        // third decimal is cut off.
        assertEquals("5", typed(true, ".5"));
        assertEquals("1.5", typed(true, "01.5"));
        assertEquals("1.23", typed(true, "1.234"));
        assertEquals("0.25", typed(true, "0.25"));
    }

    @Test
    public void inputHidesOnlyForTouchesOutsideAnEditText() {
        AppCompatEditText edit = new AppCompatEditText(RuntimeEnvironment.getApplication());
        // Lays the edit out at 0-100 by 0-50, so a touch at (10, 10) falls inside it and one at
        // (150, 10) outside.
        edit.layout(0, 0, 100, 50);
        long now = SystemClock.uptimeMillis();
        MotionEvent inside = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent outside = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 10, 0);
        assertFalse(Astrict.isShouldHideInput(edit, inside));
        assertTrue(Astrict.isShouldHideInput(edit, outside));
        View plain = new View(RuntimeEnvironment.getApplication());
        plain.layout(0, 0, 100, 50);
        // A view that isn't an EditText never asks to hide input, even for a touch outside it.
        assertFalse(Astrict.isShouldHideInput(plain, outside));
    }
}
