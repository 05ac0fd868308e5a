package com.lorretec.animation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorretec.animation.base.ProgressType;

/**
 * A loading indicator: an open arc that turns while the view is shown. Every {@link ProgressType}
 * is drawn as this arc; the type only names the animation.
 */
public class ProgressView extends AppCompatImageView {
    /** One turn takes this long unless a duration is given. */
    private static final long TURN_MILLIS = 1000L;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawable arc = new ShapeDrawable(new ArcShape(0, 270));
        arc.getPaint().setColor(Color.GRAY);
        setImageDrawable(arc);
        setType(ProgressType.CIRCLE);
    }

    public void setType(ProgressType type) {
        setType(type, 1f);
    }

    /** @param duration the length of one turn, as a multiple of one second */
    public void setType(ProgressType type, float duration) {
        RotateAnimation turn = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration((long) (TURN_MILLIS * duration));
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        startAnimation(turn);
    }
}
