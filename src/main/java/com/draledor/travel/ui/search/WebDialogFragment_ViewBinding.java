/*
 * Binds two required views, cancel and go_to_web, to the target's single onClick method through
 * debouncing listeners, so the target tells them apart by view id. unbind clears target first,
 * then removes both listeners and drops the references. A second unbind throws
 * IllegalStateException.
 */
package com.draledor.travel.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class WebDialogFragment_ViewBinding implements Unbinder {
	private WebDialogFragment target;

	private View cancelView;
	private View goToWebView;

	@UiThread
	public WebDialogFragment_ViewBinding(final WebDialogFragment target, View source) {
		this.target = target;

		// One local variable is reused for each lookup; the fields keep the views for unbind.
		View view;
		view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Fails with an exception if the layout has no go_to_web view, just like the cancel lookup
		// above.
		view = Utils.findRequiredView(source, R.id.go_to_web, "method 'onClick'");
		goToWebView = view;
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
		// Guards against a second unbind, which would otherwise act on views that are already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


		// Removing the listeners stops the views from holding the target through the anonymous
		// classes.
		cancelView.setOnClickListener(null);
		cancelView = null;
		goToWebView.setOnClickListener(null);
		goToWebView = null;
	}
}
