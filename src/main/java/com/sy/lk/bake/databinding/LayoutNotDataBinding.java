/*
 * Binds the layout_not_data layout, whose LinearLayoutCompat root holds one text view. inflate
 * builds the tree and bind looks up that single child. A missing child causes a
 * NullPointerException naming the missing ID.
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

public final class LayoutNotDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The only child tracked by ID; bind fails without it.
     */
    @NonNull
    public final AppCompatTextView notDataMsg;

    private LayoutNotDataBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull AppCompatTextView notDataMsg) {
        this.rootView = rootView;
        this.notDataMsg = notDataMsg;
    }

    /**
     * Returns the LinearLayoutCompat root, for example for adding to a list or container.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so root layout_ attributes are not applied here.
     */
    @NonNull
    public static LayoutNotDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static LayoutNotDataBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_not_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.not_data_msg;
            AppCompatTextView notDataMsg = ViewBindings.findChildViewById(rootView, id);
            if (notDataMsg == null) {
                break missingId;
            }

            // Here the root is cast only after the lookup succeeds, so a missing not_data_msg is
            // reported before a wrong root class would be noticed.
            return new LayoutNotDataBinding((LinearLayoutCompat) rootView, notDataMsg);
        }
        // id can only hold R.id.not_data_msg here, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
