/*
 * Wraps the inflated about-us layout and hands out typed references to its views. inflate builds
 * the view tree from R.layout.activity_about_us and passes its root to bind, which looks up five
 * required children by ID, wraps the included title bar in a TitleBarBinding and then calls the
 * private constructor. The fields are final and set once, so every reference stays tied to the
 * single tree it was bound from. A missing child makes bind throw instead of returning a partial
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title bar rather than a plain view, so the bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleBarBinding aboutTitle;

  @NonNull
  public final AppCompatTextView aboutVersion;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final AppCompatTextView updateLog;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding aboutTitle, @NonNull AppCompatTextView aboutVersion,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull AppCompatTextView updateLog) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.aboutVersion = aboutVersion;
    this.appCompatImageView3 = appCompatImageView3;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.updateLog = updateLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout params, so the
    // returned view is the layout's own root and not the parent. Attaching is done by hand below,
    // which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for before the lookup, so a break leaves id
    // naming the first missing view. For example, if about_version is absent, the title bar has
    // already been bound but id holds R.id.about_version when control leaves the block.
    missingId: {
      id = R.id.about_title;
      View aboutTitle = ViewBindings.findChildViewById(rootView,id);
      if (aboutTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_aboutTitle = TitleBarBinding.bind(aboutTitle);

      id = R.id.about_version;
      AppCompatTextView aboutVersion = ViewBindings.findChildViewById(rootView,id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView,id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView,id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.updateLog;
      AppCompatTextView updateLog = ViewBindings.findChildViewById(rootView,id);
      if (updateLog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, binding_aboutTitle,
          aboutVersion, appCompatImageView3, linearLayoutCompat3, updateLog);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its readable resource
    // name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
