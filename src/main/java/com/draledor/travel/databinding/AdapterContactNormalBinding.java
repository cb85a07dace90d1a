/*
 * Declares the typed view holder for the adapter_contact_normal layout. It exposes the checkbox
 * and the name and mobile text views as final fields and holds the bindable passenger that the
 * subclass renders. Instances come from either inflate overload; the three-argument form fills in
 * DataBindingUtil's default component before delegating.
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
import com.draledor.travel.api.model.Passenger;

public abstract class AdapterContactNormalBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView mobileView;
  @Bindable
  protected Passenger passenger;

  protected AdapterContactNormalBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox checkBox, TextView nameView, TextView mobileView) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.nameView = nameView;
    this.mobileView = mobileView;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true. Root may be null, in which
   * case no parent supplies layout parameters.
   */
  @NonNull
  public static AdapterContactNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterContactNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterContactNormalBinding>inflate(inflater, R.layout.adapter_contact_normal, root, attachToRoot, bindingComponent);
  }
}
