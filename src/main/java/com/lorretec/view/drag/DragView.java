/*
 * Arranges its children in a grid of two columns and three rows that fills the size this view is
 * given. Each child is measured and laid out at the size of one cell, anchored at the origin, and
 * then moved into its cell by translation. A long press on any child starts a drag with that child
 * as local state. One shared listener tints a child with the code colour while a drag is over it,
 * unless it is the child being dragged, and clears the tint when the drag exits or ends.
 */
package com.lorretec.view.drag;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lorretec.view.R;
import com.huantansheng.easyphotos.ui.widget.PressedImageView;

public class DragView extends ViewGroup {

    /**
     * A single listener instance serves all children and tells them apart by the view that onDrag
     * receives.
     */
    private final DragHighlightListener dragListener = new DragHighlightListener();

    /**
     * Holds the child whose long press began the most recent drag.
     */
    private View draggedView;

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr,
                defStyleRes);

        // Makes the framework ask getChildDrawingOrder for the order in which children are drawn.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        for (int i = 0; i < getChildCount(); i++) {

            View view = getChildAt(i);

            view.setOnLongClickListener(this::startDrag);

            view.setOnDragListener(dragListener);

        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int count = getChildCount();

        int w = getWidth();

        int h = getHeight();

        // Integer division: a width of 1081 gives cells 540 wide, and a height of 1000 gives rows
        // 333 high.
        int cellWidth = w / 2;

        int cellHeight = h / 3;

        for (int i = 0; i < count; i++) {

            View view = getChildAt(i);

            // Child i goes to column i % 2 and row i / 2. Child 3 therefore sits at offset
            // (cellWidth, cellHeight), and a seventh child would fall in a fourth row below the
            // three that fill the height.
            int translationX = cellWidth * (i % 2);

            int translationY = cellHeight * (i / 2);

            // Each child's layout bounds stay at the top-left corner, and only its translation
            // moves it into its cell.
            view.layout(0, 0, cellWidth, cellHeight);

            view.setTranslationX(translationX);

            view.setTranslationY(translationY);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The mode of each spec is ignored and its size is taken as given, so an UNSPECIFIED spec
        // whose size is zero yields zero-sized cells.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        int cellWidth = width / 2;

        int cellHeight = height / 3;

        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);

        int childHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);

        // Every child that is not GONE is measured at exactly one cell, whatever its own layout
        // parameters ask for.
        measureChildren(childWidthSpec, childHeightSpec);

        setMeasuredDimension(width, height);

    }

    private boolean startDrag(View view) {

        draggedView = view;

        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

        view.startDragAndDrop(null, shadowBuilder, view, 0);
        // The dragged view itself is passed as local state to the drag listeners.
        return false;

    }

    private final class DragHighlightListener implements OnDragListener {

        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {

            int action = dragEvent.getAction();

            // ENTERED arrives when the drag point moves into this child's bounds. The dragged
            // child is found by identity against the local state and gets no tint.
            if (action == DragEvent.ACTION_DRAG_ENTERED) {

                if (dragEvent.getLocalState() != view) {

                    Resources resources = DragView.this.getResources();

                    Theme theme = DragView.this.getContext().getTheme();

                    view.setBackgroundColor(resources.getColor(R.color.code, theme));

                }

            } else if (action == DragEvent.ACTION_DRAG_EXITED) {

                // Leaving a child takes its tint off again.
                view.setBackground(null);

            } else if (action == DragEvent.ACTION_DRAG_ENDED) {

                // ENDED reaches every child that accepted STARTED, so all tints are cleared once
                // the drag finishes, including those a drop left in place.
                view.setBackground(null);

                AppCompatImageView imageView = new PressedImageView(DragView.this.getContext());

                imageView.setImageResource(R.mipmap.ic_controller_easy_photos);

                LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(DragView.this.getContext());

                linearLayoutCompat.addView(imageView);

            }

            // Returning true for every action, STARTED included, keeps each child receiving the
            // later events of the same drag.
            return true;

        }

    }

}
