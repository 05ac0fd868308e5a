/*
 * Binds the title_bar2 layout: a LinearLayoutCompat root holding a nested LinearLayoutCompat, a
 * text view and an image. bind casts the root first, then checks three child IDs in order. It
 * returns the binding when all three exist and otherwise throws a NullPointerException naming the
 * first missing ID.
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

public final class TitleBar2Binding implements ViewBinding {
    /**
     * Same object as titleLayout; returned by getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Comes from the root cast, not from an ID lookup.
     */
    @NonNull
    public final LinearLayoutCompat titleLayout;

    /**
     * A nested container found by ID; it must be a LinearLayoutCompat, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat titleMore;

    @NonNull
    public final AppCompatTextView titleName;

    @NonNull
    public final AppCompatImageView titleResultImage;

    private TitleBar2Binding(@NonNull LinearLayoutCompat rootView,
                              @NonNull LinearLayoutCompat titleLayout,
                              @NonNull LinearLayoutCompat titleMore,
                              @NonNull AppCompatTextView titleName,
                              @NonNull AppCompatImageView titleResultImage) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.titleMore = titleMore;
        this.titleName = titleName;
        this.titleResultImage = titleResultImage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root's layout_ attributes are not turned into LayoutParams here.
     */
    @NonNull
    public static TitleBar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent makes addView throw a NullPointerException.
     */
    @NonNull
    public static TitleBar2Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_bar2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBar2Binding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another class fails before any child is checked.
        LinearLayoutCompat titleLayout = (LinearLayoutCompat) rootView;

        int id;
        missingId: {
            id = R.id.title_more;
            LinearLayoutCompat titleMore = ViewBindings.findChildViewById(rootView, id);
            if (titleMore == null) {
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

            return new TitleBar2Binding((LinearLayoutCompat) rootView, titleLayout, titleMore,
                    titleName, titleResultImage);
        }
        // If title_name is missing, title_more has passed and id holds R.id.title_name; the image
        // is never looked up, and the message names title_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
