/*
 * Gives typed access to activity_update_phone. Its views are three AppCompatAutoCompleteTextView
 * inputs, two AppCompatTextView controls, a LinearLayoutCompat and an included title bar wrapped
 * in a TitleBarBinding. inflate builds the tree and defers to bind. bind checks seven ids in
 * order, with the title bar last, and only then constructs the binding. A missing id stops the
 * lookups and throws with that id's resource name, so callers never see a binding with a null
 * field.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found by id; the view must be a LinearLayoutCompat or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat17;

  @NonNull
  public final AppCompatAutoCompleteTextView phoneCode;

  @NonNull
  public final AppCompatTextView phoneGetCode;

  @NonNull
  public final AppCompatAutoCompleteTextView phoneMobile;

  @NonNull
  public final AppCompatAutoCompleteTextView phonePass;

  @NonNull
  public final AppCompatTextView phoneSubmit;

  /**
   * Holds the nested TitleBarBinding, not the included view itself.
   */
  @NonNull
  public final TitleBarBinding phoneTitle;

  /**
   * Private; reached only through bind once all seven references are found, and it stores them
   * without checks.
   */
  private ActivityUpdatePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayoutCompat17,
      @NonNull AppCompatAutoCompleteTextView phoneCode,
      @NonNull AppCompatTextView phoneGetCode,
      @NonNull AppCompatAutoCompleteTextView phoneMobile,
      @NonNull AppCompatAutoCompleteTextView phonePass,
      @NonNull AppCompatTextView phoneSubmit,
      @NonNull TitleBarBinding phoneTitle) {
    this.rootView = rootView;
    this.linearLayoutCompat17 = linearLayoutCompat17;
    this.phoneCode = phoneCode;
    this.phoneGetCode = phoneGetCode;
    this.phoneMobile = phoneMobile;
    this.phonePass = phonePass;
    this.phoneSubmit = phoneSubmit;
    this.phoneTitle = phoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here keeps root as this layout's own root for
    // bind, while still giving it layout params suited to parent.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // A true attachToParent requires a non-null parent; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block whose single return is reached only when every lookup succeeds; any break
    // skips to the throw.
    missingId: {
      id = R.id.linearLayoutCompat17;
      LinearLayoutCompat linearLayoutCompat17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat17 == null) {
        break missingId;
      }

      id = R.id.phone_code;
      AppCompatAutoCompleteTextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phone_get_code;
      AppCompatTextView phoneGetCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneGetCode == null) {
        break missingId;
      }

      id = R.id.phone_mobile;
      AppCompatAutoCompleteTextView phoneMobile = ViewBindings.findChildViewById(rootView, id);
      if (phoneMobile == null) {
        break missingId;
      }

      id = R.id.phone_pass;
      AppCompatAutoCompleteTextView phonePass = ViewBindings.findChildViewById(rootView, id);
      if (phonePass == null) {
        break missingId;
      }

      id = R.id.phone_submit;
      AppCompatTextView phoneSubmit = ViewBindings.findChildViewById(rootView, id);
      if (phoneSubmit == null) {
        break missingId;
      }

      id = R.id.phone_title;
      View phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }
      // The title bar is looked up last, so an exception from TitleBarBinding.bind can only arise
      // after the other six views are found.
      TitleBarBinding binding_phoneTitle = TitleBarBinding.bind(phoneTitle);

      // Requires a ConstraintLayout root, or this cast throws ClassCastException.
      return new ActivityUpdatePhoneBinding((ConstraintLayout) rootView, linearLayoutCompat17,
          phoneCode, phoneGetCode, phoneMobile, phonePass, phoneSubmit, binding_phoneTitle);
    }
    // Example: if phone_mobile is missing, the three earlier lookups succeeded and id equals
    // R.id.phone_mobile; phone_pass, phone_submit and phone_title are never checked, and the
    // message names phone_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
