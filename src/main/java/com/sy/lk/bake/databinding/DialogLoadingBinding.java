/*
 * Binds the dialog_loading layout: a FrameLayout root holding a single ProgressTextView. bind
 * casts the root and looks up that one child, throwing a NullPointerException with its resource
 * name if it is absent.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorretec.animation.view.ProgressTextView;
import com.sy.lk.bake.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final ProgressTextView dialogText;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogFrame,
      @NonNull ProgressTextView dialogText) {
    this.rootView = rootView;
    this.dialogFrame = dialogFrame;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast runs before id is set, so a root that is not a FrameLayout throws
      // ClassCastException and never reaches the missing-view message.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      // The only lookup, so dialog_text is the only id the message can name.
      id = R.id.dialog_text;
      ProgressTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) rootView, dialogFrame, dialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
