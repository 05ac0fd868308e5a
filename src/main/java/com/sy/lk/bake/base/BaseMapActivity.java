/*
 * Base class for map screens. onCreate inflates the view binding given as the subclass's generic
 * argument, sets it as content and binds ButterKnife. It then passes savedInstanceState to initMap
 * so a map view can restore its state. Exceptions in that sequence are shown through Toasts.e.
 * onDestroy unbinds ButterKnife, stops LocationClientHolder and requests garbage collection.
 */
package com.sy.lk.bake.base;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.dialog.LocationClientHolder;

public abstract class BaseMapActivity<T extends ViewBinding> extends AppCompatActivity {
    private Unbinder unbinder;
    protected T binding;

    protected abstract void initMap(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    private <B extends ViewBinding> B inflateBinding() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            Class<?> clazz = (Class<?>) actualTypeArguments[0];
            Method method = clazz.getMethod("inflate", LayoutInflater.class);
            // inflate is static, so it is invoked with a null receiver.
            return (B) method.invoke(null, getLayoutInflater());
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Must come before super.onCreate and before any content view is set.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white, getTheme()));
        super.onCreate(savedInstanceState);
        try {
            binding = inflateBinding();
            if (binding != null) {
                setContentView(binding.getRoot());
            }
            getWindow().setBackgroundDrawable(null);
            unbinder = ButterKnife.bind(this);
            // Runs last, so the map view from the binding already exists when initMap receives the
            // saved state.
            initMap(savedInstanceState);
        } catch (Exception throwable) {
            Toasts.e(throwable);
        }
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
        // Stopped after super.onDestroy, once the map screen has been torn down.
        LocationClientHolder.stop();
        Runtime.getRuntime().gc();
    }

}
