/*
 * Binds the equipment top-up screen: a "no data" placeholder include, a title bar include and a
 * LinearLayoutCompat container with id equipment_top_up_web. bind resolves them in that order and
 * wraps the two includes in LayoutNotDataBinding and TitleBarBinding. It throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads end in bind, so
 * every instance handed out has all three fields non-null.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityEquipmentTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding; the placeholder's own views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutNotDataBinding equipmentTopUpNotData;

  @NonNull
  public final TitleBarBinding equipmentTopUpTitle;

  /**
   * This field is held as a plain container, and nothing in this class adds content to it.
   */
  @NonNull
  public final LinearLayoutCompat equipmentTopUpWeb;

  private ActivityEquipmentTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNotDataBinding equipmentTopUpNotData,
      @NonNull TitleBarBinding equipmentTopUpTitle,
      @NonNull LinearLayoutCompat equipmentTopUpWeb) {
    this.rootView = rootView;
    this.equipmentTopUpNotData = equipmentTopUpNotData;
    this.equipmentTopUpTitle = equipmentTopUpTitle;
    this.equipmentTopUpWeb = equipmentTopUpWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment_top_up, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentTopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.equipment_top_up_not_data;
      View equipmentTopUpNotData = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTopUpNotData == null) {
        break missingId;
      }
      // LayoutNotDataBinding.bind runs before the title is looked up, so a fault inside the
      // placeholder include is reported ahead of a missing title.
      LayoutNotDataBinding binding_equipmentTopUpNotData = LayoutNotDataBinding.bind(equipmentTopUpNotData);

      id = R.id.equipment_top_up_title;
      View equipmentTopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTopUpTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_equipmentTopUpTitle = TitleBarBinding.bind(equipmentTopUpTitle);

      id = R.id.equipment_top_up_web;
      LinearLayoutCompat equipmentTopUpWeb = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTopUpWeb == null) {
        break missingId;
      }

      return new ActivityEquipmentTopUpBinding((ConstraintLayout) rootView,
          binding_equipmentTopUpNotData, binding_equipmentTopUpTitle, equipmentTopUpWeb);
    }
    // The break leaves id at the failing lookup. For example, if the placeholder was found but the
    // title was not, the message names equipment_top_up_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
