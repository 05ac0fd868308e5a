/*
 * Binds the dialog_alert layout: a FrameLayout root with title, content and affirm text views.
 * bind looks up the three text views by id and builds the binding only when all of them exist; the
 * first missing one ends in a NullPointerException naming it.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView dialogAffirm;

  @NonNull
  public final AppCompatTextView dialogContent;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private DialogAlertBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView dialogAffirm, @NonNull AppCompatTextView dialogContent,
      @NonNull FrameLayout dialogFrame, @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAffirm = dialogAffirm;
    this.dialogContent = dialogContent;
    this.dialogFrame = dialogFrame;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups go affirm, content, title, and the first null breaks with id still on that view. For
    // example, a missing dialog_content reports its name, and dialog_title is not searched.
    missingId: {
      id = R.id.dialog_affirm;
      AppCompatTextView dialogAffirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after affirm and content
      // were found but before title is checked.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogAlertBinding((FrameLayout) rootView, dialogAffirm, dialogContent,
          dialogFrame, dialogTitle);
    }
    // Only the break path reaches here, so id has always been assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
