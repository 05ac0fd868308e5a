/*
 * Gives typed access to the title_bar1 layout: a FrameLayout root with three text views and an
 * image. inflate passes the new root to bind. bind looks up the children in a fixed order, taking
 * the root itself as titleLayout, and either returns a full binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class TitleBar1Binding implements ViewBinding {
    /**
     * The same FrameLayout as titleLayout; backs getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView titleFilter;

    /**
     * Obtained by casting the root, not by an ID lookup.
     */
    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final AppCompatTextView titleName;

    @NonNull
    public final AppCompatImageView titleResultImage;

    @NonNull
    public final AppCompatTextView titleShare;

    private TitleBar1Binding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleFilter,
                              @NonNull FrameLayout titleLayout, @NonNull AppCompatTextView titleName,
                              @NonNull AppCompatImageView titleResultImage,
                              @NonNull AppCompatTextView titleShare) {
        this.rootView = rootView;
        this.titleFilter = titleFilter;
        this.titleLayout = titleLayout;
        this.titleName = titleName;
        this.titleResultImage = titleResultImage;
        this.titleShare = titleShare;
    }

    /**
     * Returns the FrameLayout root for placing the bar in a parent layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied at this point.
     */
    @NonNull
    public static TitleBar1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
     * The inflater always gets false, so the parent only supplies LayoutParams and the add happens
     * here.
     */
    @NonNull
    public static TitleBar1Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_bar1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBar1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // title_filter is checked before the root is cast, so a missing filter view is
            // reported even when the root is the wrong class.
            id = R.id.title_filter;
            AppCompatTextView titleFilter = ViewBindings.findChildViewById(rootView, id);
            if (titleFilter == null) {
                break missingId;
            }

            // A root of another class that contains title_filter fails here with
            // ClassCastException.
            FrameLayout titleLayout = (FrameLayout) rootView;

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

            id = R.id.title_share;
            AppCompatTextView titleShare = ViewBindings.findChildViewById(rootView, id);
            if (titleShare == null) {
                break missingId;
            }

            return new TitleBar1Binding((FrameLayout) rootView, titleFilter, titleLayout, titleName,
                    titleResultImage, titleShare);
        }
        // If title_result_image is missing, filter and name have passed and id holds
        // R.id.title_result_image; title_share is never checked, and the message names the image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
