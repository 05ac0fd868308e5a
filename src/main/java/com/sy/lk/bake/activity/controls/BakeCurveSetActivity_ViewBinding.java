/*
 * Uses ButterKnife to bind the submit button in BakeCurveSetActivity's layout to the activity's
 * submit method. The constructor finds the view in source and installs a debouncing click
 * listener. unbind removes the listener and both references, and may run only once.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class BakeCurveSetActivity_ViewBinding implements Unbinder {
  private BakeCurveSetActivity target;

  private View submitView;

  public BakeCurveSetActivity_ViewBinding(final BakeCurveSetActivity target, View source) {
    this.target = target;

    View view;
    // The layout must contain R.id.curve_set_submit, because findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.curve_set_submit, "method 'submit'");
    // Kept so that unbind can detach the listener later.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
