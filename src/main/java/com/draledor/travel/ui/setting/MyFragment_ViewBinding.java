/*
 * ButterKnife binding for the eight views in MyFragment's @OnClick list. For each id, the
 * constructor looks up the required view in the fragment's root view, keeps it in a field and sets
 * a debouncing listener that calls target.onClick, which picks its action by view id. unbind
 * clears target first, so a second call throws, and then removes every listener and nulls every
 * field. The view lookups and the unbind steps cover the same eight views in the same order, so a
 * new click target needs a field, a lookup and a release here.
 */
package com.draledor.travel.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class MyFragment_ViewBinding implements Unbinder {
	/**
	 * Set while bound; unbind nulls it, and a null target marks the binding as already cleared.
	 */
	private MyFragment target;

	/**
	 * The views are kept only so unbind can detach their listeners.
	 */
	private View settingZoneView;
	private View profileZoneView;
	private View passengerZoneView;
	private View avatarView;
	private View serviceZoneView;
	private View orderZoneView;
	private View clickToLoginView;
	private View infoDescView;

	@UiThread
	public MyFragment_ViewBinding(final MyFragment target, View source) {
		this.target = target;

		// One local variable is reused for every lookup, and each view is copied into its own
		// field right away.
		View view;
		view = Utils.findRequiredView(source, R.id.setting_zone, "method 'onClick'");
		settingZoneView = view;
		// The debouncing listener ignores repeated taps that arrive in quick succession, so one
		// fast double tap cannot start the same screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Profile, click-to-login and info-desc all call the same onClick, which treats them
		// alike.
		view = Utils.findRequiredView(source, R.id.profile_zone, "method 'onClick'");
		profileZoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.passenger_zone, "method 'onClick'");
		passengerZoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The avatar tap reaches onClick, which opens the login screen or the photo picker.
		view = Utils.findRequiredView(source, R.id.avatar, "method 'onClick'");
		avatarView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.service_zone, "method 'onClick'");
		serviceZoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.order_zone, "method 'onClick'");
		orderZoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Click-to-login and info-desc are bound last but are handled in the same switch case as
		// profile.
		view = Utils.findRequiredView(source, R.id.click_to_login, "method 'onClick'");
		clickToLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.info_desc, "method 'onClick'");
		infoDescView = view;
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
		// target is the "bound" flag, so it is checked and cleared before any view is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


		// Each listener is removed before its field is nulled, so the views no longer keep the
		// fragment reachable through the anonymous listeners.
		settingZoneView.setOnClickListener(null);
		settingZoneView = null;
		profileZoneView.setOnClickListener(null);
		profileZoneView = null;
		passengerZoneView.setOnClickListener(null);
		passengerZoneView = null;
		avatarView.setOnClickListener(null);
		avatarView = null;
		serviceZoneView.setOnClickListener(null);
		serviceZoneView = null;
		orderZoneView.setOnClickListener(null);
		orderZoneView = null;
		clickToLoginView.setOnClickListener(null);
		clickToLoginView = null;
		// The last of the eight views is released here, which matches the last lookup in the
		// constructor.
		infoDescView.setOnClickListener(null);
		infoDescView = null;
	}
}
