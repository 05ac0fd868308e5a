/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.ui.widget.PressedImageView (not served): an
 * image view that shrinks a little while pressed.
 */
package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PressedImageView extends AppCompatImageView {

    public PressedImageView(Context context) {
        super(context);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.95f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
