/*
 * Binds a ConstraintLayout screen made of four included sub-layouts, a LinearLayoutCompat and an
 * included title bar. For each included view it finds the view by id and immediately binds it with
 * that sub-layout's own binding class, so the whole tree is resolved in a single pass. A failure
 * at any depth ends bind with an exception, and a returned object holds every nested binding fully
 * populated.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

/**
 * View binding generated from a layout.
 */
public final class ActivityBakeDataBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final ConstraintLayout rootView;

    /**
     * A full binding object for the included bake_data1 view rather than the view itself; its
     * children are reached through it.
     */
    public final ActivityBakeData1Binding bakeData1;

    public final ActivityBakeData2Binding bakeData2;

    public final ActivityBakeData3Binding bakeData3;

    public final ActivityBakeData4Binding bakeData4;

    /**
     * The only plain view field here; the others are nested bindings.
     */
    public final LinearLayoutCompat bakeDataLayout;

    /**
     * Binding produced by TitleBarBinding.bind for the view under bake_data_title.
     */
    public final TitleBarBinding bakeDataTitle;

    private ActivityBakeDataBinding(
        ConstraintLayout rootView,
        ActivityBakeData1Binding bakeData1,
        ActivityBakeData2Binding bakeData2,
        ActivityBakeData3Binding bakeData3,
        ActivityBakeData4Binding bakeData4,
        LinearLayoutCompat bakeDataLayout,
        TitleBarBinding bakeDataTitle
    ) {
        this.rootView = rootView;
        this.bakeData1 = bakeData1;
        this.bakeData2 = bakeData2;
        this.bakeData3 = bakeData3;
        this.bakeData4 = bakeData4;
        this.bakeDataLayout = bakeDataLayout;
        this.bakeDataTitle = bakeDataTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBakeDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBakeDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root only when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_bake_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBakeDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked top-down and each nested bind runs right after its lookup. So a defect
        // inside bake_data1's layout surfaces before bake_data2 is even looked up, and the order
        // of steps decides which error a broken layout reports first.
        missingId: {
            id = R.id.bake_data1;
            View bakeData1 = ViewBindings.findChildViewById(rootView, id);
            if (bakeData1 == null) {
                break missingId;
            }
            // Any absent child inside the included layout makes ActivityBakeData1Binding.bind
            // throw its own NullPointerException, naming the inner id. That exception passes
            // straight out of this method, so the label block reports only absent top-level ids.
            // The included root must also be a LinearLayoutCompat for that bind's cast.
            ActivityBakeData1Binding binding_bakeData1 = ActivityBakeData1Binding.bind(bakeData1);

            id = R.id.bake_data2;
            View bakeData2 = ViewBindings.findChildViewById(rootView, id);
            if (bakeData2 == null) {
                break missingId;
            }
            ActivityBakeData2Binding binding_bakeData2 = ActivityBakeData2Binding.bind(bakeData2);

            id = R.id.bake_data3;
            View bakeData3 = ViewBindings.findChildViewById(rootView, id);
            if (bakeData3 == null) {
                break missingId;
            }
            ActivityBakeData3Binding binding_bakeData3 = ActivityBakeData3Binding.bind(bakeData3);

            id = R.id.bake_data4;
            View bakeData4 = ViewBindings.findChildViewById(rootView, id);
            if (bakeData4 == null) {
                break missingId;
            }
            ActivityBakeData4Binding binding_bakeData4 = ActivityBakeData4Binding.bind(bakeData4);

            id = R.id.bake_data_layout;
            LinearLayoutCompat bakeDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataLayout == null) {
                break missingId;
            }

            id = R.id.bake_data_title;
            View bakeDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (bakeDataTitle == null) {
                break missingId;
            }
            // Nothing here catches what TitleBarBinding.bind throws, so any failure in it leaves
            // this method unchanged.
            TitleBarBinding binding_bakeDataTitle = TitleBarBinding.bind(bakeDataTitle);

            // Requires the bound view to be a ConstraintLayout, unlike the sub-layouts, whose
            // roots are LinearLayoutCompat.
            return new ActivityBakeDataBinding((ConstraintLayout) rootView, binding_bakeData1,
                binding_bakeData2, binding_bakeData3, binding_bakeData4, bakeDataLayout,
                binding_bakeDataTitle);
        }
        // Reached only through a break, with id naming the absent top-level view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
