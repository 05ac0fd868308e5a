/*
 * Connects DeviceMainActivity to its layout: the constructor looks up device_list into the
 * activity's rvView field and attaches listeners to the title-more image, the add button, the
 * floating button, the search icon and the search box. Each listener forwards to the matching
 * public method on the activity. The views are kept so that unbind, which may run only once, can
 * detach every listener and clear the references.
 */
package com.sy.lk.bake.activity.controls;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorretec.view.page.PaginationRecycleView;
import com.sy.lk.bake.R;

public final class DeviceMainActivity_ViewBinding implements Unbinder {
  private DeviceMainActivity target;

  private View viewTitleMore;

  private View viewDeviceAdd;

  private View viewDeviceFab;

  private View viewDeviceSearch;

  private View viewDeviceSearchContent;

  public DeviceMainActivity_ViewBinding(DeviceMainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the layout has no device_list view.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'rvView'", PaginationRecycleView.class);
    view = Utils.findRequiredView(source, R.id.title_more_image, "method 'moreView'");
    viewTitleMore = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreView();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_add, "method 'addView'");
    viewDeviceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addView();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_fab, "method 'fabView'");
    viewDeviceFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fabView();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_search, "method 'searchView'");
    viewDeviceSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchView();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_search_content, "method 'searchAction'");
    viewDeviceSearchContent = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        target.searchAction();
        // Returning true consumes every editor action, whatever its actionId.
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    DeviceMainActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;

    viewTitleMore.setOnClickListener(null);
    viewTitleMore = null;
    viewDeviceAdd.setOnClickListener(null);
    viewDeviceAdd = null;
    viewDeviceFab.setOnClickListener(null);
    viewDeviceFab = null;
    viewDeviceSearch.setOnClickListener(null);
    viewDeviceSearch = null;
    ((TextView) viewDeviceSearchContent).setOnEditorActionListener(null);
    viewDeviceSearchContent = null;
  }
}
