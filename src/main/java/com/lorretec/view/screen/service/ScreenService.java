/*
 * Holds a media projection, a media recorder and a work-stealing executor for a bound service, and
 * releases all of them in releaseResources, which onDestroy calls. Binding returns a fresh
 * LocalBinder that exposes no methods of its own.
 */
package com.lorretec.view.screen.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 录屏服务后台运行
 */

public class ScreenService extends Service {

    private MediaProjection projection;
    private MediaRecorder recorder;
    private final ExecutorService executor = Executors.newWorkStealingPool();

    /**
     * Stops the projection before releasing the recorder, shuts the executor down only if it is
     * still running, then leaves the foreground state and removes its notification. An exception
     * at any step skips the steps after it.
     */
    public void releaseResources() {
        try {
            if (projection != null) {
                projection.stop();
            }
            if (recorder != null) {
                recorder.release();
            }
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
            stopForeground(true);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        releaseResources();
    }

    /**
     * 绑定api{@link ScreenService#onBind(Intent)}
     */
    public final class LocalBinder extends Binder {
        /**
         * The private constructor leaves onBind as the only place binders are created.
         */
        private LocalBinder() { }
    }

}
