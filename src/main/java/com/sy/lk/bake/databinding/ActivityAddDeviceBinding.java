/*
 * Gives typed access to the views of the add-device layout, including the included title bar,
 * which is exposed as its own binding. The inflate methods inflate the layout resource and pass
 * its root to bind, and bind also accepts a root inflated elsewhere. bind looks up each required
 * child by id in a fixed sequence, and only when all are found does it call the private
 * constructor. On the first missing id it stops and throws a NullPointerException carrying that
 * id's resource name. The fields are final, so the view set cannot change after construction.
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

public final class ActivityAddDeviceBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to ConstraintLayout only after all lookups
   * pass, so a root of another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addDeviceAddress;

  @NonNull
  public final AppCompatAutoCompleteTextView addDeviceCode;

  @NonNull
  public final AppCompatImageView addDeviceDialogQr;

  @NonNull
  public final AppCompatTextView addDeviceGetCode;

  @NonNull
  public final AppCompatAutoCompleteTextView addDeviceLatitude;

  @NonNull
  public final AppCompatAutoCompleteTextView addDeviceLongitude;

  @NonNull
  public final AppCompatAutoCompleteTextView addDeviceName;

  @NonNull
  public final AppCompatAutoCompleteTextView addDeviceNumber;

  @NonNull
  public final AppCompatAutoCompleteTextView addDeviceStreet;

  @NonNull
  public final AppCompatTextView addDeviceSubmit;

  /**
   * Stores the nested binding made from the included title view rather than the View itself.
   */
  @NonNull
  public final TitleBarBinding addDeviceTitle;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat15;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat17;

  /**
   * Only bind calls this, after proving every argument non-null, so each field is guaranteed set.
   */
  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addDeviceAddress,
      @NonNull AppCompatAutoCompleteTextView addDeviceCode,
      @NonNull AppCompatImageView addDeviceDialogQr,
      @NonNull AppCompatTextView addDeviceGetCode,
      @NonNull AppCompatAutoCompleteTextView addDeviceLatitude,
      @NonNull AppCompatAutoCompleteTextView addDeviceLongitude,
      @NonNull AppCompatAutoCompleteTextView addDeviceName,
      @NonNull AppCompatAutoCompleteTextView addDeviceNumber,
      @NonNull AppCompatAutoCompleteTextView addDeviceStreet,
      @NonNull AppCompatTextView addDeviceSubmit, @NonNull TitleBarBinding addDeviceTitle,
      @NonNull LinearLayoutCompat linearLayoutCompat15,
      @NonNull LinearLayoutCompat linearLayoutCompat17) {
    this.rootView = rootView;
    this.addDeviceAddress = addDeviceAddress;
    this.addDeviceCode = addDeviceCode;
    this.addDeviceDialogQr = addDeviceDialogQr;
    this.addDeviceGetCode = addDeviceGetCode;
    this.addDeviceLatitude = addDeviceLatitude;
    this.addDeviceLongitude = addDeviceLongitude;
    this.addDeviceName = addDeviceName;
    this.addDeviceNumber = addDeviceNumber;
    this.addDeviceStreet = addDeviceStreet;
    this.addDeviceSubmit = addDeviceSubmit;
    this.addDeviceTitle = addDeviceTitle;
    this.linearLayoutCompat15 = linearLayoutCompat15;
    this.linearLayoutCompat17 = linearLayoutCompat17;
  }

  /**
   * Gives back the view bind was called with, typed as ConstraintLayout, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root instead of the
    // parent, so bind receives the right view. The parent, if given, still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    // Adding the view manually gives the attached result while root stays the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. A fully
    // successful run returns inside the block, so the code after it executes only on a miss.
    missingId: {
      id = R.id.add_device_address;
      // A null from findChildViewById means no view below rootView has this id. Example: if
      // add_device_latitude is missing, four lookups pass and the fifth breaks out, and
      // add_device_longitude and the views after it are never checked.
      AppCompatTextView addDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceAddress == null) {
        break missingId;
      }

      id = R.id.add_device_code;
      AppCompatAutoCompleteTextView addDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceCode == null) {
        break missingId;
      }

      id = R.id.add_device_dialog_qr;
      AppCompatImageView addDeviceDialogQr = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceDialogQr == null) {
        break missingId;
      }

      id = R.id.add_device_get_code;
      AppCompatTextView addDeviceGetCode = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceGetCode == null) {
        break missingId;
      }

      id = R.id.add_device_latitude;
      AppCompatAutoCompleteTextView addDeviceLatitude = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceLatitude == null) {
        break missingId;
      }

      id = R.id.add_device_longitude;
      AppCompatAutoCompleteTextView addDeviceLongitude = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceLongitude == null) {
        break missingId;
      }

      id = R.id.add_device_name;
      AppCompatAutoCompleteTextView addDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceName == null) {
        break missingId;
      }

      id = R.id.add_device_number;
      AppCompatAutoCompleteTextView addDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceNumber == null) {
        break missingId;
      }

      id = R.id.add_device_street;
      AppCompatAutoCompleteTextView addDeviceStreet = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceStreet == null) {
        break missingId;
      }

      id = R.id.add_device_submit;
      AppCompatTextView addDeviceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceSubmit == null) {
        break missingId;
      }

      id = R.id.add_device_title;
      View addDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTitle == null) {
        break missingId;
      }
      // Wraps the found title view so the field holds the binding returned by
      // TitleBarBinding.bind.
      TitleBarBinding binding_addDeviceTitle = TitleBarBinding.bind(addDeviceTitle);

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

      // Runs only after all thirteen lookups succeeded.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, addDeviceAddress,
          addDeviceCode, addDeviceDialogQr, addDeviceGetCode, addDeviceLatitude, addDeviceLongitude,
          addDeviceName, addDeviceNumber, addDeviceStreet, addDeviceSubmit, binding_addDeviceTitle,
          linearLayoutCompat15, linearLayoutCompat17);
    }
    // id still holds the last value assigned, which is the id of the lookup that failed, and
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps the method's non-null return: callers never get a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
