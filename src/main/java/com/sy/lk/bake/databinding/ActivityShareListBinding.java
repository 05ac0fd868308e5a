/*
 * Gives typed access to activity_share_list: a RecyclerView, a SmartRefreshLayout and two included
 * layouts, each wrapped in its own binding. bind looks the four up in a fixed order and returns
 * only when all are present. It turns each included view into a LayoutNotDataBinding or
 * TitleBarBinding right after finding it. inflate creates the tree first and then calls bind.
 * Callers reach the list, the refresh container and the nested bindings through the final fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.R;

public final class ActivityShareListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included share_list_notData view; the raw View is not kept.
   */
  @NonNull
  public final LayoutNotDataBinding shareListNotData;

  @NonNull
  public final RecyclerView shareListRecycler;

  /**
   * Stored with its library type so callers can use SmartRefreshLayout methods directly; bind
   * fails with ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final SmartRefreshLayout shareListRefresh;

  @NonNull
  public final TitleBarBinding shareListTitle;

  private ActivityShareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNotDataBinding shareListNotData, @NonNull RecyclerView shareListRecycler,
      @NonNull SmartRefreshLayout shareListRefresh, @NonNull TitleBarBinding shareListTitle) {
    this.rootView = rootView;
    this.shareListNotData = shareListNotData;
    this.shareListRecycler = shareListRecycler;
    this.shareListRefresh = shareListRefresh;
    this.shareListTitle = shareListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false makes root this layout's own root, so bind searches
    // the right tree; attaching to parent is done separately and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share_list_notData;
      View shareListNotData = ViewBindings.findChildViewById(rootView, id);
      if (shareListNotData == null) {
        break missingId;
      }
      // Built at once, so a failure inside LayoutNotDataBinding.bind is thrown before the
      // recycler, the refresh layout or the title are looked up.
      LayoutNotDataBinding binding_shareListNotData = LayoutNotDataBinding.bind(shareListNotData);

      id = R.id.share_list_recycler;
      RecyclerView shareListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareListRecycler == null) {
        break missingId;
      }

      id = R.id.share_list_refresh;
      SmartRefreshLayout shareListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shareListRefresh == null) {
        break missingId;
      }

      id = R.id.share_list_title;
      View shareListTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareListTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_shareListTitle = TitleBarBinding.bind(shareListTitle);

      // Requires a ConstraintLayout root, or this cast throws ClassCastException.
      return new ActivityShareListBinding((ConstraintLayout) rootView, binding_shareListNotData,
          shareListRecycler, shareListRefresh, binding_shareListTitle);
    }
    // Example: if the recycler and refresh layout are found but share_list_title is missing, id
    // still holds R.id.share_list_title from its last assignment, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
