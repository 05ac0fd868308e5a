/*
 * Binds the adapter_histories row layout, whose nine text views and root layout become typed
 * fields. inflate creates the row, optionally adds it to a parent, and hands it to bind. bind
 * looks up each text view by id in alphabetical field order and builds the binding only when all
 * nine are found. A missing view ends in a NullPointerException carrying its resource name, so
 * callers get either every field set or no binding at all.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterHistoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView historiesAcquisitionTime;

  @NonNull
  public final AppCompatTextView historiesBakingStage;

  @NonNull
  public final AppCompatTextView historiesDryBulb1;

  @NonNull
  public final AppCompatTextView historiesDryBulb2;

  @NonNull
  public final AppCompatTextView historiesFireGear;

  /**
   * The row's root itself, held twice: here and in the private rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat historiesLayout;

  @NonNull
  public final AppCompatTextView historiesTargetDryBulb;

  @NonNull
  public final AppCompatTextView historiesTargetWetBulb;

  @NonNull
  public final AppCompatTextView historiesWetBulb1;

  @NonNull
  public final AppCompatTextView historiesWetBulb2;

  /**
   * Private; instances come only from bind, which is what guarantees every field is non-null.
   */
  private AdapterHistoriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView historiesAcquisitionTime,
      @NonNull AppCompatTextView historiesBakingStage, @NonNull AppCompatTextView historiesDryBulb1,
      @NonNull AppCompatTextView historiesDryBulb2, @NonNull AppCompatTextView historiesFireGear,
      @NonNull LinearLayoutCompat historiesLayout,
      @NonNull AppCompatTextView historiesTargetDryBulb,
      @NonNull AppCompatTextView historiesTargetWetBulb,
      @NonNull AppCompatTextView historiesWetBulb1,
      @NonNull AppCompatTextView historiesWetBulb2) {
    this.rootView = rootView;
    this.historiesAcquisitionTime = historiesAcquisitionTime;
    this.historiesBakingStage = historiesBakingStage;
    this.historiesDryBulb1 = historiesDryBulb1;
    this.historiesDryBulb2 = historiesDryBulb2;
    this.historiesFireGear = historiesFireGear;
    this.historiesLayout = historiesLayout;
    this.historiesTargetDryBulb = historiesTargetDryBulb;
    this.historiesTargetWetBulb = historiesTargetWetBulb;
    this.historiesWetBulb1 = historiesWetBulb1;
    this.historiesWetBulb2 = historiesWetBulb2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens below through addView, and passing
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.adapter_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each step overwrites id before its lookup, so when a lookup returns null the break leaves id
    // on exactly that view. For example, if histories_fire_gear is absent, the four lookups after
    // it are skipped and its name is reported.
    missingId: {
      id = R.id.histories_acquisition_time;
      AppCompatTextView historiesAcquisitionTime = ViewBindings.findChildViewById(rootView, id);
      if (historiesAcquisitionTime == null) {
        break missingId;
      }

      id = R.id.histories_baking_stage;
      AppCompatTextView historiesBakingStage = ViewBindings.findChildViewById(rootView, id);
      if (historiesBakingStage == null) {
        break missingId;
      }

      id = R.id.histories_dry_bulb1;
      AppCompatTextView historiesDryBulb1 = ViewBindings.findChildViewById(rootView, id);
      if (historiesDryBulb1 == null) {
        break missingId;
      }

      id = R.id.histories_dry_bulb2;
      AppCompatTextView historiesDryBulb2 = ViewBindings.findChildViewById(rootView, id);
      if (historiesDryBulb2 == null) {
        break missingId;
      }

      id = R.id.histories_fire_gear;
      AppCompatTextView historiesFireGear = ViewBindings.findChildViewById(rootView, id);
      if (historiesFireGear == null) {
        break missingId;
      }

      // Cast rather than looked up, because the layout field is the root. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, before the remaining four lookups.
      LinearLayoutCompat historiesLayout = (LinearLayoutCompat) rootView;

      id = R.id.histories_target_dry_bulb;
      AppCompatTextView historiesTargetDryBulb = ViewBindings.findChildViewById(rootView, id);
      if (historiesTargetDryBulb == null) {
        break missingId;
      }

      id = R.id.histories_target_wet_bulb;
      AppCompatTextView historiesTargetWetBulb = ViewBindings.findChildViewById(rootView, id);
      if (historiesTargetWetBulb == null) {
        break missingId;
      }

      id = R.id.histories_wet_bulb1;
      AppCompatTextView historiesWetBulb1 = ViewBindings.findChildViewById(rootView, id);
      if (historiesWetBulb1 == null) {
        break missingId;
      }

      id = R.id.histories_wet_bulb2;
      AppCompatTextView historiesWetBulb2 = ViewBindings.findChildViewById(rootView, id);
      if (historiesWetBulb2 == null) {
        break missingId;
      }

      return new AdapterHistoriesBinding((LinearLayoutCompat) rootView, historiesAcquisitionTime,
          historiesBakingStage, historiesDryBulb1, historiesDryBulb2, historiesFireGear,
          historiesLayout, historiesTargetDryBulb, historiesTargetWetBulb, historiesWetBulb1,
          historiesWetBulb2);
    }
    // Reached only by break; getResourceName turns the numeric id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
