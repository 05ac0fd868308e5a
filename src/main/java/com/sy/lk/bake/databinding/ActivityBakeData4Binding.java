/*
 * Holds one layout's LinearLayoutCompat root and six text views as final fields, resolved once so
 * callers read them directly. Inflate creates the view tree and always finishes in bind, which
 * checks six ids in a fixed order. The result is either a binding with every field non-null or a
 * NullPointerException that names the first id that could not be found.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

/**
 * View binding generated from a layout.
 */
public final class ActivityBakeData4Binding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayoutCompat rootView;

    /**Cold air door*/
    public final AppCompatTextView bakeColdWindDoor;

    /**Combustion fan*/
    public final AppCompatTextView bakeCombustionFan;

    /**Curve*/
    public final AppCompatTextView bakeCurve;

    /**Fire gear*/
    public final AppCompatTextView bakeFireGear;

    /**Mains input*/
    public final AppCompatTextView bakeMainsInput;

    /**Wind speed*/
    public final AppCompatTextView bakeWindSpeed;

    /**
     * All six view arguments share one type and are matched by position, so their order in the
     * call from bind must follow the field order or the fields point at the wrong views.
     */
    private ActivityBakeData4Binding(
        LinearLayoutCompat rootView,
        AppCompatTextView bakeColdWindDoor,
        AppCompatTextView bakeCombustionFan,
        AppCompatTextView bakeCurve,
        AppCompatTextView bakeFireGear,
        AppCompatTextView bakeMainsInput,
        AppCompatTextView bakeWindSpeed
    ) {
        this.rootView = rootView;
        this.bakeColdWindDoor = bakeColdWindDoor;
        this.bakeCombustionFan = bakeCombustionFan;
        this.bakeCurve = bakeCurve;
        this.bakeFireGear = bakeFireGear;
        this.bakeMainsInput = bakeMainsInput;
        this.bakeWindSpeed = bakeWindSpeed;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBakeData4Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, which leaves the root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBakeData4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only on request, so the returned
        // binding wraps the layout's top view. A true attachToParent with a null parent cannot be
        // added.
        View root = inflater.inflate(R.layout.activity_bake_data4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBakeData4Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in this order, each stored in id before its lookup. For example, if
        // bake_fire_gear is absent, the first three lookups succeed, id holds R.id.bake_fire_gear,
        // and the block exits before bake_mains_input and bake_wind_speed are checked.
        missingId: {
            id = R.id.bake_cold_wind_door;
            AppCompatTextView bakeColdWindDoor = ViewBindings.findChildViewById(rootView, id);
            if (bakeColdWindDoor == null) {
                break missingId;
            }

            id = R.id.bake_combustion_fan;
            AppCompatTextView bakeCombustionFan = ViewBindings.findChildViewById(rootView, id);
            if (bakeCombustionFan == null) {
                break missingId;
            }

            id = R.id.bake_curve;
            AppCompatTextView bakeCurve = ViewBindings.findChildViewById(rootView, id);
            if (bakeCurve == null) {
                break missingId;
            }

            id = R.id.bake_fire_gear;
            AppCompatTextView bakeFireGear = ViewBindings.findChildViewById(rootView, id);
            if (bakeFireGear == null) {
                break missingId;
            }

            id = R.id.bake_mains_input;
            AppCompatTextView bakeMainsInput = ViewBindings.findChildViewById(rootView, id);
            if (bakeMainsInput == null) {
                break missingId;
            }

            id = R.id.bake_wind_speed;
            AppCompatTextView bakeWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (bakeWindSpeed == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the cast needs the bound view to
            // be a LinearLayoutCompat.
            return new ActivityBakeData4Binding((LinearLayoutCompat) rootView, bakeColdWindDoor,
                bakeCombustionFan, bakeCurve, bakeFireGear, bakeMainsInput, bakeWindSpeed);
        }
        // Only a break reaches this point; the resource name makes the exception message name the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
