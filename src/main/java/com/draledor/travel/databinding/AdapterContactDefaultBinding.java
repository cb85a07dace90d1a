/*
 * Declares the typed view holder for the adapter_contact_default layout. Public final fields
 * expose its checkbox, divider, text views, spacer and bottom line, and the bindable passenger and
 * checked fields hold values that the subclass stores. Callers create an instance through either
 * inflate overload. Each overload passes the layout id to DataBindingUtil and receives the
 * concrete subclass the data binding library pairs with that layout.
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
import android.widget.Space;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Passenger;

public abstract class AdapterContactDefaultBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final Space spacer;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final TextView mobileView;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final View bottomLine;
  /**
   * Row data the subclass reads when it refreshes the checkbox and the name and mobile texts. Null
   * is allowed: the box is then unchecked and both texts are set to null.
   */
  @Bindable
  protected Passenger passenger;
  @Bindable
  protected Boolean checked;

  /**
   * Receives views the subclass has already located. Each is stored once in a final field, so
   * these references never change for the life of the binding.
   */
  protected AdapterContactDefaultBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox checkBox, View divider, TextView nameView, Space spacer,
      TextView labelView, TextView mobileView, TextView tagView, View bottomLine) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.nameView = nameView;
    this.spacer = spacer;
    this.labelView = labelView;
    this.mobileView = mobileView;
    this.tagView = tagView;
    this.bottomLine = bottomLine;
  }

  @NonNull
  public static AdapterContactDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterContactDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterContactDefaultBinding>inflate(inflater, R.layout.adapter_contact_default, root, attachToRoot, bindingComponent);
  }
}
