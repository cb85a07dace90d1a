/*
 * Abstract base for the order-passenger row binding: it holds the bindable passenger and inflates
 * the adapter_order_passenger layout, while a concrete subclass such as PassengerInfoBinding
 * supplies the view fields and the binding pass.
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
import com.draledor.travel.api.model.Passenger;

public abstract class OrderPassengerBinding extends ViewDataBinding  {

    /**
     * Protected so the subclass setter can assign it and its executeBindings can read it.
     */
    @Bindable
    protected Passenger passenger;


    protected OrderPassengerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
          ) {
        super(bindingComponent, root, localFieldCount
            );
    }

    @NonNull
    public static OrderPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning a binding of this type for
        // adapter_order_passenger; attachToRoot decides whether the inflated view is added to
        // root.
        return (OrderPassengerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_order_passenger, root, attachToRoot, bindingComponent);
    }

}
