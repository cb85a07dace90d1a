/*
 * Binds AddPassengerActivity's annotated view fields to views from the inflated layout and routes
 * four clicks to its onClick. The constructor looks up each view by id, casts it and stores it on
 * the target. For each clickable view it installs a debouncing listener and keeps the view in a
 * field. unbind reverses all of this exactly once.
 */
package com.draledor.travel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class AddPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the bindings as released.
   */
  private AddPassengerActivity target;

  /**
   * These fields are kept only so unbind can detach the click listeners it installed.
   */
  private View bornButton;
  private View expireDateButton;
  private View confirmButton;
  private View showExtraButton;

  @UiThread
  public AddPassengerActivity_ViewBinding(AddPassengerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", EditText.class);
    target.mSexView = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSexView'", RadioGroup.class);
    // The born view is both a field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.born, "field 'mBornView' and method 'onClick'");
    target.mBornView = Utils.castView(view, R.id.born, "field 'mBornView'", TextView.class);
    bornButton = view;
    // The debouncing listener ignores rapid repeated taps before forwarding to the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", EditText.class);
    target.mIdentityView = Utils.findRequiredViewAsType(source, R.id.identity, "field 'mIdentityView'", EditText.class);
    target.mPinyinFirstView = Utils.findRequiredViewAsType(source, R.id.pinyin_firstname, "field 'mPinyinFirstView'", EditText.class);
    target.mPinyinLastView = Utils.findRequiredViewAsType(source, R.id.pinyin_lastname, "field 'mPinyinLastView'", EditText.class);
    target.mNationView = Utils.findRequiredViewAsType(source, R.id.nation, "field 'mNationView'", EditText.class);
    target.mPassportView = Utils.findRequiredViewAsType(source, R.id.passport, "field 'mPassportView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.expire_date, "field 'mExpireDateView' and method 'onClick'");
    target.mExpireDateView = Utils.castView(view, R.id.expire_date, "field 'mExpireDateView'", TextView.class);
    expireDateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Confirm and show-extra are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_extra, "method 'onClick'");
    showExtraButton = view;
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
    AddPassengerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mNameView = null;
    target.mSexView = null;
    target.mBornView = null;
    target.mPhoneView = null;
    target.mIdentityView = null;
    target.mPinyinFirstView = null;
    target.mPinyinLastView = null;
    target.mNationView = null;
    target.mPassportView = null;
    target.mExpireDateView = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    bornButton.setOnClickListener(null);
    bornButton = null;
    expireDateButton.setOnClickListener(null);
    expireDateButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    showExtraButton.setOnClickListener(null);
    showExtraButton = null;
  }
}
