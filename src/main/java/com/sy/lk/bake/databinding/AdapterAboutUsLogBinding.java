/*
 * Gives typed access to the adapter_about_us_log layout, exposing three AppCompatTextView children
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind finds the three
 * text views in order and constructs the binding, or throws naming the first missing id.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterAboutUsLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  /**
   * Private; called only by bind after all three text views are found.
   */
  private AdapterAboutUsLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView3,
      @NonNull AppCompatTextView appCompatTextView4) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAboutUsLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from the layout's root layout_ attributes;
    // pass a parent through the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAboutUsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root and bind searches the right
    // tree; attaching happens below instead.
    View root = inflater.inflate(R.layout.adapter_about_us_log, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAboutUsLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks straight to the throw, and later lookups are skipped.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here.
      return new AdapterAboutUsLogBinding((ConstraintLayout) rootView, appCompatTextView2,
          appCompatTextView3, appCompatTextView4);
    }
    // Example: if appCompatTextView2 and appCompatTextView3 exist but appCompatTextView4 does not,
    // id is R.id.appCompatTextView4 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
