/*
 * Binds the adapter_device_management layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id,
 * wraps the device_show, include1 and include2 sub-layouts in their own binding objects, and
 * constructs the instance only after every lookup has succeeded. The first absent view aborts with
 * a NullPointerException that names its id, so a layout change that drops an id fails at bind time
 * instead of leaving a null field.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterDeviceManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton bakeExtend;

  /**
   * Nested binding for the device_show sub-layout; its own bind resolved its children before this
   * object existed.
   */
  @NonNull
  public final AdapterDeviceManagementShowBinding deviceShow;

  @NonNull
  public final AdapterDeviceManagement1Binding include1;

  @NonNull
  public final AdapterDeviceManagement2Binding include2;

  /**
   * Same object as rootView, since bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemBakeLayout;

  @NonNull
  public final View view4;

  private AdapterDeviceManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton bakeExtend,
      @NonNull AdapterDeviceManagementShowBinding deviceShow,
      @NonNull AdapterDeviceManagement1Binding include1,
      @NonNull AdapterDeviceManagement2Binding include2,
      @NonNull ConstraintLayout itemBakeLayout, @NonNull View view4) {
    this.rootView = rootView;
    this.bakeExtend = bakeExtend;
    this.deviceShow = deviceShow;
    this.include1 = include1;
    this.include2 = include2;
    this.itemBakeLayout = itemBakeLayout;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent still supplies layout
    // params; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.adapter_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in alphabetical field order, and the first null breaks to the throw below. For
    // example, if include1 is absent, id still holds R.id.include1 and that name is reported,
    // while include2 and view4 are never searched.
    missingId: {
      id = R.id.bake_extend;
      AppCompatImageButton bakeExtend = ViewBindings.findChildViewById(rootView, id);
      if (bakeExtend == null) {
        break missingId;
      }

      id = R.id.device_show;
      View deviceShow = ViewBindings.findChildViewById(rootView, id);
      if (deviceShow == null) {
        break missingId;
      }
      // Binding the sub-layout at once means a view missing inside device_show throws from the
      // nested bind before include1 is checked.
      AdapterDeviceManagementShowBinding bindingDeviceShow = AdapterDeviceManagementShowBinding.bind(deviceShow);

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      AdapterDeviceManagement1Binding bindingInclude1 = AdapterDeviceManagement1Binding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      AdapterDeviceManagement2Binding bindingInclude2 = AdapterDeviceManagement2Binding.bind(include2);

      ConstraintLayout itemBakeLayout = (ConstraintLayout) rootView;

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new AdapterDeviceManagementBinding((ConstraintLayout) rootView, bakeExtend,
          bindingDeviceShow, bindingInclude1, bindingInclude2, itemBakeLayout, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
