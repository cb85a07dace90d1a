/*
 * Wires SettingActivity to its layout. The constructor looks up the cache size label and push
 * switch into the activity's fields. It gives the cache, logout and about rows click listeners
 * that all forward to SettingActivity.onClick. unbind undoes every step and may run only once.
 */
package com.draledor.travel.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View cacheZoneView;
  private View logoutView;
  private View aboutZoneView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id, naming the field or method in the
    // message.
    target.mCacheSizeView = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSizeView'", TextView.class);
    target.mPushSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'mPushSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.cache_zone, "method 'onClick'");
    cacheZoneView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_zone, "method 'onClick'");
    aboutZoneView = view;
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
    SettingActivity target = this.target;
    // target doubles as the bound flag: nulling it makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCacheSizeView = null;
    target.mPushSwitch = null;

    cacheZoneView.setOnClickListener(null);
    cacheZoneView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutZoneView.setOnClickListener(null);
    aboutZoneView = null;
  }
}
