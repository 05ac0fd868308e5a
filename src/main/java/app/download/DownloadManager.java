/*
 * The single shared instance is set up with chained setters, then download() takes a snapshot of
 * the listener and mode, streams the file on a worker thread, and posts each progress step, the
 * completion and any error to the main looper. After completion it starts the package installer
 * through a FileProvider URI. The mode and the listener stay on the instance between downloads.
 */
package app.download;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app update into the app's download folder and opens the installer when done. In
 * background mode the progress also shows as a notification.
 */
public final class DownloadManager {
    /**
     * One instance for the whole process; its settings carry over from one download to the next.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final String CHANNEL = "download";
    /**
     * Bound to the main looper, so every posted callback runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Stays as last set; later downloads get the same mode unless it is set again.
     */
    private boolean backgroundMode;
    /**
     * Must be set before download(): start() is called on it at once, and a null listener throws
     * NullPointerException there.
     */
    private DownloadListener listener;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadManager setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
        return this;
    }

    public DownloadManager setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void download(Activity activity, String url, int smallIcon, int largeIcon) {
        Context context = activity.getApplicationContext();
        // A local copy, so a later setListener does not redirect this download's callbacks.
        DownloadListener listener = this.listener;
        // The notification builder exists only in background mode; every later use checks it for
        // null.
        NotificationCompat.Builder notice = backgroundMode ? notice(context, smallIcon, largeIcon) : null;
        // The file name is the part after the last '/', e.g. ".../files/app.apk" gives "app.apk";
        // an existing file of that name is overwritten.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf('/') + 1));
        // Runs on the caller's thread, before the worker starts, not through the handler.
        listener.start();
        new Thread(() -> {
            // Try-with-resources closes the response on every path; each download uses a fresh
            // OkHttpClient.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx reply becomes an exception, e.g. 404 gives "HTTP 404", so it takes the
                // onError path.
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                ResponseBody body = response.body();
                // contentLength() returns -1 when the length is unknown; progress then stays 0
                // throughout.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Worked in long to avoid overflow: 4096 of 8192 bytes gives 409600 / 8192
                        // = 50.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // One post per buffer read; each lambda captures that iteration's progress
                        // value.
                        main.post(() -> {
                            listener.onProgress(progress);
                            if (notice != null) notify(context, notice.setProgress(100, progress, false));
                        });
                    }
                }
                // Posted only after the streams have closed, so the file is complete before
                // install runs, and after every progress post in the main queue.
                main.post(() -> {
                    // setProgress(0, 0, false) takes the bar off the notification before "100%" is
                    // shown.
                    if (notice != null) notify(context, notice.setProgress(0, 0, false).setContentText("100%"));
                    listener.onComplete();
                    install(context, file);
                });
            } catch (Exception e) {
                // Any failure, including file writes, ends here on the main thread; onComplete and
                // install are then not called.
                main.post(() -> listener.onError(e));
            }
        }, "download").start();
    }

    /**
     * Recreating a channel that already exists with the same id does not replace it, so calling
     * this on each download is harmless.
     */
    private static NotificationCompat.Builder notice(Context context, int smallIcon, int largeIcon) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true);
    }

    private static void notify(Context context, NotificationCompat.Builder notice) {
        // A fixed id of CHANNEL.hashCode(), so each update replaces the same notification.
        context.getSystemService(NotificationManager.class).notify(CHANNEL.hashCode(), notice.build());
    }

    private static void install(Context context, File apk) {
        // The authority must match a FileProvider declared as packageName + ".provider". NEW_TASK
        // is needed to start an activity from the application context, and the read grant lets the
        // installer open the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
