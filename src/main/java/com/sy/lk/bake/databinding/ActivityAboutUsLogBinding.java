/*
 * Binds a layout holding a RecyclerView under an included title bar. inflate builds
 * R.layout.activity_about_us_log and hands its root to bind, which finds both children by ID or
 * throws if either is missing.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityAboutUsLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView logList;

  @NonNull
  public final TitleBarBinding logTitle;

  private ActivityAboutUsLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView logList, @NonNull TitleBarBinding logTitle) {
    this.rootView = rootView;
    this.logList = logList;
    this.logTitle = logTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root; when attaching is asked
    // for, parent must not be null.
    View root = inflater.inflate(R.layout.activity_about_us_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsLogBinding bind(@NonNull View rootView) {
    int id;
    // logList is checked before logTitle, so when both are absent the error names logList.
    missingId: {
      id = R.id.logList;
      RecyclerView logList = ViewBindings.findChildViewById(rootView,id);
      if (logList == null) {
        break missingId;
      }

      id = R.id.logTitle;
      View logTitle = ViewBindings.findChildViewById(rootView,id);
      if (logTitle == null) {
        break missingId;
      }
      // The include's root view is wrapped in its own binding instead of being stored directly.
      TitleBarBinding binding_logTitle = TitleBarBinding.bind(logTitle);

      // The cast needs the layout root to be a ConstraintLayout.
      return new ActivityAboutUsLogBinding((ConstraintLayout) rootView, logList, binding_logTitle);
    }
    // Only reached by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
