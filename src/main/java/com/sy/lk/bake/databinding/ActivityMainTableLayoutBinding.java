/*
 * Holds typed references to the views of the activity_main_table_layout layout so callers need not
 * look them up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind can also be called on a tree inflated elsewhere; it finds each required child in a fixed
 * order and hands all of them to the private constructor. Every reference is final and set once,
 * so an instance always reflects the tree it was bound to. If any required child is absent, bind
 * throws rather than returning a partial binding.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityMainTableLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here this is required: bind never builds an instance with any of them
   * null.
   */
  @NonNull
  public final LinearLayout alarmRecord;

  @NonNull
  public final LinearLayout bakeCurveSetBtn;

  @NonNull
  public final LinearLayout bakeData;

  /**
   * One of six icon views bound from control_center_icon ids; each is required, so removing any
   * one of them from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView controlCenterIcon1;

  @NonNull
  public final AppCompatImageView controlCenterIcon2;

  @NonNull
  public final AppCompatImageView controlCenterIcon3;

  @NonNull
  public final AppCompatImageView controlCenterIcon4;

  @NonNull
  public final AppCompatImageView controlCenterIcon6;

  @NonNull
  public final AppCompatImageView controlCenterIcon7;

  @NonNull
  public final LinearLayout equipmentTopUp;

  @NonNull
  public final LinearLayout histories;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayout mapOfEquipment;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing and just stores the references.
   */
  private ActivityMainTableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmRecord, @NonNull LinearLayout bakeCurveSetBtn,
      @NonNull LinearLayout bakeData, @NonNull AppCompatImageView controlCenterIcon1,
      @NonNull AppCompatImageView controlCenterIcon2, @NonNull AppCompatImageView controlCenterIcon3,
      @NonNull AppCompatImageView controlCenterIcon4, @NonNull AppCompatImageView controlCenterIcon6,
      @NonNull AppCompatImageView controlCenterIcon7, @NonNull LinearLayout equipmentTopUp,
      @NonNull LinearLayout histories, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayout mapOfEquipment) {
    this.rootView = rootView;
    this.alarmRecord = alarmRecord;
    this.bakeCurveSetBtn = bakeCurveSetBtn;
    this.bakeData = bakeData;
    this.controlCenterIcon1 = controlCenterIcon1;
    this.controlCenterIcon2 = controlCenterIcon2;
    this.controlCenterIcon3 = controlCenterIcon3;
    this.controlCenterIcon4 = controlCenterIcon4;
    this.controlCenterIcon6 = controlCenterIcon6;
    this.controlCenterIcon7 = controlCenterIcon7;
    this.equipmentTopUp = equipmentTopUp;
    this.histories = histories;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.mapOfEquipment = mapOfEquipment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object the binding was built from, typed as ConstraintLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are ignored; use the three-argument form when the tree will live inside a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params suited to parent
    // without attaching; with true it would return parent instead of this layout's root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main_table_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTableLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, leaving in id the resource
    // last tried; only reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.alarm_record;
      // findChildViewById returns null when no view below rootView has this id; the generic result
      // is assigned to the declared type, so a view with the right id but another class fails with
      // ClassCastException, not null.
      LinearLayout alarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecord == null) {
        break missingId;
      }

      id = R.id.bakeCurveSet_btn;
      LinearLayout bakeCurveSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetBtn == null) {
        break missingId;
      }

      id = R.id.bakeData;
      LinearLayout bakeData = ViewBindings.findChildViewById(rootView, id);
      if (bakeData == null) {
        break missingId;
      }

      id = R.id.control_center_icon_1;
      AppCompatImageView controlCenterIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterIcon1 == null) {
        break missingId;
      }

      id = R.id.control_center_icon_2;
      AppCompatImageView controlCenterIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterIcon2 == null) {
        break missingId;
      }

      id = R.id.control_center_icon_3;
      AppCompatImageView controlCenterIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterIcon3 == null) {
        break missingId;
      }

      id = R.id.control_center_icon_4;
      AppCompatImageView controlCenterIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterIcon4 == null) {
        break missingId;
      }

      id = R.id.control_center_icon_6;
      AppCompatImageView controlCenterIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterIcon6 == null) {
        break missingId;
      }

      id = R.id.control_center_icon_7;
      AppCompatImageView controlCenterIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterIcon7 == null) {
        break missingId;
      }

      id = R.id.equipment_top_up;
      LinearLayout equipmentTopUp = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTopUp == null) {
        break missingId;
      }

      id = R.id.histories;
      LinearLayout histories = ViewBindings.findChildViewById(rootView, id);
      if (histories == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.map_of_equipment;
      LinearLayout mapOfEquipment = ViewBindings.findChildViewById(rootView, id);
      if (mapOfEquipment == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even though every child was found.
      return new ActivityMainTableLayoutBinding((ConstraintLayout) rootView, alarmRecord,
          bakeCurveSetBtn, bakeData, controlCenterIcon1, controlCenterIcon2, controlCenterIcon3,
          controlCenterIcon4, controlCenterIcon6, controlCenterIcon7, equipmentTopUp, histories,
          linearLayoutCompat, linearLayoutCompat2, mapOfEquipment);
    }
    // Reached only by a break, so id holds the first missing view's id, and getResourceName gives
    // its full resource name. Example: if alarm_record is present but bakeCurveSet_btn is not, id
    // is R.id.bakeCurveSet_btn, the twelve later lookups never run, and the message ends in
    // id/bakeCurveSet_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
