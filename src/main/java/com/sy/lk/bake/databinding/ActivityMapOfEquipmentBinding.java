/*
 * Gives typed access to the activity_map_of_equipment layout: a TextureMapView and an included
 * title bar. inflate builds the tree and calls bind, which looks up the map and then the title
 * bar. The title bar is wrapped with TitleBarBinding.bind, so callers get that binding's fields
 * rather than a raw View. A missing view makes bind throw with its resource name.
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

import com.amap.api.maps.TextureMapView;
import com.sy.lk.bake.R;

public final class ActivityMapOfEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureMapView map;

  /**
   * Holds the nested binding for the included title bar, not the included view itself.
   */
  @NonNull
  public final TitleBarBinding mapOfEquipmentTitle;

  private ActivityMapOfEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureMapView map, @NonNull TitleBarBinding mapOfEquipmentTitle) {
    this.rootView = rootView;
    this.map = map;
    this.mapOfEquipmentTitle = mapOfEquipmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapOfEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapOfEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the returned root is this layout's own root;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map_of_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapOfEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_of_equipment_title;
      // Looked up as a plain View because only TitleBarBinding.bind depends on its type; any
      // exception from that call passes out of this method uncaught.
      View mapOfEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapOfEquipmentTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_mapOfEquipmentTitle = TitleBarBinding.bind(mapOfEquipmentTitle);

      return new ActivityMapOfEquipmentBinding((ConstraintLayout) rootView, map,
          binding_mapOfEquipmentTitle);
    }
    // id is whichever of the two lookups failed; for example, if the map is found but the title is
    // not, the message names map_of_equipment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
