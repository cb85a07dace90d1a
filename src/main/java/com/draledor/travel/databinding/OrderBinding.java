/*
 * Declares the base binding for the order screen. It exposes the order list view and keeps the
 * bound Order in mOrder for a subclass to bind. It also inflates activity_order through
 * DataBindingUtil.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class OrderBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView orderList;
    /**
     * Written through setOrder. No getter is declared here, so a subclass reads the field
     * directly.
     */
    @Bindable
    protected com.draledor.travel.api.model.Order mOrder;

    protected OrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView orderList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.orderList = orderList;
    }
    public abstract void setOrder(@Nullable com.draledor.travel.api.model.Order Order);

    @NonNull
    public static OrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil builds for activity_order. When attachToRoot is
        // true, the inflated layout is added to root.
        return android.databinding.DataBindingUtil.<OrderBinding>inflate(inflater, com.draledor.travel.R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
}
