/*
 * ButterKnife binding for SocialDialogFragment. The constructor finds the required cancel view and
 * sends its clicks through a debouncing listener to target.onClick. unbind removes that listener
 * and drops both references, and a second unbind throws because target is already null.
 */
package com.draledor.travel.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class SocialDialogFragment_ViewBinding implements Unbinder {
	private SocialDialogFragment target;

	private View cancelView;

	@UiThread
	public SocialDialogFragment_ViewBinding(final SocialDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout lacks this id; the text names the bound method in
		// that error.
		view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
		cancelView = view;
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
		// target doubles as the "still bound" flag, so it is cleared before the views are
		// released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


		cancelView.setOnClickListener(null);
		cancelView = null;
	}
}
