/*
 * Gives typed access to the views of the adapter_bake_curve_set layout. inflate builds the layout
 * and passes the root to bind, which finds six children by id, takes the root itself as
 * bakeCurveSetLayout, and hands them to the private constructor. Any missing child stops bind with
 * an exception, so a returned binding always has every reference set.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterBakeCurveSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BGABadgeAppCompatTextView bakeCurveSetBadge;

  @NonNull
  public final AppCompatTextView bakeCurveSetDbs;

  /**
   * Same object as the root: bind assigns the cast root view here rather than searching for it.
   */
  @NonNull
  public final LinearLayoutCompat bakeCurveSetLayout;

  @NonNull
  public final AppCompatTextView bakeCurveSetMode;

  @NonNull
  public final AppCompatTextView bakeCurveSetStage;

  @NonNull
  public final AppCompatTextView bakeCurveSetStageTime;

  @NonNull
  public final AppCompatTextView bakeCurveSetWbs;

  /**
   * Called only from bind once each lookup has succeeded; it makes no checks of its own.
   */
  private AdapterBakeCurveSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BGABadgeAppCompatTextView bakeCurveSetBadge,
      @NonNull AppCompatTextView bakeCurveSetDbs,
      @NonNull LinearLayoutCompat bakeCurveSetLayout,
      @NonNull AppCompatTextView bakeCurveSetMode,
      @NonNull AppCompatTextView bakeCurveSetStage,
      @NonNull AppCompatTextView bakeCurveSetStageTime,
      @NonNull AppCompatTextView bakeCurveSetWbs) {
    this.rootView = rootView;
    this.bakeCurveSetBadge = bakeCurveSetBadge;
    this.bakeCurveSetDbs = bakeCurveSetDbs;
    this.bakeCurveSetLayout = bakeCurveSetLayout;
    this.bakeCurveSetMode = bakeCurveSetMode;
    this.bakeCurveSetStage = bakeCurveSetStage;
    this.bakeCurveSetStageTime = bakeCurveSetStageTime;
    this.bakeCurveSetWbs = bakeCurveSetWbs;
  }

  /**
   * Returns the root as LinearLayoutCompat instead of plain View, saving callers a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBakeCurveSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps parent only as the source of layout params; the attach is
   * a separate addView, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static AdapterBakeCurveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bake_curve_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBakeCurveSetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so on a break id is the first id not found;
    // later ids are never tried.
    missingId: {
      id = R.id.bakeCurveSetBadge;
      // The result of findChildViewById is cast to the declared class, so a view with this id but
      // a different class throws ClassCastException instead of leaving the block.
      BGABadgeAppCompatTextView bakeCurveSetBadge = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetBadge == null) {
        break missingId;
      }

      id = R.id.bakeCurveSetDbs;
      AppCompatTextView bakeCurveSetDbs = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetDbs == null) {
        break missingId;
      }

      // findChildViewById only searches the root's children, so the root is taken directly; this
      // cast throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat bakeCurveSetLayout = (LinearLayoutCompat) rootView;

      id = R.id.bakeCurveSetMode;
      AppCompatTextView bakeCurveSetMode = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetMode == null) {
        break missingId;
      }

      id = R.id.bakeCurveSetStage;
      AppCompatTextView bakeCurveSetStage = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetStage == null) {
        break missingId;
      }

      id = R.id.bakeCurveSetStageTime;
      AppCompatTextView bakeCurveSetStageTime = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetStageTime == null) {
        break missingId;
      }

      id = R.id.bakeCurveSetWbs;
      AppCompatTextView bakeCurveSetWbs = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSetWbs == null) {
        break missingId;
      }

      return new AdapterBakeCurveSetBinding((LinearLayoutCompat) rootView, bakeCurveSetBadge,
          bakeCurveSetDbs, bakeCurveSetLayout, bakeCurveSetMode, bakeCurveSetStage,
          bakeCurveSetStageTime, bakeCurveSetWbs);
    }
    // Only a break reaches here; the id is turned into its resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
