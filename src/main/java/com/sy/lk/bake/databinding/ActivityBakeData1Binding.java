/*
 * Holds one inflated layout's root and five of its child views as final fields, so callers reach
 * them without repeated lookups. The path runs from inflate to bind: inflate builds the view tree
 * and may attach it, and bind resolves each child by id in a fixed order. Bind either returns a
 * complete object or throws on the first absent view, and the fields never change after that.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

/**
 * View binding generated from a layout.
 */
public final class ActivityBakeData1Binding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayoutCompat rootView;

    /**Alarm list*/
    public final RecyclerView bakeDataAlarm;

    /**
     * Text view found under bake_data_et; like every field here it is non-null, because the
     * private constructor is reached only after bind has checked each lookup.
     */
    public final AppCompatTextView bakeDataEt;

    public final LinearLayoutCompat bakeDataEtLayout;

    /**Name*/
    public final AppCompatTextView bakeDataName;

    /**Number*/
    public final AppCompatTextView bakeDataNumber;

    /**
     * Private, so bind is the only entry point; it stores the references without checking them.
     */
    private ActivityBakeData1Binding(
        LinearLayoutCompat rootView,
        RecyclerView bakeDataAlarm,
        AppCompatTextView bakeDataEt,
        LinearLayoutCompat bakeDataEtLayout,
        AppCompatTextView bakeDataName,
        AppCompatTextView bakeDataNumber
    ) {
        this.rootView = rootView;
        this.bakeDataAlarm = bakeDataAlarm;
        this.bakeDataEt = bakeDataEt;
        this.bakeDataEtLayout = bakeDataEtLayout;
        this.bakeDataName = bakeDataName;
        this.bakeDataNumber = bakeDataNumber;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBakeData1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: with no parent, the root gets no parent layout params and
        // is added nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBakeData1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching and then attaches by hand, so root is the
        // layout's own top view and not the parent. Passing true for attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_bake_data1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBakeData1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before it searches, so a null result that breaks out leaves id naming
        // that exact view. For example, a layout lacking bake_data_et stops with id =
        // R.id.bake_data_et, and bake_data_name is never checked.
        missingId: {
            id = R.id.bake_data_alarm;
            RecyclerView bakeDataAlarm = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataAlarm == null) {
                break missingId;
            }

            id = R.id.bake_data_et;
            AppCompatTextView bakeDataEt = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataEt == null) {
                break missingId;
            }

            id = R.id.bake_data_et_layout;
            LinearLayoutCompat bakeDataEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataEtLayout == null) {
                break missingId;
            }

            id = R.id.bake_data_name;
            AppCompatTextView bakeDataName = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataName == null) {
                break missingId;
            }

            id = R.id.bake_data_number;
            AppCompatTextView bakeDataNumber = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataNumber == null) {
                break missingId;
            }

            // The cast needs the bound view itself to be a LinearLayoutCompat, or it throws
            // ClassCastException even when every child was found.
            return new ActivityBakeData1Binding((LinearLayoutCompat) rootView, bakeDataAlarm,
                bakeDataEt, bakeDataEtLayout, bakeDataName, bakeDataNumber);
        }
        // Reached only through a break; getResourceName turns the int id into a package:type/entry
        // name, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
