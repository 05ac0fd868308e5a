/*
 * Combines a RecyclerView, a page indicator and a progress view inflated from one layout into a
 * paged list. The constructor copies styled attributes into the indicator's fields and sets up the
 * progress animation. setAdapter must run before updatePage, because it links the adapter to the
 * indicator and routes the indicator's page changes to the screen's page listener. updatePage then
 * hands one page of data and the overall total to the adapter. The adapter caches pages by number,
 * shows the current page's rows, selects that page on the indicator and publishes the total.
 */
package com.lorretec.view.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.animation.base.ProgressType;
import com.lorretec.animation.view.ProgressView;
import com.lorretec.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.DisplayUtils;
import util.OnPageChangeListener;

public class PaginationRecycleView<T> extends LinearLayoutCompat {

    private final RecyclerView recyclerView;

    private final PaginationIndicator indicator;

    protected Context context;

    private final ProgressView progressView;

    private OnPageChangeListener pageListener;

    /**
     * Null until setAdapter runs, and updatePage needs it to be set.
     */
    private ListPageAdapter<T> adapter;

    public PaginationRecycleView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    private PaginationRecycleView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        this.context = context;

        // Inflates into this layout with this view as root, and the three views looked up next
        // must exist in that layout.
        View view = ViewGroup.inflate(context, R.layout.layout_recycler, this);

        recyclerView = view.findViewById(R.id.pagination);

        indicator = view.findViewById(R.id.indicator);

        progressView = view.findViewById(R.id.progress);

        int selectedColor = context.getResources().getColor(R.color.irs, context.getTheme());

