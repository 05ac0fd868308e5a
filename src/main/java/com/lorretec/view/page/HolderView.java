/*
 * Holds one RecyclerView row and offers shortcuts for working with the views inside it. Views are
 * looked up by id below the row's root view and then cached, so the other helpers share those
 * lookups. A text or image helper called on a view of the wrong kind reports the mismatch through
 * Toasts instead of throwing. A view can also be expanded or collapsed with a height animation
 * whose length follows the view's height.
 */
package com.lorretec.view.page;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Toasts;
import com.bumptech.glide.Glide;

public final class HolderView extends RecyclerView.ViewHolder {

    private final Context context;

    private final View rootView;

    /**
     * Maps each view id to the view already found under rootView, so a found id is searched only
     * once per holder.
     */
    private final SparseArray<View> viewCache;

    private final Convert.Pixel pixel;

    /**
     * Private: instances come only from create or inflate.
     */
    private HolderView(View itemView) {

        super(itemView);

        this.rootView = itemView;

        this.context = itemView.getContext();

        this.viewCache = new SparseArray<>();

        this.pixel = Convert.Pixel.get(context);

    }

    /**
     * Inflates without attaching the row to its parent, because RecyclerView attaches item views
     * itself.
     */
    public static HolderView create(@NonNull ViewGroup parent, int layoutId) {

        return inflate(parent, layoutId, false);

    }

    public static HolderView inflate(@NonNull ViewGroup parent, int layoutId, boolean attachToRoot) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(layoutId, parent, attachToRoot);

        return new HolderView(view);

    }

    /**
     * The result is stored even when it is null. SparseArray.get returns null both for a missing
     * key and for a stored null, so an id that is absent from the layout is searched again on
     * every call. The cast is unchecked, so asking for the wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    public <T extends View> T findView(int id) {

        View cacheView = viewCache.get(id);

        if (cacheView == null) {

            cacheView = rootView.findViewById(id);

            viewCache.put(id, cacheView);

        }

        return (T) cacheView;

    }

    /**
     * Only GONE counts as hidden, so a VISIBLE or an INVISIBLE view is collapsed.
     */
    public void toggleVisibility(int id) {

        View view = findView(id);

        if (view.getVisibility() == View.GONE) {

            ViewAnimator.expand(view);

        } else {

            ViewAnimator.collapse(view);

        }

    }

    /**
     * Any value is passed on to Glide's load. A view that is not an ImageView gets a report
     * instead of an image.
     */
    public <T> void setImage(int id, @NonNull T imgUrl) {

        if (findView(id) instanceof ImageView) {

            ImageView imageView = findView(id);

            Glide.with(context).load(imgUrl).into(imageView);

        } else {

            NoMatchException.triggerNoMatch();

        }

    }

    public HolderView setOnClick(int id, View.OnClickListener onClickListener) {

        findView(id).setOnClickListener(onClickListener);

        return this;

    }

    public HolderView setOnLongClick(int id, View.OnLongClickListener onLongClickListener) {

        findView(id).setOnLongClickListener(onLongClickListener);

        return this;

    }

    /**
     * The data is shown as String.valueOf(data), so null appears as the text "null" and 42 as
     * "42".
     */
    public <T> void setText(int id, T data) {

        if (findView(id) instanceof TextView) {

            TextView tv = findView(id);

            tv.setText(String.valueOf(data));

        } else {

            NoMatchException.triggerNoMatch();

        }

    }

    /**
     * This exception never leaves the class. Its constructor passes the message to Toasts.e, and
     * triggerNoMatch catches the thrown instance and passes that to Toasts.e as well, so one
     * mismatch makes two calls.
     */
    private static final class NoMatchException extends Exception {

        private NoMatchException(String message) {

            Toasts.e(NoMatchException.class.getName(), message);

        }

        public static void triggerNoMatch() {

            try {

                throw new NoMatchException("未匹配到有效对象");

            } catch (Exception e) {

                Toasts.e(NoMatchException.class.getName(), e);

            }

        }

    }

    private static class ViewAnimator {

        private static void collapse(View view) {


            // The starting height is captured once, before any frame changes the layout height.
            final int measuredHeight = view.getMeasuredHeight();
            Animation animation = new Animation() {

                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {

                    // On the last frame only the visibility changes, and the layout height keeps
                    // its last value; expand measures afresh and sets the height again.
                    if (interpolatedTime == 1) {

                        view.setVisibility(View.GONE);

                    } else {

                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                        // For a 300-pixel view at interpolatedTime 0.25, the height is 300 - 75 =
                        // 225.
                        layoutParams.height = measuredHeight - (int) (measuredHeight * interpolatedTime);

                        view.requestLayout();

                    }

                }

                @Override
                public boolean willChangeBounds() {

                    return true;

                }

            };

            animation.setInterpolator(new LinearInterpolator());

            animation.setRepeatMode(Animation.REVERSE);

            // The duration is one millisecond per density-independent pixel, so 300 pixels at
            // density 2.0 gives 150 ms.
            animation.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density));

            animation.cancel();

            animation.reset();

            // Stops any expand or collapse still running on the view, so the new animation starts
            // from its first frame.
            view.clearAnimation();

            view.startAnimation(animation);

        }

        private static void expand(View view) {

            // Measures at the parent's exact width with unbounded height, to learn the full height
            // the view will grow to.
            view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            final int measuredHeight = view.getMeasuredHeight();

            // The view becomes visible at one pixel tall, and the frames then raise its height.
            view.getLayoutParams().height = 1;

            view.setVisibility(View.VISIBLE);

            Animation animation = new Animation() {

                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {

                    // The last frame hands the height back to WRAP_CONTENT, so afterwards the view
                    // follows its content instead of keeping a fixed pixel height.
                    view.getLayoutParams().height = interpolatedTime == 1 ?
                            ViewGroup.LayoutParams.WRAP_CONTENT : (int) (measuredHeight * interpolatedTime);

                    view.requestLayout();

                }

                @Override
                public boolean willChangeBounds() {

                    return true;

                }

            };

            animation.setInterpolator(new LinearInterpolator());

            animation.setRepeatMode(Animation.REVERSE);

            animation.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density));

            animation.cancel();

            animation.reset();

            view.clearAnimation();

            view.startAnimation(animation);

        }

    }

}
