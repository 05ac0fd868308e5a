package com.lorretec.animation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text line of a loading or countdown dialog. */
public class ProgressTextView extends AppCompatTextView {
    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateText(String text) {
        setText(text);
    }
}
