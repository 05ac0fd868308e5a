/*
 * Binds the adapter_device_management_show layout, the sub-layout that
 * AdapterDeviceManagementBinding wraps as deviceShow. bind resolves three included sub-layouts,
 * each into its own binding type, plus two plain views. It builds the instance only once all five
 * lookups have succeeded; otherwise it throws a NullPointerException naming the first missing id.
 * inflate either leaves the root detached or adds it to the given parent before binding.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterDeviceManagementShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view: children of the included layout are reached through it.
   */
  @NonNull
  public final ActivityBakeData3Binding include3;

  @NonNull
  public final AdapterDeviceManagement3Binding include4;

  @NonNull
  public final ActivityBakeData4Binding include7;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private AdapterDeviceManagementShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityBakeData3Binding include3,
      @NonNull AdapterDeviceManagement3Binding include4,
      @NonNull ActivityBakeData4Binding include7, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.include3 = include3;
    this.include4 = include4;
    this.include7 = include7;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceManagementShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManagementShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The root joins the
    // parent through addView, and only when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.adapter_device_management_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManagementShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id still set to that view. For example, a missing
    // include7 reports R.id.include7 and leaves view5 and view6 unsearched. A view missing inside
    // an included layout throws from that layout's bind instead.
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ActivityBakeData3Binding bindingInclude3 = ActivityBakeData3Binding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      AdapterDeviceManagement3Binding bindingInclude4 = AdapterDeviceManagement3Binding.bind(include4);

      id = R.id.include7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      ActivityBakeData4Binding bindingInclude7 = ActivityBakeData4Binding.bind(include7);

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have passed.
      return new AdapterDeviceManagementShowBinding((ConstraintLayout) rootView, bindingInclude3,
          bindingInclude4, bindingInclude7, view5, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
