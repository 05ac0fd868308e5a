/*
 * Checks the Regular patterns for an eleven-digit mobile number and a six-digit code.
 */
package com.lorretec.reduce.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegularTest {

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(Regular.isMobile("13812345678"));
        // Differs from the valid number only in its second digit, 2; the next case differs only by
        // having ten digits.
        assertFalse(Regular.isMobile("12812345678"));
        assertFalse(Regular.isMobile("1381234567"));
    }

    @Test
    public void smsCodeIsSixDigits() {
        assertTrue(Regular.isPostcode("012345"));
        // Five digits and a trailing letter each fail, while the leading zero above counts as a
        // digit.
        assertFalse(Regular.isPostcode("12345"));
        assertFalse(Regular.isPostcode("12345a"));
    }
}
