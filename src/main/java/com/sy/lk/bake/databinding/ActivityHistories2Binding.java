/*
 * Binds R.layout.activity_histories_2: an included activity_histories_1 section, the
 * histories_list RecyclerView and two plain views, view2 and view3, under a LinearLayoutCompat
 * root. bind looks them up in that order and passes the include to ActivityHistories1Binding.bind.
 * It throws a NullPointerException with the resource name of the first id not found.
 * ActivityHistoriesBinding reaches this class through its histories_2 include.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityHistories2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ActivityHistories1Binding activityHistories1;

  @NonNull
  public final RecyclerView historiesList;

  /**
   * This field is typed only as View, so any element with id view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ActivityHistories2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActivityHistories1Binding activityHistories1,
      @NonNull RecyclerView historiesList, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.activityHistories1 = activityHistories1;
    this.historiesList = historiesList;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistories2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistories2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_histories_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistories2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_histories_1;
      View activityHistories1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHistories1 == null) {
        break missingId;
      }
      // ActivityHistories1Binding.bind only null-checks and casts, so this include fails only if
      // it is absent or its root is not a LinearLayoutCompat.
      ActivityHistories1Binding binding_activityHistories1 = ActivityHistories1Binding.bind(activityHistories1);

      id = R.id.histories_list;
      RecyclerView historiesList = ViewBindings.findChildViewById(rootView, id);
      if (historiesList == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ActivityHistories2Binding((LinearLayoutCompat) rootView,
          binding_activityHistories1, historiesList, view2, view3);
    }
    // id is left at whichever of activity_histories_1, histories_list, view2 or view3 was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
