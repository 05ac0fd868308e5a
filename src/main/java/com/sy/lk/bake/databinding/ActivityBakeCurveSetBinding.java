/*
 * Binds the bake curve set screen, whose views include two nested bindings: a title bar, and the
 * list section defined by the separate ActivityBakeCurveSet1Binding in this document. Each inflate
 * path ends in bind, which finds the five children in order, wraps the two included ones with
 * their own bind, and builds the instance only when all are present. The first missing id ends the
 * lookups with a NullPointerException naming it.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityBakeCurveSetBinding implements ViewBinding {
  /**
   * Root view. bind casts it to ConstraintLayout after all five lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the list section. Its list and refresh views are reached through this
   * object, and its own root must be a LinearLayoutCompat because
   * ActivityBakeCurveSet1Binding.bind casts to that type.
   */
  @NonNull
  public final ActivityBakeCurveSet1Binding bakeCurveSet1List;

  @NonNull
  public final AppCompatImageView curveSetSignal;

  @NonNull
  public final AppCompatButton curveSetSubmit;

  @NonNull
  public final TitleBarBinding curveSetTitle;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat9;

  private ActivityBakeCurveSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityBakeCurveSet1Binding bakeCurveSet1List,
      @NonNull AppCompatImageView curveSetSignal, @NonNull AppCompatButton curveSetSubmit,
      @NonNull TitleBarBinding curveSetTitle, @NonNull LinearLayoutCompat linearLayoutCompat9) {
    this.rootView = rootView;
    this.bakeCurveSet1List = bakeCurveSet1List;
    this.curveSetSignal = curveSetSignal;
    this.curveSetSubmit = curveSetSubmit;
    this.curveSetTitle = curveSetTitle;
    this.linearLayoutCompat9 = linearLayoutCompat9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBakeCurveSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBakeCurveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bake_curve_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBakeCurveSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Any null lookup breaks out to the throw after the block, and full success returns inside it.
    missingId: {
      id = R.id.bake_curve_set1_list;
      View bakeCurveSet1List = ViewBindings.findChildViewById(rootView, id);
      if (bakeCurveSet1List == null) {
        break missingId;
      }
      // ActivityBakeCurveSet1Binding.bind runs on this view right away, so a missing list or
      // refresh view inside the section makes it throw with that inner id, before this method
      // checks curve_set_signal.
      ActivityBakeCurveSet1Binding binding_bakeCurveSet1List = ActivityBakeCurveSet1Binding.bind(bakeCurveSet1List);

      id = R.id.curve_set_signal;
      AppCompatImageView curveSetSignal = ViewBindings.findChildViewById(rootView, id);
      if (curveSetSignal == null) {
        break missingId;
      }

      id = R.id.curve_set_submit;
      AppCompatButton curveSetSubmit = ViewBindings.findChildViewById(rootView, id);
      if (curveSetSubmit == null) {
        break missingId;
      }

      id = R.id.curve_set_title;
      View curveSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (curveSetTitle == null) {
        break missingId;
      }
      // The title is likewise wrapped into its own binding before the remaining lookups.
      TitleBarBinding binding_curveSetTitle = TitleBarBinding.bind(curveSetTitle);

      id = R.id.linearLayoutCompat9;
      LinearLayoutCompat linearLayoutCompat9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat9 == null) {
        break missingId;
      }

      // Reached only when every lookup, including the two nested binds, finished without failing.
      return new ActivityBakeCurveSetBinding((ConstraintLayout) rootView,
          binding_bakeCurveSet1List, curveSetSignal, curveSetSubmit, binding_curveSetTitle,
          linearLayoutCompat9);
    }
    // Example: if curve_set_submit is absent, the first two lookups pass, and id holds
    // curve_set_submit's id, which getResourceName turns into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
