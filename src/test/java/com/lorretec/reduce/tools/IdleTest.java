/*
 * Checks Idle's click guard: a first call to isClick with 0L counts as a click, and a call
 * straight after it is refused.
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
public class IdleTest {

    @Test
    public void secondClickWithinTheWindowIsDropped() {
        assertTrue(Idle.isClick(0L));
        assertFalse(Idle.isClick());
    }
}
