package com.lorretec.reduce.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonElement;

/**
 * Static forms write to the log; an instance shows short toasts with the message set last.
 */
public final class Toasts {

    private static final String TAG = "Toasts";

    private final Context context;
    private String msg = "";

    private Toasts(Context context) {
        this.context = context;
    }

    public static Toasts builder(Context context) {
        return new Toasts(context);
    }

    public static void i(String label, Object value) {
        Log.i(label, String.valueOf(value));
    }

    public static void i(Object value) {
        Log.i(TAG, String.valueOf(value));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, Log.getStackTraceString(throwable));
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }

    /** A JSON string element gives its text without quotes; anything else its string form. */
    public Toasts setMsg(Object msg) {
        if (msg instanceof JsonElement && ((JsonElement) msg).isJsonPrimitive()) {
            this.msg = ((JsonElement) msg).getAsString();
        } else {
            this.msg = String.valueOf(msg);
        }
        return this;
    }

    public void showWarning() {
        show();
    }

    public void showError() {
        show();
    }

    public void showSuccess() {
        show();
    }

    public void showInfo() {
        show();
    }

    /** The exports toast from worker threads; their toasts are shown on the main thread. */
    private void show() {
        String text = msg;
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        else new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
