/*
 * Declares the typed binding for the adapter_coupon layout. It holds the bindable coupon whose
 * description the subclass shows, and exposes no views as public fields. Either inflate overload
 * creates it through DataBindingUtil; the shorter one uses the default binding component.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;

public abstract class AdapterCouponBinding extends ViewDataBinding {
  @Bindable
  protected Journey.CouponBean coupon;

  /**
   * Takes no view arguments because the subclass keeps this layout's views privately.
   */
  protected AdapterCouponBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterCouponBinding>inflate(inflater, R.layout.adapter_coupon, root, attachToRoot, bindingComponent);
  }
}
