/*
 * Checks DragView's grid layout and drag tint on plain child Views. Children are added and
 * onFinishInflate is called by hand, as nothing is inflated here, and each child's place in the
 * grid is read from its translation rather than its layout offsets.
 */
package com.lorretec.view.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.DragEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class DragViewTest {

    @Test
    public void childrenFillATwoByThreeGridAndDragOnLongPress() {
        Application app = RuntimeEnvironment.getApplication();
        DragView grid = new DragView(app, null);
        for (int i = 0; i < 4; i++) grid.addView(new View(app));
        // Called by hand because no inflation happens; the long-click and tint checks come after
        // it.
        grid.onFinishInflate();
        // Width is exact at 1080 and height at most 1920; with two columns and three rows each
        // cell is 1080 / 2 = 540 by 1920 / 3 = 640.
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);

        View child = grid.getChildAt(3);
        assertEquals(1920, grid.getMeasuredHeight());
        assertEquals(540, child.getMeasuredWidth());
        assertEquals(640, child.getHeight());
        // Child 3 is in column 3 % 2 = 1 and row 3 / 2 = 1, so it is shifted 540 right and 640
        // down, while child 0 stays at 0.
        assertEquals(540f, child.getTranslationX(), 0f);
        assertEquals(640f, child.getTranslationY(), 0f);
        assertEquals(0f, grid.getChildAt(0).getTranslationY(), 0f);
        assertTrue(child.isLongClickable());
    }

    @Test
    public void aChildIsTintedOnlyWhileADragIsOverIt() {
        Application app = RuntimeEnvironment.getApplication();
        DragView grid = new DragView(app, null);
        for (int i = 0; i < 2; i++) grid.addView(new View(app));
        grid.onFinishInflate();
        View over = grid.getChildAt(1);
        for (int action : new int[] {DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_EXITED,
                DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_ENDED}) {
            // Each event carries child 0 as the dragged view and goes to child 1; only ENTERED
            // leaves a background, and EXITED and ENDED clear it.
            over.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(grid.getChildAt(0)).build());
            if (action == DragEvent.ACTION_DRAG_ENTERED) assertNotNull(over.getBackground());
            else assertNull(over.getBackground());
        }
    }
}
