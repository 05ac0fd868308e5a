/*
 * Holds typed references to the views of the device-management screen, so callers look each view
 * up only once. Both inflate overloads inflate R.layout.activity_device_management and pass the
 * root to bind. bind looks up each required child by id in a fixed order and wraps the three
 * included layouts (title bar, hide section, show section) in their own binding objects. If an id
 * is absent, bind stops at that id and throws a NullPointerException naming it, so a returned
 * instance has every field set.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.R;

import org.angmarch.views.NiceSpinner;

public final class ActivityDeviceManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceSpinner deviceMode;

  @NonNull
  public final SmartRefreshLayout deviceRefresh;

  @NonNull
  public final AppCompatImageButton deviceSearch;

  @NonNull
  public final AppCompatAutoCompleteTextView deviceSearchContent;

  /**
   * This is a nested binding for an included layout, not a raw view; its own bind ran on the view
   * found under device_title.
   */
  @NonNull
  public final TitleBarBinding deviceTitle;

  @NonNull
  public final ActivityDeviceManagementHideBinding managementHide;

  @NonNull
  public final ActivityDeviceManagementShowBinding managementShow;

  private ActivityDeviceManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceSpinner deviceMode, @NonNull SmartRefreshLayout deviceRefresh,
      @NonNull AppCompatImageButton deviceSearch,
      @NonNull AppCompatAutoCompleteTextView deviceSearchContent,
      @NonNull TitleBarBinding deviceTitle, @NonNull ActivityDeviceManagementHideBinding managementHide,
      @NonNull ActivityDeviceManagementShowBinding managementShow) {
    this.rootView = rootView;
    this.deviceMode = deviceMode;
    this.deviceRefresh = deviceRefresh;
    this.deviceSearch = deviceSearch;
    this.deviceSearchContent = deviceSearchContent;
    this.deviceTitle = deviceTitle;
    this.managementHide = managementHide;
    this.managementShow = managementShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means LayoutInflater has no container from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from the XML;
    // attachToRoot stays false and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_device_management, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagementBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // first view that was not found.
    int id;
    // Each lookup breaks out of this block on null; a binding is returned only if control reaches
    // the end of the block.
    missingId: {
      id = R.id.device_mode;
      NiceSpinner deviceMode = ViewBindings.findChildViewById(rootView, id);
      if (deviceMode == null) {
        break missingId;
      }

      id = R.id.device_refresh;
      SmartRefreshLayout deviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (deviceRefresh == null) {
        break missingId;
      }

      id = R.id.device_search;
      AppCompatImageButton deviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearch == null) {
        break missingId;
      }

      id = R.id.device_search_content;
      AppCompatAutoCompleteTextView deviceSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchContent == null) {
        break missingId;
      }

      id = R.id.device_title;
      View deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }
      // TitleBarBinding.bind can itself throw if the included layout lacks one of its own views,
      // and it does so before management_hide and management_show are checked.
      TitleBarBinding binding_deviceTitle = TitleBarBinding.bind(deviceTitle);

      id = R.id.management_hide;
      View managementHide = ViewBindings.findChildViewById(rootView, id);
      if (managementHide == null) {
        break missingId;
      }
      ActivityDeviceManagementHideBinding binding_managementHide = ActivityDeviceManagementHideBinding.bind(managementHide);

      id = R.id.management_show;
      View managementShow = ViewBindings.findChildViewById(rootView, id);
      if (managementShow == null) {
        break missingId;
      }
      ActivityDeviceManagementShowBinding binding_managementShow = ActivityDeviceManagementShowBinding.bind(managementShow);

      return new ActivityDeviceManagementBinding((ConstraintLayout) rootView, deviceMode,
          deviceRefresh, deviceSearch, deviceSearchContent, binding_deviceTitle,
          binding_managementHide, binding_managementShow);
    }
    // getResourceName turns the int id into its full name, in the package:id/device_refresh form,
    // so the message names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
