/*
 * Gives typed access to activity_update_facility. Its views are two AppCompatAutoCompleteTextView
 * inputs, two AppCompatTextView controls, an included title bar, two LinearLayoutCompat containers
 * and an AppCompatImageView. Either inflate overload creates the tree and calls bind. bind checks
 * eight ids in declaration order, wraps the title bar in a TitleBarBinding as soon as it is found,
 * and passes everything to the private constructor. One absent id aborts the whole call with an
 * exception naming it, so no partly built binding escapes.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityUpdateFacilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatAutoCompleteTextView, so the element under facility_code must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView facilityCode;

  @NonNull
  public final AppCompatTextView facilityGetCode;

  @NonNull
  public final AppCompatAutoCompleteTextView facilityNumber;

  @NonNull
  public final AppCompatTextView facilitySubmit;

  /**
   * A nested binding object rather than a view; reach the title bar's own children through its
   * fields.
   */
  @NonNull
  public final TitleBarBinding facilityTitle;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat15;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat17;

  @NonNull
  public final AppCompatImageView updateFacilityDialogQr;

  /**
   * Private; only bind calls it, after confirming all eight references exist, and the arguments
   * are stored unchanged.
   */
  private ActivityUpdateFacilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView facilityCode,
      @NonNull AppCompatTextView facilityGetCode,
      @NonNull AppCompatAutoCompleteTextView facilityNumber,
      @NonNull AppCompatTextView facilitySubmit, @NonNull TitleBarBinding facilityTitle,
      @NonNull LinearLayoutCompat linearLayoutCompat15,
      @NonNull LinearLayoutCompat linearLayoutCompat17,
      @NonNull AppCompatImageView updateFacilityDialogQr) {
    this.rootView = rootView;
    this.facilityCode = facilityCode;
    this.facilityGetCode = facilityGetCode;
    this.facilityNumber = facilityNumber;
    this.facilitySubmit = facilitySubmit;
    this.facilityTitle = facilityTitle;
    this.linearLayoutCompat15 = linearLayoutCompat15;
    this.linearLayoutCompat17 = linearLayoutCompat17;
    this.updateFacilityDialogQr = updateFacilityDialogQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params from; use the
    // other overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false keeps root equal to the layout's own root, which
    // bind needs; attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.activity_update_facility, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFacilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, so lookups after the first failure never run.
    missingId: {
      id = R.id.facility_code;
      AppCompatAutoCompleteTextView facilityCode = ViewBindings.findChildViewById(rootView, id);
      if (facilityCode == null) {
        break missingId;
      }

      id = R.id.facility_get_code;
      AppCompatTextView facilityGetCode = ViewBindings.findChildViewById(rootView, id);
      if (facilityGetCode == null) {
        break missingId;
      }

      id = R.id.facility_number;
      AppCompatAutoCompleteTextView facilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (facilityNumber == null) {
        break missingId;
      }

      id = R.id.facility_submit;
      AppCompatTextView facilitySubmit = ViewBindings.findChildViewById(rootView, id);
      if (facilitySubmit == null) {
        break missingId;
      }

      id = R.id.facility_title;
      View facilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (facilityTitle == null) {
        break missingId;
      }
      // Built mid-sequence, so an exception from TitleBarBinding.bind stops bind before
      // linearLayoutCompat15, linearLayoutCompat17 and update_facility_dialog_qr are checked.
      TitleBarBinding binding_facilityTitle = TitleBarBinding.bind(facilityTitle);

      id = R.id.linearLayoutCompat15;
      LinearLayoutCompat linearLayoutCompat15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat15 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat17;
      LinearLayoutCompat linearLayoutCompat17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat17 == null) {
        break missingId;
      }

      id = R.id.update_facility_dialog_qr;
      AppCompatImageView updateFacilityDialogQr = ViewBindings.findChildViewById(rootView, id);
      if (updateFacilityDialogQr == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ActivityUpdateFacilityBinding((ConstraintLayout) rootView, facilityCode,
          facilityGetCode, facilityNumber, facilitySubmit, binding_facilityTitle,
          linearLayoutCompat15, linearLayoutCompat17, updateFacilityDialogQr);
    }
    // Example: if only update_facility_dialog_qr is missing, the first seven lookups succeed, id
    // is R.id.update_facility_dialog_qr, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
