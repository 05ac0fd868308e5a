/*
 * Shows a centred row of numbered page buttons under a list and tracks which page is selected. A
 * new item total arrives as a property change from the shared Observer and becomes a page count at
 * pageSize items per page. The current page is then clamped to that count, the page listener is
 * told, the buttons are rebuilt and the numbers are bound. At most count buttons are shown, as a
 * window kept around the current page. A button click selects its page, tells the listener and
 * refreshes the window. The style fields are assigned directly by PaginationRecycleView and must
 * be set before the first total arrives.
 */
package com.lorretec.view.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import util.DisplayUtils;
import util.OnPageChangeListener;

public class PaginationIndicator extends FrameLayout {

    /**
     * This page number is 1-based, and the button whose number equals it is drawn in the selected
     * style.
     */
    protected int currentPage = 1;

    /**
     * The number of pages the total fills at pageSize items each; it is recomputed for every new
     * total.
     */
    private int pageCount;

    /**
     * The largest number of buttons shown at once. When there are more pages, the buttons show a
     * sliding window of this size.
     */
    protected int count;

    protected int rim;

    protected int roundCorner;

    protected int textWidth;

    protected int textHeight;

    protected int textSize;

    protected int textStart;

    protected int textAlpha;

    protected int textShape;

    protected int selectedColor;

    protected int unselectedColor;

    protected int rectSize;

    private int total;

    /**
     * Items per page, fixed at 10, so a total of 23 gives three pages.
     */
    private int pageSize = 10;

    private LinearLayoutCompat container;

    private final List<AppCompatTextView> indicatorViews = new ArrayList<>();

    private OnPageChangeListener pageChangeListener;

    private Observer observer;

    public PaginationIndicator(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    private PaginationIndicator(Context context, AttributeSet attrs, int defStyleAttr) {

        this(context, attrs, defStyleAttr, 0);

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private PaginationIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr,
                defStyleRes);

        try {

            container = new LinearLayoutCompat(getContext());

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);

            container.setGravity(Gravity.CENTER);

            layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 10f);

            addView(container, layoutParams);

