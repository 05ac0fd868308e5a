/*
 * Binds the device-management show section: a draggable floating button, a paginated device list
 * and a separate search-result list inside a ConstraintLayout root. The inflate overloads inflate
 * the section's layout and pass the root to bind. bind checks the three children in order and
 * stops at the first missing one with a NullPointerException naming it.
 * ActivityDeviceManagementBinding gets an instance by calling bind on the view under its
 * management_show id, so a child missing here makes that outer bind fail as well.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorretec.view.page.PaginationRecycleView;
import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.sy.lk.bake.R;

public final class ActivityDeviceManagementShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFloatActionButton deviceFab;

  @NonNull
  public final PaginationRecycleView deviceList;

  @NonNull
  public final RecyclerView deviceSearchList;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout deviceShowLayout;

  private ActivityDeviceManagementShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionButton deviceFab, @NonNull PaginationRecycleView deviceList,
      @NonNull RecyclerView deviceSearchList, @NonNull ConstraintLayout deviceShowLayout) {
    this.rootView = rootView;
    this.deviceFab = deviceFab;
    this.deviceList = deviceList;
    this.deviceSearchList = deviceSearchList;
    this.deviceShowLayout = deviceShowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagementShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagementShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_management_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagementShowBinding bind(@NonNull View rootView) {
    int id;
    // Only three children are looked up. The fourth field comes from the root itself, since
    // ViewBindings.findChildViewById searches the root's children and not the root.
    missingId: {
      id = R.id.device_fab;
      DragFloatActionButton deviceFab = ViewBindings.findChildViewById(rootView, id);
      if (deviceFab == null) {
        break missingId;
      }

      id = R.id.device_list;
      PaginationRecycleView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.device_search_list;
      RecyclerView deviceSearchList = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchList == null) {
        break missingId;
      }

      // The root view itself is the device_show_layout container.
      ConstraintLayout deviceShowLayout = (ConstraintLayout) rootView;

      return new ActivityDeviceManagementShowBinding((ConstraintLayout) rootView, deviceFab,
          deviceList, deviceSearchList, deviceShowLayout);
    }
    // id names the first of device_fab, device_list and device_search_list that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
