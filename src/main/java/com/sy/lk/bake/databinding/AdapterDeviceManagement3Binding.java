/*
 * Gives typed access to four AppCompatTextView children of the adapter_device_management3 layout,
 * whose root is a ConstraintLayout. inflate builds the layout and passes it to bind, which finds
 * the four by id and returns a binding only when all are present.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterDeviceManagement3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceTdbDown;

  @NonNull
  public final AppCompatTextView deviceTdbUp;

  @NonNull
  public final AppCompatTextView deviceTwbDown;

  @NonNull
  public final AppCompatTextView deviceTwbUp;

  /**
   * Only bind calls this, after each of the four lookups has returned a view.
   */
  private AdapterDeviceManagement3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceTdbDown, @NonNull AppCompatTextView deviceTdbUp,
      @NonNull AppCompatTextView deviceTwbDown, @NonNull AppCompatTextView deviceTwbUp) {
    this.rootView = rootView;
    this.deviceTdbDown = deviceTdbDown;
    this.deviceTdbUp = deviceTdbUp;
    this.deviceTwbDown = deviceTwbDown;
    this.deviceTwbUp = deviceTwbUp;
  }

  /**
   * Hands back the root as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceManagement3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManagement3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the view is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_device_management3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManagement3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Four lookups run in a fixed order; the first that returns null ends the block and leaves id
    // set to that view's id.
    missingId: {
      id = R.id.device_tdb_down;
      AppCompatTextView deviceTdbDown = ViewBindings.findChildViewById(rootView, id);
      if (deviceTdbDown == null) {
        break missingId;
      }

      id = R.id.device_tdb_up;
      AppCompatTextView deviceTdbUp = ViewBindings.findChildViewById(rootView, id);
      if (deviceTdbUp == null) {
        break missingId;
      }

      id = R.id.device_twb_down;
      AppCompatTextView deviceTwbDown = ViewBindings.findChildViewById(rootView, id);
      if (deviceTwbDown == null) {
        break missingId;
      }

      id = R.id.device_twb_up;
      AppCompatTextView deviceTwbUp = ViewBindings.findChildViewById(rootView, id);
      if (deviceTwbUp == null) {
        break missingId;
      }

      // The root is cast only here; a ViewGroup root of another class passes all four lookups and
      // then throws ClassCastException.
      return new AdapterDeviceManagement3Binding((ConstraintLayout) rootView, deviceTdbDown,
          deviceTdbUp, deviceTwbDown, deviceTwbUp);
    }
    // getResourceName renders the id as package:type/name for the message; callers get an
    // exception, never a binding with gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
