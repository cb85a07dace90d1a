/*
 * Declares the view handles and bound values for the hotel selection row inflated from
 * adapter_journey_hotel_select: a check box, an image and four text views, plus a hotel SKU, a
 * night count and a selected flag. The static inflate methods build that layout and return it as
 * this abstract type. The concrete subclass receives the views from the inflated layout and turns
 * the three values into view contents after their setters run.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.api.model.Journey;

public abstract class HotelSelectBinding extends ViewDataBinding {
    /**
     * The views are final and fixed at construction. The subclass casts each one from a slot of
     * the mapped layout, so the cast order there must match this constructor's parameter order.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView stockView;
    @Bindable
    protected Journey.HotelSkusBean hotelSku;
    @Bindable
    protected Integer nights;
    @Bindable
    protected Boolean selected;

    /**
     * The subclass passes 0 as localFieldCount, because no observable fields are tracked.
     */
    protected HotelSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        CheckBox checkBox, SimpleDraweeView image, TextView nameView, TextView descriptionView,
        TextView priceView, TextView stockView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.image = image;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.stockView = stockView;
    }
    /**
     * Each setter stores its value, marks it dirty and schedules a rebind. A null night count is
     * treated as one night in the price, and a null selected leaves the box unchecked.
     */
    public abstract void setNights(@Nullable Integer nights);
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setHotelSku(@Nullable Journey.HotelSkusBean hotelSku);
    /**
     * Same as the four-argument overload, using DataBindingUtil's default binding component.
     */
    @NonNull
    public static HotelSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotelSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates adapter_journey_hotel_select as this type.
        return DataBindingUtil.<HotelSelectBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_journey_hotel_select, root, attachToRoot, bindingComponent);
    }
}
