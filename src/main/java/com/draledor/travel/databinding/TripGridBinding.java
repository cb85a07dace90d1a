/*
 * Declares the start date and stock text views of the trip grid cell inflated from
 * adapter_journey_trip_grid, and the bound SkusBean whose values fill them. The inflate methods
 * create the layout as this type, and the concrete subclass redraws both texts after setSku.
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
import android.widget.TextView;

import com.draledor.travel.api.model.Journey;

public abstract class TripGridBinding extends ViewDataBinding {
    @NonNull
    public final TextView startDateView;
    @NonNull
    public final TextView stockView;
    /**
     * Only setSku marks this value dirty; a direct field write does not trigger a rebind.
     */
    @Bindable
    protected Journey.SkusBean sku;

    protected TripGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView startDateView, TextView stockView) {
        super(bindingComponent, root, localFieldCount);
        this.startDateView = startDateView;
        this.stockView = stockView;
    }
    public abstract void setSku(@Nullable Journey.SkusBean sku);
    /**
     * Delegates to the four-argument overload with DataBindingUtil's default binding component.
     */
    @NonNull
    public static TripGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TripGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates adapter_journey_trip_grid as this type.
        return DataBindingUtil.<TripGridBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_journey_trip_grid, root, attachToRoot, bindingComponent);
    }
}
