/*
 * Holds typed references to the views of the dialog_screen layout: two auto-complete inputs, a
 * query text and two image buttons under a FrameLayout root. Both inflate overloads build the view
 * tree and pass its root to bind. bind casts the root, then looks up each child by ID in a fixed
 * order and builds the instance only when all five are found. The first absent ID ends the lookups
 * and is reported by its resource name in a NullPointerException, so a caller gets either a fully
 * populated binding or an exception.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class DialogScreenBinding implements ViewBinding {
    /**
     * Root of the inflated tree; the same object is also exposed as dialogFrame.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up by ID: bind takes it from the root itself by cast, so it is the same
     * FrameLayout that getRoot returns.
     */
    @NonNull
    public final FrameLayout dialogFrame;

    @NonNull
    public final AppCompatAutoCompleteTextView dialogName;

    @NonNull
    public final AppCompatAutoCompleteTextView dialogParam;

    @NonNull
    public final AppCompatTextView dialogQuery;

    @NonNull
    public final AppCompatImageButton timeEnd;

    @NonNull
    public final AppCompatImageButton timeStart;

    private DialogScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogFrame,
                                 @NonNull AppCompatAutoCompleteTextView dialogName,
                                 @NonNull AppCompatAutoCompleteTextView dialogParam,
                                 @NonNull AppCompatTextView dialogQuery, @NonNull AppCompatImageButton timeEnd,
                                 @NonNull AppCompatImageButton timeStart) {
        this.rootView = rootView;
        this.dialogFrame = dialogFrame;
        this.dialogName = dialogName;
        this.dialogParam = dialogParam;
        this.dialogQuery = dialogQuery;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
    }

    /**
     * Lets callers hand the whole layout to a container, for example
     * setContentView(binding.getRoot()) on a dialog.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no parent to turn them into
     * LayoutParams until some container adds the view.
     */
    @NonNull
    public static DialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
     * inflater always gets false, so a non-null parent only supplies LayoutParams and the adding
     * happens here.
     */
    @NonNull
    public static DialogScreenBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScreenBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child ID is present.
        FrameLayout dialogFrame = (FrameLayout) rootView;

        // Holds the ID of the lookup in progress; after a break it still names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.dialog_name;
            // The result is cast to the declared type, so a view with this ID but of another class
            // throws ClassCastException rather than giving null.
            AppCompatAutoCompleteTextView dialogName = ViewBindings.findChildViewById(rootView, id);
            if (dialogName == null) {
                break missingId;
            }

            id = R.id.dialog_param;
            AppCompatAutoCompleteTextView dialogParam = ViewBindings.findChildViewById(rootView, id);
            if (dialogParam == null) {
                break missingId;
            }

            id = R.id.dialog_query;
            AppCompatTextView dialogQuery = ViewBindings.findChildViewById(rootView, id);
            if (dialogQuery == null) {
                break missingId;
            }

            id = R.id.time_end;
            AppCompatImageButton timeEnd = ViewBindings.findChildViewById(rootView, id);
            if (timeEnd == null) {
                break missingId;
            }

            id = R.id.time_start;
            AppCompatImageButton timeStart = ViewBindings.findChildViewById(rootView, id);
            if (timeStart == null) {
                break missingId;
            }

            return new DialogScreenBinding((FrameLayout) rootView, dialogFrame, dialogName, dialogParam,
                    dialogQuery, timeEnd, timeStart);
        }
        // Reached only through a break. If dialog_param is absent, dialog_name has already passed
        // and id still holds R.id.dialog_param, so the message ends with its name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
