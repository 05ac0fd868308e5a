/*
 * Gives typed access to six child views of the adapter_device_management2 layout, four
 * AppCompatTextViews and two AppCompatImageViews under a LinearLayoutCompat root. inflate builds
 * the layout and passes the root to bind, which finds each child by id and builds the binding only
 * once all six are present.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterDeviceManagement2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView deviceDbt;

  @NonNull
  public final AppCompatImageView deviceShack;

  @NonNull
  public final AppCompatTextView deviceTdy;

  @NonNull
  public final AppCompatImageView deviceTemp;

  @NonNull
  public final AppCompatTextView deviceWbt;

  @NonNull
  public final AppCompatTextView deviceWt;

  /**
   * Reached only through bind, so every argument has already been checked non-null.
   */
  private AdapterDeviceManagement2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView deviceDbt, @NonNull AppCompatImageView deviceShack,
      @NonNull AppCompatTextView deviceTdy, @NonNull AppCompatImageView deviceTemp,
      @NonNull AppCompatTextView deviceWbt, @NonNull AppCompatTextView deviceWt) {
    this.rootView = rootView;
    this.deviceDbt = deviceDbt;
    this.deviceShack = deviceShack;
    this.deviceTdy = deviceTdy;
    this.deviceTemp = deviceTemp;
    this.deviceWbt = deviceWbt;
    this.deviceWt = deviceWt;
  }

  /**
   * Returns the root typed as LinearLayoutCompat instead of View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so nothing is attached and the root gets no container layout params.
   */
  @NonNull
  public static AdapterDeviceManagement2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, then calling addView only on request, keeps parent's
    // layout params while leaving attachment to the flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_device_management2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManagement2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first child not found; the ids after it are never searched, so only that
    // one appears in the error.
    missingId: {
      id = R.id.device_dbt;
      AppCompatTextView deviceDbt = ViewBindings.findChildViewById(rootView, id);
      if (deviceDbt == null) {
        break missingId;
      }

      id = R.id.device_shack;
      // deviceShack and deviceTemp are image views; the generic lookup casts each result, so a
      // same-id view of another class throws ClassCastException.
      AppCompatImageView deviceShack = ViewBindings.findChildViewById(rootView, id);
      if (deviceShack == null) {
        break missingId;
      }

      id = R.id.device_tdy;
      AppCompatTextView deviceTdy = ViewBindings.findChildViewById(rootView, id);
      if (deviceTdy == null) {
        break missingId;
      }

      id = R.id.device_temp;
      AppCompatImageView deviceTemp = ViewBindings.findChildViewById(rootView, id);
      if (deviceTemp == null) {
        break missingId;
      }

      id = R.id.device_wbt;
      AppCompatTextView deviceWbt = ViewBindings.findChildViewById(rootView, id);
      if (deviceWbt == null) {
        break missingId;
      }

      id = R.id.device_wt;
      AppCompatTextView deviceWt = ViewBindings.findChildViewById(rootView, id);
      if (deviceWt == null) {
        break missingId;
      }

      return new AdapterDeviceManagement2Binding((LinearLayoutCompat) rootView, deviceDbt,
          deviceShack, deviceTdy, deviceTemp, deviceWbt, deviceWt);
    }
    // Only a break lands here, with id naming the missing view; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
