/*
 * Holds a form layout with a ConstraintLayout root: five auto-complete text inputs, three text
 * views, one LinearLayoutCompat and an included title bar. Inflate builds the tree and calls bind,
 * which looks up ten ids in a fixed order and binds the title bar's view with its own binding
 * class. A returned object has every field set. Otherwise bind throws a NullPointerException
 * naming the first absent top-level id, or lets an exception from the nested bind pass out.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

/**
 * View binding generated from a layout.
 */
public final class ActivityBakeRedactBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final ConstraintLayout rootView;

    /**
     * Layout container under the id linearLayoutCompat17; it is checked first in bind, so a layout
     * without it fails before any input is looked up.
     */
    public final LinearLayoutCompat linearLayoutCompat17;

    /**redact address*/
    public final AppCompatTextView redactAddress;

    /**redact code*/
    public final AppCompatAutoCompleteTextView redactCode;

    /**redact get code*/
    public final AppCompatTextView redactGetCode;

    /**redact latitude*/
    public final AppCompatAutoCompleteTextView redactLatitude;

    /**redact longitude*/
    public final AppCompatAutoCompleteTextView redactLongitude;

    /**redact name*/
    public final AppCompatAutoCompleteTextView redactName;

    /**redact street*/
    public final AppCompatAutoCompleteTextView redactStreet;

    /**redact submit*/
    public final AppCompatTextView redactSubmit;

    /**
     * A nested binding, not a view: it is built by TitleBarBinding.bind from the view under
     * redact_title.
     */
    public final TitleBarBinding redactTitle;

    /**
     * Five arguments share the AppCompatAutoCompleteTextView type and are matched by position.
     * Reordering them in the call from bind still compiles but swaps which field holds which
     * input, so the order must follow the field list.
     */
    private ActivityBakeRedactBinding(
        ConstraintLayout rootView,
        LinearLayoutCompat linearLayoutCompat17,
        AppCompatTextView redactAddress,
        AppCompatAutoCompleteTextView redactCode,
        AppCompatTextView redactGetCode,
        AppCompatAutoCompleteTextView redactLatitude,
        AppCompatAutoCompleteTextView redactLongitude,
        AppCompatAutoCompleteTextView redactName,
        AppCompatAutoCompleteTextView redactStreet,
        AppCompatTextView redactSubmit,
        TitleBarBinding redactTitle
    ) {
        this.rootView = rootView;
        this.linearLayoutCompat17 = linearLayoutCompat17;
        this.redactAddress = redactAddress;
        this.redactCode = redactCode;
        this.redactGetCode = redactGetCode;
        this.redactLatitude = redactLatitude;
        this.redactLongitude = redactLongitude;
        this.redactName = redactName;
        this.redactStreet = redactStreet;
        this.redactSubmit = redactSubmit;
        this.redactTitle = redactTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBakeRedactBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBakeRedactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand only on request, so the binding
        // wraps the form's own root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bake_redact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBakeRedactBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ten lookups run in order, each storing its id first. For example, if redact_latitude is
        // absent, the four lookups before it succeed, id holds R.id.redact_latitude, and the block
        // exits before redact_longitude, the other inputs and the title bar are checked.
        missingId: {
            id = R.id.linearLayoutCompat17;
            LinearLayoutCompat linearLayoutCompat17 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat17 == null) {
                break missingId;
            }

            id = R.id.redact_address;
            AppCompatTextView redactAddress = ViewBindings.findChildViewById(rootView, id);
            if (redactAddress == null) {
                break missingId;
            }

            id = R.id.redact_code;
            AppCompatAutoCompleteTextView redactCode = ViewBindings.findChildViewById(rootView, id);
            if (redactCode == null) {
                break missingId;
            }

            id = R.id.redact_get_code;
            AppCompatTextView redactGetCode = ViewBindings.findChildViewById(rootView, id);
            if (redactGetCode == null) {
                break missingId;
            }

            id = R.id.redact_latitude;
            AppCompatAutoCompleteTextView redactLatitude = ViewBindings.findChildViewById(rootView, id);
            if (redactLatitude == null) {
                break missingId;
            }

            id = R.id.redact_longitude;
            AppCompatAutoCompleteTextView redactLongitude = ViewBindings.findChildViewById(rootView, id);
            if (redactLongitude == null) {
                break missingId;
            }

            id = R.id.redact_name;
            AppCompatAutoCompleteTextView redactName = ViewBindings.findChildViewById(rootView, id);
            if (redactName == null) {
                break missingId;
            }

            id = R.id.redact_street;
            AppCompatAutoCompleteTextView redactStreet = ViewBindings.findChildViewById(rootView, id);
            if (redactStreet == null) {
                break missingId;
            }

            id = R.id.redact_submit;
            AppCompatTextView redactSubmit = ViewBindings.findChildViewById(rootView, id);
            if (redactSubmit == null) {
                break missingId;
            }

            id = R.id.redact_title;
            View redactTitle = ViewBindings.findChildViewById(rootView, id);
            if (redactTitle == null) {
                break missingId;
            }
            // Runs only after every other field has been found, so a failure inside the title
            // bar's own bind shows up last. Nothing here catches it, so it passes out of this
            // method as thrown.
            TitleBarBinding binding_redactTitle = TitleBarBinding.bind(redactTitle);

            // Requires the bound view to be a ConstraintLayout; the title bar field carries the
            // nested binding, not the raw view.
            return new ActivityBakeRedactBinding((ConstraintLayout) rootView,
                linearLayoutCompat17, redactAddress, redactCode, redactGetCode, redactLatitude,
                redactLongitude, redactName, redactStreet, redactSubmit,
                binding_redactTitle);
        }
        // Reached only through a break; the resource name turns the stored id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
