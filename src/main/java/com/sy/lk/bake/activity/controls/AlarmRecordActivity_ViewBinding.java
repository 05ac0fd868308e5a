/*
 * Connects five views of the alarm record layout to the activity's click methods: start time, end
 * time, filter, query and share. Each view is looked up once in the constructor and given a
 * debouncing listener that calls one method on the target. Each view is kept in a field so unbind
 * can detach its listener later. unbind clears the target first, so a second unbind call throws
 * IllegalStateException.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class AlarmRecordActivity_ViewBinding implements Unbinder {
  private AlarmRecordActivity target;

  private View view7f08034d;

  private View view7f08034c;

  private View view7f080351;

  private View view7f080149;

  private View view7f080359;

  public AlarmRecordActivity_ViewBinding(final AlarmRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source layout. The quoted text names
    // the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.time_start, "method 'startDialog'");
    view7f08034d = view;
    // ButterKnife's debouncing listener drops a further click that arrives before its posted
    // re-enable has run, so fast double taps reach startDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "method 'endDialog'");
    view7f08034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.endDialog();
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
    // The target doubles as the bound flag, so unbinding twice fails loudly instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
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
