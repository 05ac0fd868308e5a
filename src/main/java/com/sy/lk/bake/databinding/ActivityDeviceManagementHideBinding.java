/*
 * Binds the device-management hide section, whose LinearLayoutCompat root holds one required
 * button, device_add. Both inflate overloads inflate the section's layout and delegate to bind,
 * which either returns a binding or throws a NullPointerException naming the missing id.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityDeviceManagementHideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton deviceAdd;

  private ActivityDeviceManagementHideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton deviceAdd) {
    this.rootView = rootView;
    this.deviceAdd = deviceAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagementHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagementHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_management_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagementHideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_add;
      AppCompatButton deviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (deviceAdd == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; device_add is the
      // only child looked up.
      return new ActivityDeviceManagementHideBinding((LinearLayoutCompat) rootView, deviceAdd);
    }
    // This line is reached only when device_add was not found, so id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
