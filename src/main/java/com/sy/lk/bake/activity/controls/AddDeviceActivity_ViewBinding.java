/*
 * Binds the add-device screen's four clickable views (QR scan, address, get code, submit) to the
 * activity's methods through debouncing listeners. unbind() detaches them again and may be called
 * only once.
 */
package com.sy.lk.bake.activity.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.lk.bake.R;

public final class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private AddDeviceActivity target;

  private View qrView;

  private View addressView;

  private View getCodeView;

  private View submitView;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the handler if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.add_device_qr, "method 'qrView'");
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qrView();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device_address, "method 'addressView'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressView();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device_get_code, "method 'getCodeView'");
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCodeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device_submit, "method 'submitView'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitView();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would otherwise hit the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the view references are dropped, so no view keeps calling the
    // activity.
    qrView.setOnClickListener(null);
    qrView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
