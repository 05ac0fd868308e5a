/*
 * Binds the alarm record layout, which is made of a list, a refresh container around it and three
 * included layouts. Each included layout is exposed as its own nested binding. The inflate methods
 * and direct callers all reach bind, which looks up the five children in turn and wraps the
 * included ones before building the instance. The first missing child ends the lookups with a
 * NullPointerException naming its id.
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

public final class ActivityAlarmRecordBinding implements ViewBinding {
  /**
   * Top-level view, cast to ConstraintLayout in bind only after all five lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogScreenBinding alarmDialog;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final LayoutNotDataBinding alarmNotData;

  @NonNull
  public final SmartRefreshLayout alarmRefresh;

  @NonNull
  public final TitleBar1Binding alarmTitle;

  private ActivityAlarmRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogScreenBinding alarmDialog, @NonNull RecyclerView alarmList,
      @NonNull LayoutNotDataBinding alarmNotData, @NonNull SmartRefreshLayout alarmRefresh,
      @NonNull TitleBar1Binding alarmTitle) {
    this.rootView = rootView;
    this.alarmDialog = alarmDialog;
    this.alarmList = alarmList;
    this.alarmNotData = alarmNotData;
    this.alarmRefresh = alarmRefresh;
    this.alarmTitle = alarmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind needs.
    // If attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, and success returns from inside
    // it.
    missingId: {
      id = R.id.alarm_dialog;
      View alarmDialog = ViewBindings.findChildViewById(rootView, id);
      if (alarmDialog == null) {
        break missingId;
      }
      // Three of the five children are included layouts, fetched as plain Views and then wrapped
      // by their own bind, so the fields hold nested bindings rather than views.
      DialogScreenBinding binding_alarmDialog = DialogScreenBinding.bind(alarmDialog);

      id = R.id.alarm_list;
      RecyclerView alarmList = ViewBindings.findChildViewById(rootView, id);
      if (alarmList == null) {
        break missingId;
      }

      id = R.id.alarm_not_data;
      View alarmNotData = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotData == null) {
        break missingId;
      }
      LayoutNotDataBinding binding_alarmNotData = LayoutNotDataBinding.bind(alarmNotData);

      id = R.id.alarm_refresh;
      // Found by id like the other views, and typed as the refresh layout from the imported
      // library.
      SmartRefreshLayout alarmRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alarmRefresh == null) {
        break missingId;
      }

      id = R.id.alarm_title;
      View alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }
      TitleBar1Binding binding_alarmTitle = TitleBar1Binding.bind(alarmTitle);

      // Reached only when none of the five lookups returned null.
      return new ActivityAlarmRecordBinding((ConstraintLayout) rootView, binding_alarmDialog,
          alarmList, binding_alarmNotData, alarmRefresh, binding_alarmTitle);
    }
    // id names the first child not found. Example: if alarm_not_data is absent, alarm_dialog and
    // alarm_list pass, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
