/*
 * Binds a layout with a LinearLayoutCompat root and two buttons to final fields. Inflate builds
 * the tree and calls bind, which looks up both buttons by id in order and throws on the first one
 * that is absent.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

/**
 * View binding generated from a layout.
 */
public final class ActivityBakeData5Binding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayoutCompat rootView;

    /**Curve setting*/
    public final AppCompatButton bakeCurveSet;

    /**
     * Button under bake_my; it is non-null once bind has returned.
     */
    public final AppCompatButton bakeMy;

    private ActivityBakeData5Binding(
        LinearLayoutCompat rootView,
        AppCompatButton bakeCurveSet,
        AppCompatButton bakeMy
    ) {
        this.rootView = rootView;
        this.bakeCurveSet = bakeCurveSet;
        this.bakeMy = bakeMy;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBakeData5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBakeData5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand only when attachToParent is true; that
        // case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bake_data5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBakeData5Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Id is set before each lookup, so if bake_curve_set is absent the block exits with that
        // id and bake_my is never checked.
        missingId: {
            id = R.id.bake_curve_set;
            AppCompatButton bakeCurveSet = ViewBindings.findChildViewById(rootView, id);
            if (bakeCurveSet == null) {
                break missingId;
            }

            id = R.id.bake_my;
            AppCompatButton bakeMy = ViewBindings.findChildViewById(rootView, id);
            if (bakeMy == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayoutCompat.
            return new ActivityBakeData5Binding((LinearLayoutCompat) rootView, bakeCurveSet, bakeMy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
