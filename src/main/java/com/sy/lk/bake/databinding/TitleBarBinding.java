/*
 * Gives typed access to the title_bar layout: a LinearLayoutCompat root with two images and three
 * text views. inflate builds the tree and passes its root to bind. bind casts the root and checks
 * five child IDs in a fixed order, stopping at the first missing one. It either returns a binding
 * with all fields set or throws a NullPointerException naming that ID.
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

public final class TitleBarBinding implements ViewBinding {
    /**
     * The same object as titleLayout; kept to back getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Set from the root cast rather than found by ID.
     */
    @NonNull
    public final LinearLayoutCompat titleLayout;

    /**
     * Image and text are stored as separate fields; each must exist under its own ID.
     */
    @NonNull
    public final AppCompatImageView titleMoreImage;

    @NonNull
    public final AppCompatTextView titleMoreText;

    @NonNull
    public final AppCompatTextView titleName;

    @NonNull
    public final AppCompatImageView titleResultImage;

    @NonNull
    public final AppCompatTextView titleResultText;

    private TitleBarBinding(@NonNull LinearLayoutCompat rootView,
                             @NonNull LinearLayoutCompat titleLayout,
                             @NonNull AppCompatImageView titleMoreImage,
                             @NonNull AppCompatTextView titleMoreText,
                             @NonNull AppCompatTextView titleName,
                             @NonNull AppCompatImageView titleResultImage,
                             @NonNull AppCompatTextView titleResultText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.titleMoreImage = titleMoreImage;
        this.titleMoreText = titleMoreText;
        this.titleName = titleName;
        this.titleResultImage = titleResultImage;
        this.titleResultText = titleResultText;
    }

    /**
     * Returns the LinearLayoutCompat root for adding the bar to a screen.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied here.
     */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
     * parent goes to the inflater with false, so it only supplies LayoutParams.
     */
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a non-LinearLayoutCompat root fails with
        // ClassCastException even when all children exist.
        LinearLayoutCompat titleLayout = (LinearLayoutCompat) rootView;

        // Holds the ID of the current lookup so the code after the block can report it.
        int id;
        missingId: {
            id = R.id.title_more_image;
            // A match of the wrong class throws ClassCastException here instead of giving null.
            AppCompatImageView titleMoreImage = ViewBindings.findChildViewById(rootView, id);
            if (titleMoreImage == null) {
                break missingId;
            }

            id = R.id.title_more_text;
            AppCompatTextView titleMoreText = ViewBindings.findChildViewById(rootView, id);
            if (titleMoreText == null) {
                break missingId;
            }

            id = R.id.title_name;
            AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.title_result_image;
            AppCompatImageView titleResultImage = ViewBindings.findChildViewById(rootView, id);
            if (titleResultImage == null) {
                break missingId;
            }

            id = R.id.title_result_text;
            AppCompatTextView titleResultText = ViewBindings.findChildViewById(rootView, id);
            if (titleResultText == null) {
                break missingId;
            }

            return new TitleBarBinding((LinearLayoutCompat) rootView, titleLayout, titleMoreImage,
                    titleMoreText, titleName, titleResultImage, titleResultText);
        }
        // If both title_more views exist but title_name does not, id holds R.id.title_name; the
        // result views are never checked, and the message names title_name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
