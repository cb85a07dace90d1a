/*
 * Routes clicks on the cancel and call-service views of CustomerServiceDialogFragment to its
 * onClick and removes those listeners on unbind. Both views are required lookups, and each gets a
 * debouncing listener that forwards to the fragment.
 */
package com.draledor.travel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class CustomerServiceDialogFragment_ViewBinding implements Unbinder {
  private CustomerServiceDialogFragment target;

  /**
   * The views are kept only so unbind can detach their listeners.
   */
  private View cancelButton;
  private View callServiceButton;

  @UiThread
  public CustomerServiceDialogFragment_ViewBinding(CustomerServiceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_service, "method 'onClick'");
    callServiceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    callServiceButton.setOnClickListener(null);
    callServiceButton = null;
  }
}
