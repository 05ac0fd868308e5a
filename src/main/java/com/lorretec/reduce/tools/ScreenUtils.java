package com.lorretec.reduce.tools;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
        super();
    }

    /** Height of the display in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
