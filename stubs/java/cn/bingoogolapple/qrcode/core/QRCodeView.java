/*
 * Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (not served). A camera is a
 * device this machine does not have: while spotting, the view hands its delegate the text of the
 * system property "bake.scan.text" (when set) as the scanned code. A picked image is decoded by the
 * subclass. Only the members the app calls.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private final Runnable deliverScan = this::deliverScan;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** QR codes are the only style here. */
    public void changeToScanQRCodeStyle() {
    }

    /** There is no camera to open. */
    public void startCamera() {
    }

    /** Starts spotting: the scanned text (the property "bake.scan.text") is handed on once. */
    public void startSpotAndShowRect() {
        removeCallbacks(deliverScan);
        post(deliverScan);
    }

    public void stopCamera() {
        removeCallbacks(deliverScan);
    }

    /** There is no flashlight. */
    public void openFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the image file; the delegate gets its text, or null when none is found. */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        String result = bitmap == null ? null : processBitmapData(bitmap);
        post(() -> {
            if (delegate != null) delegate.onScanQRCodeSuccess(result);
        });
    }

    /** The text of the code in the bitmap, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    private void deliverScan() {
        String text = System.getProperty("bake.scan.text");
        if (text != null && delegate != null) delegate.onScanQRCodeSuccess(text);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
