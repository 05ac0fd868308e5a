/*
 * Binds one layout's LinearLayoutCompat root and four text views to final fields. Inflate builds
 * the tree and hands it to bind, which finds the four children by id in order and builds the
 * object only if none is absent. On the first absent child it throws, naming that id.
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
public final class ActivityBakeData3Binding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayoutCompat rootView;

    /**PRT*/
    public final AppCompatTextView bakeDataPrt;

    /**Signal*/
    public final AppCompatTextView bakeDataSignal;

    /**Stage No*/
    public final AppCompatTextView bakeDataStageOfNo;

    /**TPET*/
    public final AppCompatTextView bakeDataTpet;

    /**
     * Private, so the only instances come from bind after all four lookups have succeeded.
     */
    private ActivityBakeData3Binding(
        LinearLayoutCompat rootView,
        AppCompatTextView bakeDataPrt,
        AppCompatTextView bakeDataSignal,
        AppCompatTextView bakeDataStageOfNo,
        AppCompatTextView bakeDataTpet
    ) {
        this.rootView = rootView;
        this.bakeDataPrt = bakeDataPrt;
        this.bakeDataSignal = bakeDataSignal;
        this.bakeDataStageOfNo = bakeDataStageOfNo;
        this.bakeDataTpet = bakeDataTpet;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBakeData3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBakeData3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching turned off and adds the root afterwards only when attachToParent
        // is true. The binding therefore wraps the layout's own root, and a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_bake_data3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBakeData3Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id first, so a break leaves id naming the absent view. For example,
        // without bake_data_signal the block exits right after bake_data_prt is found, and the
        // remaining two ids are not checked.
        missingId: {
            id = R.id.bake_data_prt;
            AppCompatTextView bakeDataPrt = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataPrt == null) {
                break missingId;
            }

            id = R.id.bake_data_signal;
            AppCompatTextView bakeDataSignal = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataSignal == null) {
                break missingId;
            }

            id = R.id.bake_data_stage_of_no;
            AppCompatTextView bakeDataStageOfNo = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataStageOfNo == null) {
                break missingId;
            }

            id = R.id.bake_data_tpet;
            AppCompatTextView bakeDataTpet = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataTpet == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not itself a LinearLayoutCompat.
            return new ActivityBakeData3Binding((LinearLayoutCompat) rootView, bakeDataPrt,
                bakeDataSignal, bakeDataStageOfNo, bakeDataTpet);
        }
        // The message uses the resource name rather than the bare int, so it identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
