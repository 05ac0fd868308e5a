package app.http;

import com.lorretec.reduce.tools.Toasts;

/**
 * Reply of a request sent with {@code Rn.sendMapPost}, on the main thread. A lambda gives only
 * onSuccess; a failure is then logged.
 */
public interface ResponseCallback<T> {

    void onSuccess(T response);

    /** The request failed before a reply arrived (no connection, timeout...). */
    default void onFailure(String jsonError) {
        Toasts.e(ResponseCallback.class.getName(), jsonError);
    }
}
