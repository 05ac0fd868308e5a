/*
 * Gives typed access to the dialog_share layout: a title, two clickable texts, an auto-complete
 * input and a RadioGroup with two radio buttons, all under a FrameLayout root. inflate builds the
 * tree and passes its root to bind. bind checks seven IDs in a fixed order and stops at the first
 * one that is absent, reporting it by resource name in a NullPointerException. The radio buttons
 * are found by searching from the root rather than from the group, so a lookup succeeds wherever
 * they sit below the root.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class DialogShareBinding implements ViewBinding {
    /**
     * Same object as dialogFrame; kept separately to back getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView dialogAffirm;

    /**
     * Bound by casting the root, not by an ID lookup, so it is identical to getRoot().
     */
    @NonNull
    public final FrameLayout dialogFrame;

    /**
     * The group that holds the two buttons below; dialogRead and dialogWrite are separate
     * references into it.
     */
    @NonNull
    public final RadioGroup dialogGroup;

    @NonNull
    public final AppCompatAutoCompleteTextView dialogParam;

    @NonNull
    public final AppCompatTextView dialogQuit;

    @NonNull
    public final AppCompatRadioButton dialogRead;

    @NonNull
    public final AppCompatTextView dialogTitle;

    @NonNull
    public final AppCompatRadioButton dialogWrite;

    private DialogShareBinding(@NonNull FrameLayout rootView,
                                @NonNull AppCompatTextView dialogAffirm, @NonNull FrameLayout dialogFrame,
                                @NonNull RadioGroup dialogGroup,
                                @NonNull AppCompatAutoCompleteTextView dialogParam,
                                @NonNull AppCompatTextView dialogQuit,
                                @NonNull AppCompatRadioButton dialogRead,
                                @NonNull AppCompatTextView dialogTitle,
                                @NonNull AppCompatRadioButton dialogWrite) {
        this.rootView = rootView;
        this.dialogAffirm = dialogAffirm;
        this.dialogFrame = dialogFrame;
        this.dialogGroup = dialogGroup;
        this.dialogParam = dialogParam;
        this.dialogQuit = dialogQuit;
        this.dialogRead = dialogRead;
        this.dialogTitle = dialogTitle;
        this.dialogWrite = dialogWrite;
    }

    /**
     * Returns the FrameLayout root that callers pass to a dialog or parent container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so root layout_ attributes are not turned into LayoutParams here.
     */
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
     * inflater always receives false, so adding the view happens only in this method.
     */
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error after the block can name it.
        int id;
        missingId: {
            // dialog_affirm is checked before the root is cast, so a missing affirm view is
            // reported as a NullPointerException even when the root is not a FrameLayout.
            id = R.id.dialog_affirm;
            AppCompatTextView dialogAffirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogAffirm == null) {
                break missingId;
            }

            // The cast sits inside the block after the first lookup. A root of another class that
            // still contains dialog_affirm fails here with ClassCastException.
            FrameLayout dialogFrame = (FrameLayout) rootView;

            id = R.id.dialog_group;
            RadioGroup dialogGroup = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroup == null) {
                break missingId;
            }

            id = R.id.dialog_param;
            AppCompatAutoCompleteTextView dialogParam = ViewBindings.findChildViewById(rootView, id);
            if (dialogParam == null) {
                break missingId;
            }

            id = R.id.dialog_quit;
            AppCompatTextView dialogQuit = ViewBindings.findChildViewById(rootView, id);
            if (dialogQuit == null) {
                break missingId;
            }

            id = R.id.dialog_read;
            AppCompatRadioButton dialogRead = ViewBindings.findChildViewById(rootView, id);
            if (dialogRead == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.dialog_write;
            AppCompatRadioButton dialogWrite = ViewBindings.findChildViewById(rootView, id);
            if (dialogWrite == null) {
                break missingId;
            }

            return new DialogShareBinding((FrameLayout) rootView, dialogAffirm, dialogFrame,
                    dialogGroup, dialogParam, dialogQuit, dialogRead, dialogTitle, dialogWrite);
        }
        // If dialog_quit is absent, the affirm, group and param lookups pass, id holds
        // R.id.dialog_quit, and the read, title and write views are never checked; the message
        // names only dialog_quit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
