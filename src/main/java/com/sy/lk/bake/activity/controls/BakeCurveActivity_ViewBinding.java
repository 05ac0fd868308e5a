/*
 * Connects five views of the curve layout to BakeCurveActivity: start time, end time, filter,
 * query and share. Each view is found once in the constructor and given a debouncing listener that
 * calls the matching method on the target. Each view is kept in a field so unbind can detach its
 * listener later. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class BakeCurveActivity_ViewBinding implements Unbinder {
  private BakeCurveActivity target;

  private View view7f08034d;

  private View view7f08034c;

  private View view7f080351;

  private View view7f080149;

  private View view7f080359;

  public BakeCurveActivity_ViewBinding(final BakeCurveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id. The quoted text names the bound method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.time_start, "method 'startDialogView'");
    view7f08034d = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so
    // one fast double tap reaches startDialogView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startDialogView();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "method 'endDialogView'");
    view7f08034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.endDialogView();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_filter, "method 'filterView'");
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterView();
      }
    });
    // The query button calls queryDialog, which reads both time fields and queries the curve
    // again.
    view = Utils.findRequiredView(source, R.id.dialog_query, "method 'queryDialog'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.queryDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "method 'shareView'");
    view7f080359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareView();
      }
    });
  }

  @Override
  public void unbind() {
    // The null target marks the binding as cleared, so a repeated unbind fails instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the listener's hold on the activity, so the views no longer
    // keep it reachable.
    view7f08034d.setOnClickListener(null);
    view7f08034d = null;
    view7f08034c.setOnClickListener(null);
    view7f08034c = null;
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080359.setOnClickListener(null);
    view7f080359 = null;
  }
}
