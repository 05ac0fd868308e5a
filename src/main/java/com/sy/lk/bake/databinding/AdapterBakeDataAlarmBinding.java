/*
 * Binds the adapter_bake_data_alarm layout, whose root is itself an AppCompatTextView, so bind
 * searches for no children and only casts the root; inflate builds that view and hands it to bind.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.sy.lk.bake.R;

public final class AdapterBakeDataAlarmBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView alarmInfo;

  private AdapterBakeDataAlarmBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView alarmInfo) {
    this.rootView = rootView;
    this.alarmInfo = alarmInfo;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBakeDataAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBakeDataAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bake_data_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBakeDataAlarmBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what turns a null root into an
    // exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // alarmInfo and getRoot return the same view; a root of another class fails this cast with
    // ClassCastException.
    AppCompatTextView alarmInfo = (AppCompatTextView) rootView;

    return new AdapterBakeDataAlarmBinding((AppCompatTextView) rootView, alarmInfo);
  }
}
