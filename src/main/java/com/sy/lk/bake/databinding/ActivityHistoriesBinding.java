/*
 * Binds the histories screen: the histories_2 include (which in turn wraps histories_1), a
 * DialogScreenBinding include, a "no data" placeholder include, a SmartRefreshLayout and a title
 * bar include. bind resolves them in that order and builds nested bindings as it goes, so one call
 * wires three levels of layouts. The first id that cannot be found, at any level, ends the call
 * with a NullPointerException naming it.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.R;

public final class ActivityHistoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The history RecyclerView is reached through this nested binding, for example
   * histories2.historiesList.
   */
  @NonNull
  public final ActivityHistories2Binding histories2;

  @NonNull
  public final DialogScreenBinding historiesDialog;

  @NonNull
  public final LayoutNotDataBinding historiesNotData;

  @NonNull
  public final SmartRefreshLayout historiesRefresh;

  /**
   * This is a TitleBar1Binding, a different title bar type from the TitleBarBinding used by the
   * other screens shown.
   */
  @NonNull
  public final TitleBar1Binding historiesTitle;

  private ActivityHistoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityHistories2Binding histories2,
      @NonNull DialogScreenBinding historiesDialog,
      @NonNull LayoutNotDataBinding historiesNotData,
      @NonNull SmartRefreshLayout historiesRefresh, @NonNull TitleBar1Binding historiesTitle) {
    this.rootView = rootView;
    this.histories2 = histories2;
    this.historiesDialog = historiesDialog;
    this.historiesNotData = historiesNotData;
    this.historiesRefresh = historiesRefresh;
    this.historiesTitle = historiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.histories_2;
      View histories2 = ViewBindings.findChildViewById(rootView, id);
      if (histories2 == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a missing histories_list inside it throws with that
      // inner id before histories_dialog is checked here.
      ActivityHistories2Binding binding_histories2 = ActivityHistories2Binding.bind(histories2);

      id = R.id.histories_dialog;
      View historiesDialog = ViewBindings.findChildViewById(rootView, id);
      if (historiesDialog == null) {
        break missingId;
      }
      DialogScreenBinding binding_historiesDialog = DialogScreenBinding.bind(historiesDialog);

      id = R.id.histories_not_data;
      View historiesNotData = ViewBindings.findChildViewById(rootView, id);
      if (historiesNotData == null) {
        break missingId;
      }
      LayoutNotDataBinding binding_historiesNotData = LayoutNotDataBinding.bind(historiesNotData);

      id = R.id.histories_refresh;
      // The refresh layout is the only direct child kept as a raw view; every other field here is
      // a nested binding.
      SmartRefreshLayout historiesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (historiesRefresh == null) {
        break missingId;
      }

      id = R.id.histories_title;
      View historiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (historiesTitle == null) {
        break missingId;
      }
      TitleBar1Binding binding_historiesTitle = TitleBar1Binding.bind(historiesTitle);

      return new ActivityHistoriesBinding((ConstraintLayout) rootView, binding_histories2,
          binding_historiesDialog, binding_historiesNotData, historiesRefresh,
          binding_historiesTitle);
    }
    // id is whichever lookup in this method failed. Failures inside nested bindings throw from
    // their own bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
