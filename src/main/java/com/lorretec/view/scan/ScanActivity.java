/*
 * Full-screen scanner that decodes barcodes of every type, either from the live camera or from one
 * photo picked in the gallery, and hands the decoded text back to the caller. The camera runs
 * between onStart and onStop, and the scanning view reports back through the delegate methods
 * implemented here. A successful decode vibrates, sets result code 99 with the text under the "QR"
 * extra, and closes the screen. The back key and the return button close it without setting that
 * result.
 */
package com.lorretec.view.scan;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import com.lorretec.view.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Receives scan callbacks from the ZXing view: onScanQRCodeSuccess(String) on a decoded result and
 * onCameraAmbientBrightnessChanged(boolean) on ambient brightness changes.
 */
public final class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    /**
     * Self reference, used where an explicit activity argument is needed inside callbacks and the
     * album builder.
     */
    private final ScanActivity activity = this;

    private ZXingView zxingView;
    private AppCompatImageView returnButton;
    private AppCompatImageView photoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏状态栏
        Window window = getWindow();
        // The full-screen flag is set on the window before super.onCreate runs and before the
        // content view is attached.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Removes the window background so that only the layout's own views draw the screen.
        window.setBackgroundDrawable(null);
        // The optional "ui" extra is a layout resource id. If it is 0 or absent, the default
        // layout is used. Any replacement layout must still contain the zx_view, zx_return and
        // zx_photo views looked up below.
        final int ui = getIntent().getIntExtra("ui", 0);
        if (0 == ui) setContentView(R.layout.activity_scan);
        else setContentView(ui);
        zxingView = findViewById(R.id.zx_view);
        returnButton = findViewById(R.id.zx_return);
        photoButton = findViewById(R.id.zx_photo);
        // Registers this activity for decode and brightness callbacks before onStart starts the
        // camera.
        zxingView.setDelegate(this);
        zxingView.changeToScanQRCodeStyle();
        // Accepts every barcode format; the null second argument passes no custom hint map.
        zxingView.setType(BarcodeType.ALL, null);
        returnButton.setOnClickListener(this::onReturnClick);
        setupPhotoButton();
    }

    @Override
    public void onDestroy() {
        // Releases the scanner view's resources before the activity itself is torn down.
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is routed through the return button, so holding the key does
        // not fire it again. All other keys fall through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            returnButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera starts here and stops in onStop, so it runs only while the screen is visible.
        // It also restarts after the user comes back from the photo album.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        try {
            // Vibration and result setting share one try block, so a failure in either still
            // reaches finish() below.
            vibrate();
            // A null result leaves the caller's result unset, but the screen still closes.
            if (result != null) setResult(99, new Intent().putExtra("QR", result));
        } catch (Exception e) {
            e.getMessage();
        }
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the darkness hint once when the scene turns dark and strips it when light returns.
        // For example, the tip "Scan" becomes "Scan" plus the hint on dark, then returns to "Scan"
        // on bright, because everything from the hint onward is cut off.
        String tipText = zxingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops repeated dark callbacks from turning the flashlight on
            // again or appending the hint twice.
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingView.openFlashlight();
                zxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    private void onReturnClick(final View view) {
        finish();
    }

    private void onPhotoClick(final View view) {
        // Opens the gallery limited to a single photo, with Glide loading the images. The callback
        // decides what happens after the pick.
        EasyPhotos.createAlbum(activity, false, false, GlideEngine.getInstance()).setCleanMenu(true).setPuzzleMenu(false).setCount(1).start(new SelectCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(final ArrayList<Photo> photos, boolean isOriginal) {
                // With a count of one, the list holds just the chosen photo. Its file path is
                // decoded by the scanner view, and the outcome arrives through the same delegate
                // methods as a camera scan.
                zxingView.decodeQRCode(photos.get(0).path);
            }

        });
    }

    private void setupPhotoButton() {
        photoButton.setOnClickListener(view -> {
            onPhotoClick(view);
        });
    }

    /**
     * Short haptic feedback after a scan: a predefined effect on Android 10 and later,
     * a 500 ms vibration before that.
     */
    private void vibrate() {
        final Vibrator vibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        else vibrator.vibrate(500);
    }

}
