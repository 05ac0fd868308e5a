/*
 * Binds a small layout whose root is a linear container holding a list and a refresh layout. The
 * bake curve set binding in this document calls this bind on its bake_curve_set1_list view, so
 * this binding serves both on its own and as a nested part of that screen. bind checks both
 * children and throws a NullPointerException naming the first one absent.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.R;

public final class ActivityBakeCurveSet1Binding implements ViewBinding {
  /**
   * Unlike the other screens here, the root is cast to LinearLayoutCompat, so any view passed to
   * bind, including the one from the outer screen, must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView bakeCurveSetList;

  @NonNull
  public final SmartRefreshLayout curveRefresh;

  private ActivityBakeCurveSet1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView bakeCurveSetList, @NonNull SmartRefreshLayout curveRefresh) {
    this.rootView = rootView;
    this.bakeCurveSetList = bakeCurveSetList;
    this.curveRefresh = curveRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBakeCurveSet1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBakeCurveSet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root reaches bind. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bake_curve_set_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBakeCurveSet1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup leaves the block for the throw, and success returns inside it.
    missingId: {
      id = R.id.bake_curve_set_list;
      RecyclerView bakeCurveSetList = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetList == null) {
        break missingId;
      }

      id = R.id.curve_refresh;
      SmartRefreshLayout curveRefresh = ViewBindings.findChildViewById(rootView, id);
      if (curveRefresh == null) {
        break missingId;
      }

      // Both lookups passed, so the cast of the root is the only check left.
      return new ActivityBakeCurveSet1Binding((LinearLayoutCompat) rootView, bakeCurveSetList,
          curveRefresh);
    }
    // Example: if curve_refresh is missing, bake_curve_set_list passes first, and id then holds
    // curve_refresh's id, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
