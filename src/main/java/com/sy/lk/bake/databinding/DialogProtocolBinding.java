/*
 * Binds the dialog_protocol layout: a FrameLayout root with a title, a content container, and
 * affirm and quit text views. bind finds those four children by id in alphabetical order and
 * returns the binding only when all of them exist. Otherwise a NullPointerException names the
 * first missing one.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView dialogAffirm;

  /**
   * A LinearLayoutCompat container rather than a text view, unlike the dialogContent of
   * DialogAlertBinding; the lookup below is typed to match.
   */
  @NonNull
  public final LinearLayoutCompat dialogContent;

  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final AppCompatTextView dialogQuit;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private DialogProtocolBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView dialogAffirm, @NonNull LinearLayoutCompat dialogContent,
      @NonNull FrameLayout dialogFrame, @NonNull AppCompatTextView dialogQuit,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAffirm = dialogAffirm;
    this.dialogContent = dialogContent;
    this.dialogFrame = dialogFrame;
    this.dialogQuit = dialogQuit;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; passing attachToParent true adds the root afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each id is set before its lookup, so a null result breaks with the right one. For example, a
    // missing dialog_content reports that name, and quit and title are not searched.
    missingId: {
      id = R.id.dialog_affirm;
      AppCompatTextView dialogAffirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayoutCompat dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, once affirm and content
      // were found.
      FrameLayout dialogFrame = (FrameLayout) rootView;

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

      return new DialogProtocolBinding((FrameLayout) rootView, dialogAffirm, dialogContent,
          dialogFrame, dialogQuit, dialogTitle);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
