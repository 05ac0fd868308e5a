/*
 * Base class for screens that use a view binding. onCreate inflates the binding class given as the
 * subclass's generic argument, makes it the content view, binds ButterKnife and calls initViews.
 * onPostCreate later calls initData, so views exist before data is loaded. Exceptions from either
 * hook are shown through Toasts.e instead of being thrown. Each touch hides the soft keyboard, and
 * onDestroy unbinds ButterKnife and stops the shared LocationClientHolder.
 */
package com.sy.lk.bake.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorretec.reduce.tools.Toasts;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sy.lk.bake.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.dialog.LocationClientHolder;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    private Unbinder unbinder;
    protected T binding;

    protected abstract void initViews() throws InvalidProtocolBufferException;

    protected abstract void initData() throws InvalidProtocolBufferException;

    @SuppressWarnings("unchecked")
    private <B extends ViewBinding> B inflateBinding() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only the direct generic superclass is read. A concrete activity must extend
        // BaseActivity<XBinding> itself; going through a non-generic intermediate class yields a
        // plain Class, this method returns null, and no content view is set.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            // If the argument is a type variable rather than a class, this cast throws
            // ClassCastException, which onCreate catches and reports.
            Class<?> clazz = (Class<?>) actualTypeArguments[0];
            Method method = clazz.getMethod("inflate", LayoutInflater.class);
            // A generated binding's inflate(LayoutInflater) is static, so the receiver passed to
            // invoke is ignored.
            return (B) method.invoke(this, getLayoutInflater());
        }
        return null;
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏

                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window format and the left-icon feature are set before super.onCreate and before any
        // content view, because requestWindowFeature must come before content is added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white, getTheme()));
        super.onCreate(savedInstanceState);
        try {
            binding = inflateBinding();
            if (binding != null) {
                setContentView(binding.getRoot());
            }
            // The window background is cleared only after the binding's root view covers the
            // window.
            getWindow().setBackgroundDrawable(null);
            // ButterKnife is bound after setContentView so that annotated views can be found. This
            // is also where unbinder is set for onDestroy.
            unbinder = ButterKnife.bind(this);
            initViews();
        } catch (Exception throwable) {
            // Any failure in inflation, binding or initViews is reported here. The activity stays
            // open with whatever content was set before the failure.
            Toasts.e(throwable);
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
        // The decor root view's window token is used, so the keyboard is hidden whichever view has
        // focus.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        onUserInteraction();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event of every kind, before normal dispatch to the views.
        hideKeyboard();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // LocationClientHolder is stopped whenever any subclass is destroyed, not only screens
        // that used location. unbinder is null when onCreate failed before ButterKnife bound.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
        LocationClientHolder.stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onOptionsMenuClosed(@NonNull Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // initData runs here because onPostCreate comes after onCreate, onStart and state
            // restoration. By then initViews has finished.
            initData();
        } catch (Exception throwable) {
            Toasts.e(throwable);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onTopResumedActivityChanged(boolean isTopResumed) {
        super.onTopResumedActivityChanged(isTopResumed);
    }

    @Override
    public void onTrimMemory(int level) {
        // A garbage collection is requested for every trim level before the framework handles the
        // callback.
        Runtime.getRuntime().gc();
        super.onTrimMemory(level);
    }
}
