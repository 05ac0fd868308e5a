/*
 * Wraps one inflated layout, exposing its LinearLayoutCompat root together with eight text views
 * and two image views as final fields. Callers either inflate, which builds the tree and then
 * delegates to bind, or call bind on a tree they already hold. Bind checks ten ids in a fixed
 * order and yields a fully populated object or throws, so a caller never sees a partly filled
 * binding. The references are set once and not reassigned.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

/**
 * View binding generated from a layout.
 */
public final class ActivityBakeData2Binding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayoutCompat rootView;

    /**Dry bulb temperature DBT*/
    public final AppCompatTextView deviceDbt;

    /**
     * Image view under device_shack, one of only two image views here; it is non-null once bind
     * returns.
     */
    public final AppCompatImageView deviceShack;

    /**TDB lower limit*/
    public final AppCompatTextView deviceTdbDown;

    /**TDB upper limit*/
    public final AppCompatTextView deviceTdbUp;

    /**TDY*/
    public final AppCompatTextView deviceTdy;

    /**
     * Image view under device_temp, the other image view.
     */
    public final AppCompatImageView deviceTemp;

    /**TWB lower limit*/
    public final AppCompatTextView deviceTwbDown;

    /**TWB upper limit*/
    public final AppCompatTextView deviceTwbUp;

    /**Wet bulb temperature (WBT)*/
    public final AppCompatTextView deviceWbt;

    /**
     * Text view under device_wt, the last id that bind checks, so it is reached only when the
     * other nine were all found.
     */
    public final AppCompatTextView deviceWt;

    /**
     * The arguments are positional and eight of them share the AppCompatTextView type. Swapping
     * two in the call from bind still compiles but wires each field to the wrong view, so the
     * order must match the field list.
     */
    private ActivityBakeData2Binding(
        LinearLayoutCompat rootView,
        AppCompatTextView deviceDbt,
        AppCompatImageView deviceShack,
        AppCompatTextView deviceTdbDown,
        AppCompatTextView deviceTdbUp,
        AppCompatTextView deviceTdy,
        AppCompatImageView deviceTemp,
        AppCompatTextView deviceTwbDown,
        AppCompatTextView deviceTwbUp,
        AppCompatTextView deviceWbt,
        AppCompatTextView deviceWt
    ) {
        this.rootView = rootView;
        this.deviceDbt = deviceDbt;
        this.deviceShack = deviceShack;
        this.deviceTdbDown = deviceTdbDown;
        this.deviceTdbUp = deviceTdbUp;
        this.deviceTdy = deviceTdy;
        this.deviceTemp = deviceTemp;
        this.deviceTwbDown = deviceTwbDown;
        this.deviceTwbUp = deviceTwbUp;
        this.deviceWbt = deviceWbt;
        this.deviceWt = deviceWt;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBakeData2Binding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent, so the root receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBakeData2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand when asked, so the returned
        // binding always wraps the layout's top view. The parent, if given, still supplies layout
        // params, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bake_data2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBakeData2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ten lookups run in sequence, each assigning id before it searches. The first null leaves
        // the block with id still set: if device_tdy is absent, the lookups for device_dbt through
        // device_tdb_up succeed, id becomes R.id.device_tdy, and device_temp onward are skipped.
        missingId: {
            id = R.id.device_dbt;
            AppCompatTextView deviceDbt = ViewBindings.findChildViewById(rootView, id);
            if (deviceDbt == null) {
                break missingId;
            }

            id = R.id.device_shack;
            AppCompatImageView deviceShack = ViewBindings.findChildViewById(rootView, id);
            if (deviceShack == null) {
                break missingId;
            }

            id = R.id.device_tdb_down;
            AppCompatTextView deviceTdbDown = ViewBindings.findChildViewById(rootView, id);
            if (deviceTdbDown == null) {
                break missingId;
            }

            id = R.id.device_tdb_up;
            AppCompatTextView deviceTdbUp = ViewBindings.findChildViewById(rootView, id);
            if (deviceTdbUp == null) {
                break missingId;
            }

            id = R.id.device_tdy;
            AppCompatTextView deviceTdy = ViewBindings.findChildViewById(rootView, id);
            if (deviceTdy == null) {
                break missingId;
            }

            id = R.id.device_temp;
            AppCompatImageView deviceTemp = ViewBindings.findChildViewById(rootView, id);
            if (deviceTemp == null) {
                break missingId;
            }

            id = R.id.device_twb_down;
            AppCompatTextView deviceTwbDown = ViewBindings.findChildViewById(rootView, id);
            if (deviceTwbDown == null) {
                break missingId;
            }

            id = R.id.device_twb_up;
            AppCompatTextView deviceTwbUp = ViewBindings.findChildViewById(rootView, id);
            if (deviceTwbUp == null) {
                break missingId;
            }

            id = R.id.device_wbt;
            AppCompatTextView deviceWbt = ViewBindings.findChildViewById(rootView, id);
            if (deviceWbt == null) {
                break missingId;
            }

            id = R.id.device_wt;
            AppCompatTextView deviceWt = ViewBindings.findChildViewById(rootView, id);
            if (deviceWt == null) {
                break missingId;
            }

            // Runs only if all ten lookups returned views; the cast requires the root passed to
            // bind to be a LinearLayoutCompat.
            return new ActivityBakeData2Binding((LinearLayoutCompat) rootView, deviceDbt,
                deviceShack, deviceTdbDown, deviceTdbUp, deviceTdy, deviceTemp, deviceTwbDown,
                deviceTwbUp, deviceWbt, deviceWt);
        }
        // Only a break lands here, and getResourceName turns the failing id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
