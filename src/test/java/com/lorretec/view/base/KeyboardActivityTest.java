/*
 * Drives KeyboardActivity's global-layout handling in a built activity and records what its
 * keyboard listener hears. The listener is set between start and resume, startup layout passes are
 * drained and forgotten, and layout passes are then dispatched by hand while the display height is
 * changed to fake a keyboard.
 */
package com.lorretec.view.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class KeyboardActivityTest {

    /**
     * Adds nothing, so what the test hears comes from KeyboardActivity itself.
     */
    public static class Screen extends KeyboardActivity {
    }

    @Test
    public void layoutPassesReachTheListenerHandedIn() {
        List<String> heard = new ArrayList<>();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).create().start();
        controller.get().setKeyboardListener(new KeyboardActivity.KeyboardListener() {
            @Override
            public void onKeyboardShown(Rect rect) {
                heard.add("shown " + rect.bottom);
            }

            @Override
            public void onKeyboardHidden() {
                heard.add("hidden");
            }
        });
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Drops whatever the startup passes reported, so only the hand-dispatched passes below are
        // checked.
        heard.clear();
        ViewTreeObserver observer = controller.get().getWindow().getDecorView().getViewTreeObserver();
        // With the real display height this pass reports hidden, the first entry expected below.
        observer.dispatchOnGlobalLayout();
        // Taken off for the callback, the listener is back 100 ms later; a frame ending above the
        // screen's bottom reads as a keyboard.
        Rect frame = new Rect();
        controller.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Puts the screen's bottom 300 px below the visible frame's bottom, so later passes see a
        // frame ending above the screen.
        controller.get().getResources().getDisplayMetrics().heightPixels = frame.bottom + 300;
        observer.dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        observer.dispatchOnGlobalLayout();
        // Only two entries: the pass dispatched inside the 100 ms gap adds nothing.
        assertEquals(List.of("hidden", "shown " + frame.bottom), heard);
    }
}