        int unselectedColor = context.getResources().getColor(R.color.iru, context.getTheme());

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.pagination);

        indicator.selectedColor = array.getColor(R.styleable.pagination_selectedColor, selectedColor);

        indicator.unselectedColor = array.getColor(R.styleable.pagination_unselectedColor, unselectedColor);

        // These integers are read as plain numbers; the indicator treats roundCorner, textWidth,
        // textHeight and textStart as dp.
        indicator.roundCorner = array.getInteger(R.styleable.pagination_roundCorner, 10);

        indicator.textWidth = array.getInteger(R.styleable.pagination_textWidth, 35);

        indicator.textHeight = array.getInteger(R.styleable.pagination_textHeight, 35);

        indicator.textStart = array.getInteger(R.styleable.pagination_textStart, 15);

        indicator.textAlpha = array.getInteger(R.styleable.pagination_textAlpha, 100);

        // Passed to GradientDrawable.setShape, where 0 is RECTANGLE.
        indicator.textShape = array.getInteger(R.styleable.pagination_textShape, 0);

        indicator.rim = array.getInteger(R.styleable.pagination_rim, 5);

        indicator.count = array.getInteger(R.styleable.pagination_count, 7);

        indicator.textSize = array.getDimensionPixelSize(R.styleable.pagination_textSize, DisplayUtils.spToPx(getContext(), 18));

        // A rectSize of 0, whether it is given or is the default, falls back to 30 dp.
        indicator.rectSize = array.getDimensionPixelSize(R.styleable.pagination_rectSize, 0);

        if (indicator.rectSize == 0) {

            indicator.rectSize = DisplayUtils.dpToPx(getContext(), 30);

        }

        int progressColor = array.getColor(R.styleable.pagination_progressColor, unselectedColor);

        // Used as an index into ProgressType.values(), so it must be a valid ordinal or the lookup
        // throws ArrayIndexOutOfBoundsException.
        int progressType = array.getInt(R.styleable.pagination_progressAnimation, 0);

        float duration = array.getFloat(R.styleable.pagination_progressDuration, 0f);

        progressView.setColorFilter(progressColor);

        // A duration of 0 selects the setType overload that takes no duration.
        if (duration == 0f) {

            progressView.setType(ProgressType.values()[progressType]);

        } else {

            progressView.setType(ProgressType.values()[progressType], duration);

        }

        // Recycled only after every attribute has been read, because the array cannot be used
        // afterwards.
        array.recycle();

    }

    public void updatePage(int page, List<T> data, int total) {

        // A total of 0 is sent as 1, because notifyInfo drops 0. An empty result therefore still
        // reaches the indicator as one page with one button.
        if (total == 0) {

            total = 1;

        }

        adapter.setPageItems(page, data, total);

    }

    public void hideProgress() {

        if (progressView != null) {

            progressView.setVisibility(View.GONE);

        }

    }

    public void showProgress() {

        progressView.setVisibility(View.VISIBLE);

    }

    /**
     * Must be called before updatePage. It gives the adapter this view's indicator and sends the
     * indicator's page changes to onPageSelected.
     */
    public void setAdapter(ListPageAdapter<T> adapter, RecyclerView.LayoutManager layoutManager) {

        this.adapter = adapter;

        this.adapter.indicator = indicator;

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);

        // Clears any view animation on the inner list; the setAnimation override below forwards
        // later calls to it too.
        recyclerView.setAnimation(null);

        indicator.setPageChangeListener(this::onPageSelected);

    }

    private void onPageSelected(int page) {

        // A total taken before the screen set its page listener (see PaginationIndicator's
        // onAttachedToWindow) has no page to load yet.
        if (pageListener != null) pageListener.onPageChanged(page);

    }

    public void setPageListener(OnPageChangeListener pageListener) {

        this.pageListener = pageListener;

    }

    /**
     * Animations set on this compound view go to the inner list only, so the indicator and the
     * progress view are not animated.
     */
    @Override
    public void setAnimation(Animation animation) {

        recyclerView.setAnimation(animation);

    }


    public static abstract class ListPageAdapter<T> extends BasePageAdapter<T> {

        /**
         * Set by setAdapter, and setPageItems needs it to be non-null.
         */
        private PaginationIndicator indicator;

        /**
         * Holds each page's data by page number and keeps it after the list moves to another page.
         * A later call for the same page replaces its entry.
         */
        private final Map<Integer, List<T>> pageCache = new ConcurrentHashMap<>();

        /**
         * The rows of the page now shown, rebuilt from the cache on each setPageItems.
         */
        private final List<T> items = new ArrayList<>();

        public ListPageAdapter() {

        }

        @SuppressLint("NotifyDataSetChanged")
        private void setPageItems(int page, List<T> data, int total) {

            try {

                items.clear();

                // A page of 0 or below is stored and shown as page 1.
                int key = page <= 0 ? 1 : page;

                // ConcurrentHashMap rejects null, so null data leaves the page out of the cache and
                // the list empty.
                if (data != null) {

                    pageCache.put(key, data);

                } else {

                    pageCache.remove(key);

                }

                if (pageCache.get(key) != null) {

                    List<T> cachedPage = pageCache.get(key);

                    if (cachedPage != null) {

                        items.addAll(cachedPage);

                    }

                    // The buttons show the page the list was given, so a list started again at
                    // page 1 also shows page 1 as selected.
                    indicator.currentPage = key;

                    indicator.refreshIndicator();

                }

                // The total is reported also for a null page, which leaves the list empty.
                indicator.notifyInfo(total);

                // A full refresh, because both the size and every row may differ from the previous
                // page.
                notifyDataSetChanged();

            } catch (Exception e) {

                Log.getStackTraceString(e);

            }

        }

        @Override
        protected T getItem(int position) {

            return items.get(position);

        }

        @Override
        protected int getItemTotal() {

            return items.isEmpty() ? 0 : items.size();

        }
    }

    /**
     * Adapts a subclass's items to RecyclerView. The subclass supplies the item at each position,
     * the item count, the row layout and the binding, and every row uses that one layout.
     */
    private static abstract class BasePageAdapter<T> extends RecyclerView.Adapter<HolderView> {

        protected Context context;

        @Override
        public void onBindViewHolder(@NonNull HolderView holder, int position) {

            try {

                // An exception from bindItem is caught and logged here, so the rest of the row keeps
                // whatever it showed before.
                bindItem(holder, getItem(position));

            } catch (Exception e) {

                Log.e("PaginationRecycleView", Log.getStackTraceString(e));

            }

        }

        @NonNull
        @Override
        public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Recorded each time a view holder is created, so it stays null until the first row is
            // made.
            context = parent.getContext();

            return HolderView.create(parent, getLayoutId());

        }

        @Override
        public int getItemCount() {

            return getItemTotal();

        }

        protected abstract T getItem(int position);

        protected abstract int getItemTotal();

        protected abstract int getLayoutId();

        protected abstract void bindItem(HolderView holder, T data);

    }


}
