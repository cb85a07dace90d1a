/*
 * Toolbar action provider that inflates a custom photo-picker menu view and passes clicks on it to
 * the listener given to the constructor. It also stores a maximum selection count and a current
 * count.
 */
package com.draledor.travel.ui.common;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.View;

import com.draledor.travel.R;

public class PhotoPickerActionProvider extends ActionProvider {

	private int count;
	private View.OnClickListener clickListener;
	private int maxSelectable;

	/**
	 * The listener is attached to each view made by onCreateActionView.
	 */
	public PhotoPickerActionProvider(Context context, int maxSelectable, View.OnClickListener listener) {
		super(context);
		clickListener = listener;
		this.maxSelectable = maxSelectable;
	}

	@Override
	public View onCreateActionView() {
		View view = View.inflate(getContext(), R.layout.menu_photo_picker, null);
		view.setOnClickListener(clickListener);
		return view;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
