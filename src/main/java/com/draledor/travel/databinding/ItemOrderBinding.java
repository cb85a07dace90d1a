/*
 * Holds the eight TextViews of the adapter_order row and the single Order value they show. A row
 * is created through inflate and given its Order with the abstract setOrder. getOrder returns the
 * protected order field as it stands, which is null until something assigns it.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base type for the adapter_order layout; OrderItemBinding does the binding.
 */
public abstract class ItemOrderBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.TextView dateRangeView;

    @NonNull
    public final android.widget.TextView orderNoLabel;

    @NonNull
    public final android.widget.TextView pay;

    @NonNull
    public final android.widget.TextView countdownView;

    @NonNull
    public final android.widget.TextView payTimeLabel;

    @NonNull
    public final android.widget.TextView priceView;

    @NonNull
    public final android.widget.TextView detailView;

    /**
     * Protected so the subclass can assign it in setOrder; it stays null until then, and getOrder
     * hands it out as is.
     */
    @Bindable
    protected com.draledor.travel.api.model.Order order;

    /**
     * Each view is stored once in a final field; localFieldCount goes to the base class as the
     * number of observable fields it tracks.
     */
    protected ItemOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.TextView cancel,
        android.widget.TextView dateRangeView,
        android.widget.TextView orderNoLabel,
        android.widget.TextView pay,
        android.widget.TextView countdownView,
        android.widget.TextView payTimeLabel,
        android.widget.TextView priceView,
        android.widget.TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.dateRangeView = dateRangeView;
        this.orderNoLabel = orderNoLabel;
        this.pay = pay;
        this.countdownView = countdownView;
        this.payTimeLabel = payTimeLabel;
        this.priceView = priceView;
        this.detailView = detailView;
    }

    public abstract void setOrder(@Nullable com.draledor.travel.api.model.Order order);

    @Nullable
    public com.draledor.travel.api.model.Order getOrder() {
        // Returns the held reference itself, not a copy, so the caller and the binding share one
        // Order object.
        return order;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates adapter_order; for a list row, pass the parent with attachToRoot false so it
        // supplies layout parameters without the row being added to it.
        return DataBindingUtil.<ItemOrderBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_order, root, attachToRoot, bindingComponent);
    }
}
