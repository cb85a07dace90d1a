/*
 * Connects MapDialogFragment's cancel button to its onClick when ButterKnife.bind is called. The
 * constructor finds the view and routes clicks through a debouncing listener. unbind drops the
 * listener and both references, so calling it twice throws.
 */
package com.draledor.travel.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class MapDialogFragment_ViewBinding implements Unbinder {
  private MapDialogFragment target;

  private View cancelView;

  @UiThread
  public MapDialogFragment_ViewBinding(final MapDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the cancel id; the text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound/unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
