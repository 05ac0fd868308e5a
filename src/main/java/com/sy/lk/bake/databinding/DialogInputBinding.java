/*
 * Binds the dialog_input layout: a FrameLayout root with a title, an autocomplete input field, and
 * affirm and quit text views. inflate leads to bind, which resolves the four children by id. It
 * returns a binding only when all four are present, and otherwise throws a NullPointerException
 * with the first missing id's name.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView dialogAffirm;

  /**
   * Same object as rootView; bind casts the root.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  /**
   * An AppCompatAutoCompleteTextView rather than a plain text view, so callers read the typed text
   * and can attach suggestions through it.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView dialogParam;

  @NonNull
  public final AppCompatTextView dialogQuit;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private DialogInputBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView dialogAffirm, @NonNull FrameLayout dialogFrame,
      @NonNull AppCompatAutoCompleteTextView dialogParam, @NonNull AppCompatTextView dialogQuit,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAffirm = dialogAffirm;
    this.dialogFrame = dialogFrame;
    this.dialogParam = dialogParam;
    this.dialogQuit = dialogQuit;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given. The parent only supplies layout params
    // unless addView below adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run affirm, param, quit, title, and the first null breaks with id set to that view.
    // For example, a missing dialog_quit is reported, and dialog_title is never searched.
    missingId: {
      id = R.id.dialog_affirm;
      AppCompatTextView dialogAffirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirm == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after dialog_affirm was
      // found.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = R.id.dialog_param;
      AppCompatAutoCompleteTextView dialogParam = ViewBindings.findChildViewById(rootView, id);
      if (dialogParam == null) {
        break missingId;
      }

      id = R.id.dialog_quit;
      AppCompatTextView dialogQuit = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogInputBinding((FrameLayout) rootView, dialogAffirm, dialogFrame, dialogParam,
          dialogQuit, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