            // All indicators share the singleton, so a total sent by any one of them reaches them
            // all (each listens while it is in its window).
            this.observer = Observer.getInstance();

        } catch (Exception e) {

            Log.getStackTraceString(e);

        }

    }

    /**
     * Recreates min(count, pageCount) blank buttons, for example 7 for 23 pages and 3 for 3 pages.
     * Their numbers and styles come from refreshIndicator, which must run after this.
     */
    private void rebuildIndicators() {

        if (!indicatorViews.isEmpty()) {

            indicatorViews.clear();

        }

        if (container != null) {

            container.removeAllViews();

        }

        int counter = Math.min(count, pageCount);

        for (int i = 0; i < counter; i++) {

            AppCompatTextView tvIndicator = new AppCompatTextView(getContext());

            // Width and height are given in dp and converted here, while textSize is already in
            // pixels.
            tvIndicator.setWidth(DisplayUtils.dpToPx(getContext(), textWidth));

            tvIndicator.setHeight(DisplayUtils.dpToPx(getContext(), textHeight));

            tvIndicator.setGravity(Gravity.CENTER);

            tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            container.addView(tvIndicator);

            // The handler reads the page from the button's current text, so a button still works
            // after the window shifts its number.
            tvIndicator.setOnClickListener(view -> onIndicatorClick(tvIndicator, view));

            indicatorViews.add(tvIndicator);

        }

    }

    /**
     * Kept in a field so that onDetachedFromWindow removes the same listener instance that
     * onAttachedToWindow added.
     */
    private final PropertyChangeListener infoListener = this::onInfoChanged;

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();

        observer.addListener(infoListener);

        // A total sent before this indicator registered is taken as if its event had come.
        if (observer.getInfo() != null) {

            onInfoChanged(new PropertyChangeEvent(observer, "info", null, observer.getInfo()));

        }

    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        // A list whose screen is gone no longer answers other lists' totals with its own reloads.
        observer.removeListener(infoListener);

    }

    private void onIndicatorClick(AppCompatTextView tvIndicator, View view) {

        // Parses back the label that bindRange set.
        int page = Integer.parseInt(tvIndicator.getText().toString().trim());

        if (page == currentPage) {

            return;

        }

        currentPage = page;

        if (pageChangeListener != null) {

            pageChangeListener.onPageChanged(page);

        }

        refreshIndicator();

    }

    private void onInfoChanged(PropertyChangeEvent propertyChangeEvent) {

        // The value arrives as text, because notifyInfo sends String.valueOf(total), so it is
        // parsed back to an int.
        total = Integer.parseInt(String.valueOf(propertyChangeEvent.getNewValue()));

        updatePages();

    }

    private void updatePages() {

        try {

            // Ceiling division: a total of 23 gives 2 + 1 = 3 pages, and a total of 20 gives
            // exactly 2. A total of 0 gives 0 pages, and the check below then sets the current
            // page to 0.
            pageCount = total % pageSize > 0 ? total / pageSize + 1 : total / pageSize;

            // A total that no longer reaches the current page moves it to the last page.
            if (currentPage > pageCount) {

                currentPage = pageCount;

            }

            // The listener hears the current page, clamped if needed, on every new total, not only
            // when the page changes.
            if (pageChangeListener != null) {

                pageChangeListener.onPageChanged(currentPage);

            }

            rebuildIndicators();

            refreshIndicator();

        } catch (Exception e) {

            Log.e("PaginationIndicator", Log.getStackTraceString(e));

        }

    }

    /**
     * Both styles draw a transparent shape with a stroke rim pixels wide. Only the stroke colour
     * differs between them, and the alpha is on a 0 to 255 scale.
     */
    private void applySelectedStyle(AppCompatTextView tvIndicator) {

        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(textShape);

        drawable.setColor(Color.TRANSPARENT);

        drawable.setStroke(rim, selectedColor);

        drawable.setCornerRadius(DisplayUtils.dpToPx(getContext(), roundCorner));

        drawable.setAlpha(textAlpha);

        tvIndicator.setBackground(drawable);

    }

    private void applyUnselectedStyle(AppCompatTextView tvIndicator) {

        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(textShape);

        drawable.setColor(Color.TRANSPARENT);

        drawable.setStroke(rim, unselectedColor);

        drawable.setCornerRadius(DisplayUtils.dpToPx(getContext(), roundCorner));

        drawable.setAlpha(textAlpha);

        tvIndicator.setBackground(drawable);

    }

    @SuppressLint("SetTextI18n")
    private void bindRange(int start, int end) {

        // Both ends are inclusive: pages 4 to 10 bind seven buttons, and button i shows page start
        // + i.
        int counter = (end - start) + 1;

        for (int i = 0; i < counter; i++) {

            AppCompatTextView tvIndicator = indicatorViews.get(i);

            int page = start + i;

            tvIndicator.setText(String.valueOf(page));

            if (page == currentPage) {

                tvIndicator.setSelected(true);

                tvIndicator.setTextColor(selectedColor);

                applySelectedStyle(tvIndicator);

            } else {

                tvIndicator.setSelected(false);

                tvIndicator.setTextColor(unselectedColor);

                applyUnselectedStyle(tvIndicator);

            }

            LinearLayoutCompat.LayoutParams layoutParams = ((LinearLayoutCompat.LayoutParams) tvIndicator.getLayoutParams());

            // The first button gets no start margin, so textStart only spaces the gaps between
            // buttons.
            if (i > 0 && i < indicatorViews.size()) {

                layoutParams.setMarginStart(DisplayUtils.dpToPx(getContext(), textStart));

            }

        }

    }

    // Keeps the visible range of page numbers centred on the current page where possible.
    void refreshIndicator() {

        // With no items, all buttons are removed from the row and no range is bound.
        if (total == 0) {

            container.removeAllViews();

            return;

        }

        int start = 1;

        int end;

        // Example with count 7 and 20 pages. Current 10 gives half 3 and pages 7 to 13. Current 2
        // gives start -1 and end 5, which moves to end 5 + 1 + 1 = 7 with start 1. Current 19
        // gives 16 to 22, which moves to start 16 - 2 = 14 with end 20.
        if (pageCount > count) {

            int half = count / 2;

            start = currentPage - half;

            end = start + count - 1;

            if (start <= 0) {

                end = end + Math.abs(start) + 1;

                start = 1;

            } else if (end > pageCount) {

                start = start - Math.abs(pageCount - end);

                end = pageCount;

            }

        } else {

            // All pages fit, so there is one button per page starting from 1; rebuildIndicators
            // made exactly pageCount of them.
            end = indicatorViews.size();

        }

        bindRange(start, end);

    }

    protected void setPageChangeListener(OnPageChangeListener listener) {

        this.pageChangeListener = listener;

    }

    /**
     * A zero total is not published, so the indicators keep their last total. Any other total goes
     * to the shared observer, whose listeners include this indicator's onInfoChanged while it is
     * attached.
     */
    protected void notifyInfo(int total) {

        if (total == 0) {

            return;

        }

        observer.setInfo(String.valueOf(total));

    }

}
