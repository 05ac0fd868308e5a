package com.lorretec.http.use;

import com.google.gson.Gson;

import java.util.Map;

import app.http.ResponseCallback;
import net.jalvovia.AsyncRequestSender;
import net.jalvovia.StringCallback;

/**
 * Sends the app's requests: a form POST of the map, the reply read into the type asked for and
 * handed to the callback on the main thread.
 */
public final class Rn {

    private static final Gson GSON = new Gson();
    private static AsyncRequestSender sender;

    private Rn() {
        super();
    }

    /** The reply is parsed with Gson into type; a String type gets the raw body. */
    public static <T> void sendMapPost(String url, Map<String, ?> params, Class<T> type, ResponseCallback<T> callback) {
        sender().post(url, params, 0, new StringCallback() {
            @Override
            public void onSuccess(String msg) {
                callback.onSuccess(type == String.class ? type.cast(msg) : GSON.fromJson(msg, type));
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /** The raw reply body. */
    public static void sendMapPost(String url, Map<String, ?> params, ResponseCallback<String> callback) {
        sendMapPost(url, params, String.class, callback);
    }

    private static synchronized AsyncRequestSender sender() {
        if (sender == null) sender = new AsyncRequestSender();
        return sender;
    }
}
