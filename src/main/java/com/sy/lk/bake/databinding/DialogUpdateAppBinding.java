/*
 * Wraps the dialog_update_app layout: a ConstraintLayout root holding three text views and a
 * ProgressBar. Both inflate overloads end in bind. bind casts the root, then checks four child IDs
 * in order and stops at the first missing one. It throws a NullPointerException naming that ID, or
 * returns a binding with every field set.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class DialogUpdateAppBinding implements ViewBinding {
    /**
     * Same object as dialogFrameUpdate; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from the root by cast, not found by ID.
     */
    @NonNull
    public final ConstraintLayout dialogFrameUpdate;

    @NonNull
    public final AppCompatTextView updateAppHide;

    @NonNull
    public final AppCompatTextView updateAppMsg;

    /**
     * A plain ProgressBar rather than an AppCompat widget, so it is looked up and stored with that
     * type.
     */
    @NonNull
    public final ProgressBar updateAppPb;

    @NonNull
    public final AppCompatTextView updateAppPbv;

    private DialogUpdateAppBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout dialogFrameUpdate,
                                    @NonNull AppCompatTextView updateAppHide,
                                    @NonNull AppCompatTextView updateAppMsg,
                                    @NonNull ProgressBar updateAppPb,
                                    @NonNull AppCompatTextView updateAppPbv) {
        this.rootView = rootView;
        this.dialogFrameUpdate = dialogFrameUpdate;
        this.updateAppHide = updateAppHide;
        this.updateAppMsg = updateAppMsg;
        this.updateAppPb = updateAppPb;
        this.updateAppPbv = updateAppPbv;
    }

    /**
     * Returns the ConstraintLayout root for use as a dialog's content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until a container
     * adds it.
     */
    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent; with a null parent, addView throws a
     * NullPointerException.
     */
    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateAppBinding bind(@NonNull View rootView) {
        // Casting first means a root of any other class fails with ClassCastException before a
        // single child is checked.
        ConstraintLayout dialogFrameUpdate = (ConstraintLayout) rootView;

        // ID of the current lookup, read after a break to name the missing view.
        int id;
        missingId: {
            id = R.id.update_app_hide;
            // A view with this ID but of another class throws ClassCastException on assignment
            // instead of returning null.
            AppCompatTextView updateAppHide = ViewBindings.findChildViewById(rootView, id);
            if (updateAppHide == null) {
                break missingId;
            }

            id = R.id.update_app_msg;
            AppCompatTextView updateAppMsg = ViewBindings.findChildViewById(rootView, id);
            if (updateAppMsg == null) {
                break missingId;
            }

            id = R.id.update_app_pb;
            ProgressBar updateAppPb = ViewBindings.findChildViewById(rootView, id);
            if (updateAppPb == null) {
                break missingId;
            }

            id = R.id.update_app_pbv;
            AppCompatTextView updateAppPbv = ViewBindings.findChildViewById(rootView, id);
            if (updateAppPbv == null) {
                break missingId;
            }

            return new DialogUpdateAppBinding((ConstraintLayout) rootView, dialogFrameUpdate,
                    updateAppHide, updateAppMsg, updateAppPb, updateAppPbv);
        }
        // If update_app_pb is missing, the hide and msg lookups have passed and id holds
        // R.id.update_app_pb, so that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
