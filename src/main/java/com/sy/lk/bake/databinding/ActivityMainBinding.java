/*
 * Binds the main screen: an illustration image, an included table section and an included title
 * bar under a ConstraintLayout root. inflate inflates R.layout.activity_main and calls bind. bind
 * finds control_illustration, main_table and main_title in that order and wraps the last two in
 * ActivityMainTableLayoutBinding and TitleBar2Binding. It throws a NullPointerException naming the
 * first absent id.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView controlIllustration;

  /**
   * This is a nested binding; the table section's own views are reached through it.
   */
  @NonNull
  public final ActivityMainTableLayoutBinding mainTable;

  @NonNull
  public final TitleBar2Binding mainTitle;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView controlIllustration,
      @NonNull ActivityMainTableLayoutBinding mainTable, @NonNull TitleBar2Binding mainTitle) {
    this.rootView = rootView;
    this.controlIllustration = controlIllustration;
    this.mainTable = mainTable;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens below when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.control_illustration;
      AppCompatImageView controlIllustration = ViewBindings.findChildViewById(rootView, id);
      if (controlIllustration == null) {
        break missingId;
      }

      id = R.id.main_table;
      View mainTable = ViewBindings.findChildViewById(rootView, id);
      if (mainTable == null) {
        break missingId;
      }
      // The nested bind runs before main_title is looked up, so its own failures surface first.
      ActivityMainTableLayoutBinding binding_mainTable = ActivityMainTableLayoutBinding.bind(mainTable);

      id = R.id.main_title;
      View mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }
      TitleBar2Binding binding_mainTitle = TitleBar2Binding.bind(mainTitle);

      return new ActivityMainBinding((ConstraintLayout) rootView, controlIllustration,
          binding_mainTable, binding_mainTitle);
    }
    // This line is reached only through a break, with id left at the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
