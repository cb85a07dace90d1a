/*
 * Declares the typed binding for the adapter_dialog_coupon layout. A checkbox and seven text views
 * are exposed as final fields, and the bindable coupon and checked values drive what the subclass
 * shows. Instances are created through the inflate overloads, which pass the layout id to
 * DataBindingUtil and get back the subclass paired with it.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;

public abstract class AdapterDialogCouponBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final TextView remarkView;
  @NonNull
  public final TextView dateRangeView;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final TextView discountView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView feeView;
  @Bindable
  protected Journey.CouponBean coupon;
  /**
   * Boxed so it can be null. The subclass unboxes it with safeUnbox, which turns null into an
   * unchecked box.
   */
  @Bindable
  protected Boolean checked;

  /**
   * Views arrive in a fixed order from the subclass's bindings array and are stored once. Swapping
   * two TextView arguments would still compile but would assign the wrong views to the fields.
   */
  protected AdapterDialogCouponBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox checkBox, TextView descriptionView, TextView remarkView,
      TextView dateRangeView, TextView priceView, TextView discountView, TextView titleView,
      TextView feeView) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.descriptionView = descriptionView;
    this.remarkView = remarkView;
    this.dateRangeView = dateRangeView;
    this.priceView = priceView;
    this.discountView = discountView;
    this.titleView = titleView;
    this.feeView = feeView;
  }

  @NonNull
  public static AdapterDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterDialogCouponBinding>inflate(inflater, R.layout.adapter_dialog_coupon, root, attachToRoot, bindingComponent);
  }
}
