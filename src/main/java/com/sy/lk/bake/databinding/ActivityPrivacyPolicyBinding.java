/*
 * Gives typed access to activity_privacy_policy: an included title bar wrapped in its own
 * TitleBarBinding, and a LinearLayoutCompat. inflate creates the tree and defers to bind. bind
 * looks the two up in order and builds the nested binding as soon as the title view is found. It
 * returns an instance only if both exist; otherwise it throws, naming the missing id.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; reach the title bar's children through its fields.
   */
  @NonNull
  public final TitleBarBinding privacyPolicyTitle;

  @NonNull
  public final LinearLayoutCompat privacyPolicyWeb;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding privacyPolicyTitle,
      @NonNull LinearLayoutCompat privacyPolicyWeb) {
    this.rootView = rootView;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.privacyPolicyWeb = privacyPolicyWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own root, which bind
    // needs; a true attachToParent then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.privacy_policy_title;
      View privacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }
      // The nested binding is built before privacy_policy_web is looked up, so an error from
      // TitleBarBinding.bind surfaces even when the web container is also missing.
      TitleBarBinding binding_privacyPolicyTitle = TitleBarBinding.bind(privacyPolicyTitle);

      id = R.id.privacy_policy_web;
      LinearLayoutCompat privacyPolicyWeb = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWeb == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView,
          binding_privacyPolicyTitle, privacyPolicyWeb);
    }
    // Example: if the title is found but privacy_policy_web is absent, id is
    // R.id.privacy_policy_web and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
