package com.lorretec.reduce.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import navigation.ActivityStarter;

/**
 * Entry point for navigation and delayed work.
 */
public final class This {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private This() {
        super();
    }

    public static This build() {
        return new This();
    }

    /** Runs the task on the main thread after the given number of milliseconds. */
    public static void delay(Runnable runnable, long millis) {
        MAIN.postDelayed(runnable, millis);
    }

    public ActivityStarter activity(Context context, Class<?> target) {
        return new ActivityStarter(context, target, null, false, false);
    }

    public ActivityStarter activity(Context context, Class<?> target, Bundle extras) {
        return new ActivityStarter(context, target, extras, false, false);
    }

    /**
     * @param clearTask true opens the screen as the root of a new task, dropping every screen
     *                  before it (used to go to login on logout and to the main screen on login)
     */
    public ActivityStarter activity(Context context, Class<?> target, boolean clearTask) {
        return new ActivityStarter(context, target, null, clearTask, false);
    }

    /**
     * @param finish true also finishes the calling activity
     */
    public ActivityStarter activity(Context context, Class<?> target, boolean clearTask, boolean finish) {
        return new ActivityStarter(context, target, null, clearTask, finish);
    }
}
