/*
 * Base class for web screens built on BaseWebActivity. onCreate lets the parent class set itself
 * up first. It then inflates the binding given as the subclass's generic argument, sets it as
 * content, binds ButterKnife and calls initViews, reporting any exception through Toasts.e. Unlike
 * BaseActivity, it has no initData step, no window settings before creation and no location
 * shutdown. onDestroy unbinds ButterKnife and then requests garbage collection.
 */
package com.sy.lk.bake.base;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorretec.echarts.base.BaseWebActivity;
import com.lorretec.reduce.tools.Toasts;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseWebViewActivity<T extends ViewBinding> extends BaseWebActivity {
    private Unbinder unbinder;
    protected T binding;

    protected abstract void initViews() throws InvalidProtocolBufferException;

    @SuppressWarnings("unchecked")
    private <B extends ViewBinding> B inflateBinding() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            Class<?> clazz = (Class<?>) actualTypeArguments[0];
            Method method = clazz.getMethod("inflate", LayoutInflater.class);
            // The generated inflate is static, so the receiver is null.
            return (B) method.invoke(null, getLayoutInflater());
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
        // The parent web activity's setup runs before this class sets its own content view.
        super.onCreate(savedInstanceState);
        try {
            binding = inflateBinding();
            if (binding != null) {
                setContentView(binding.getRoot());
            }
            // The window background is cleared only after the binding's root view is in place.
            getWindow().setBackgroundDrawable(null);
            unbinder = ButterKnife.bind(this);
            initViews();
        } catch (Exception throwable) {
            Toasts.e(throwable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Views are unbound before the parent class tears the screen down.
        unbinder.unbind();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
