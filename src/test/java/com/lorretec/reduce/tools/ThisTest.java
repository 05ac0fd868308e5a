/*
 * Checks that This.delay posts a task to the main looper that runs no earlier than its delay.
 */
package com.lorretec.reduce.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThisTest {

    @Test
    public void delayRunsOnMainLooperAfterTheDelay() {
        AtomicBoolean ran = new AtomicBoolean();
        This.delay(() -> ran.set(true), 800L);

        // The paused main looper's clock is moved by hand: at 799 ms the task is still queued, and
        // one more millisecond makes it due at exactly 800.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(799));
        assertFalse(ran.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ran.get());
    }
}
