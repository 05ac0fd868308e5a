/*
 * Throttles repeated actions through one shared timestamp: each isClick call returns true only
 * when at least the gap (800 ms by default) has passed since the previous call, and always records
 * the current time.
 */
package com.lorretec.reduce.tools;

public final class Idle {

    private static long lastClickTime;

    public static boolean isClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime >= 800) {
            isClick = true;
        } else {
            isClick = false;
        }
        // This is updated even on rejected calls, so taps every 500 ms keep returning false after
        // the first one.
        lastClickTime = currentTime;
        return isClick;
    }

    public static boolean isClick(long time) {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime >= time) {
            isClick = true;
        } else {
            isClick = false;
        }
        lastClickTime = currentTime;
        return isClick;
    }

}
