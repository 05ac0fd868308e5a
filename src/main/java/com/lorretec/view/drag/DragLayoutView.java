/*
 * Makes each child inflated into this linear layout draggable. A long press on a child starts a
 * drag that uses the child's own image as the shadow and the child itself as the local state.
 * Every child shares one drag listener, which accepts each drag event by returning true.
 */
package com.lorretec.view.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public class DragLayoutView extends LinearLayoutCompat {

    public DragLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        for (int i = 0; i < getChildCount(); i++) {

            View view = getChildAt(i);

            view.setOnDragListener(dragListener);

            view.setOnLongClickListener(this::startViewDrag);

            String.valueOf(view);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private final OnDragListener dragListener = (view, dragEvent) -> {

        int action = dragEvent.getAction();

        if (action != DragEvent.ACTION_DRAG_STARTED
                && action != DragEvent.ACTION_DRAG_ENDED
                && action != DragEvent.ACTION_DRAG_ENTERED) {

            String.valueOf(view);

        }

        // Returning true for ACTION_DRAG_STARTED is what keeps this child receiving the rest of
        // that drag's events, ACTION_DRAG_ENDED among them.
        return true;

    };

    private boolean startViewDrag(View view) {

        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

        // The long-click listener returns false, so the long press is left unconsumed after the
        // drag starts.
        view.startDragAndDrop(null, shadowBuilder, view, 0);

        return false;

    }

}
