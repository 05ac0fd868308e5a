/*
 * Implements both MediaScannerConnection client callbacks as no-ops, so connection and
 * scan-completion events are accepted and dropped.
 */
package com.lorretec.view.screen.service;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public void onMediaScannerConnected() { }

    @Override
    public void onScanCompleted(String s, Uri uri) { }
}
