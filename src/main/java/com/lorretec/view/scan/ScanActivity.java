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

import com.lorretec.view.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Receives scan callbacks from the ZXing view: t(String) on a decoded result and w(boolean) on
 * ambient brightness changes.
 */
public final class ScanActivity extends AppCompatActivity implements QRCodeView.f_2 {

    private final ScanActivity activity = this;

    private ZXingView zxingView;
    private AppCompatImageView returnButton;
    private AppCompatImageView photoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏状态栏
        Window window = getWindow();
        // Fullscreen is requested before super.onCreate so the flag is on the window before any
        // content is attached.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        window.setBackgroundDrawable(null);
        // An "ui" extra of 0 or absent selects the default layout. Any other value is used as a
        // layout resource, which must still contain zx_view, zx_return and zx_photo, since those
        // lookups are used unchecked.
        final int ui = getIntent().getIntExtra("ui", 0);
        if (0 == ui) setContentView(R.layout.activity_scan);
        else setContentView(ui);
        zxingView = findViewById(R.id.zx_view);
        returnButton = findViewById(R.id.zx_return);
        photoButton = findViewById(R.id.zx_photo);
        zxingView.t(this);
        zxingView.c();
        zxingView.J(BarcodeType.ALL, null);
        returnButton.setOnClickListener(this::onReturnClick);
        setupPhotoButton();
    }

    @Override
    public void onDestroy() {
        zxingView.m();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is routed to the return button, so holding the key does not
        // fire it again. Returning true consumes the event.
        if (event.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            returnButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        zxingView.y();
        zxingView.C();
    }

    @Override
    public void onStop() {
        zxingView.D();
        super.onStop();
    }

    @Override
    public void t(String result) {
        // Any exception from vibration or setResult is swallowed, so finish() always runs. A null
        // result leaves the result code at its default.
        try {
            vibrate();
            if (result != null) setResult(99, new Intent().putExtra("QR", result));
        } catch (Exception e) {
            e.getMessage();
        }
        finish();
    }

    @Override
    public void l() {

    }

    @Override
    public void w(boolean isDark) {
        // The darkness tip is appended at most once, because of the contains check. When the light
        // is back it is cut from its first occurrence. Both branches share one string, so they
        // stay matched.
        String tipText = zxingView.f().l();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingView.q();
                zxingView.f().u(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingView.f().u(tipText);
            }
        }
    }

    private void onReturnClick(final View view) {
        finish();
    }

    private void onPhotoClick(final View view) {
        x4.a_2.a(activity, false, false, t1.a_2.e()).e(true).g(false).f(1).k(new y4.a_2() {
            @Override
            public void a() {

            }

            @Override
            public void b(final ArrayList<Photo> photos, boolean isOriginal) {
                // Only the first selected photo is decoded, so the list must hold at least one
                // entry.
                zxingView.d(photos.get(0).g);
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
