/*
 * Holds the views of the activity_order_hotel_confirm layout plus five bindable values: nights,
 * check-in and check-out dates, the chosen hotel sku and the Journey. An instance comes from
 * inflate, which hands the layout id to DataBindingUtil. Callers then fill it through the abstract
 * setters, which a subclass implements along with the view updates. The view fields are final and
 * assigned only in the constructor.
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
 * Base type for the activity_order_hotel_confirm layout; HotelOrderBinding does the binding.
 */
public abstract class HotelOrderBindingBase extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button button;

    /**
     * Typed as EditText, like contactName, so text entered by the user can be read from these two
     * fields; all other text fields here are plain TextViews.
     */
    @NonNull
    public final android.widget.EditText contactMobile;

    @NonNull
    public final android.widget.EditText contactName;

    @NonNull
    public final android.widget.TextView couponDescText;

    @NonNull
    public final android.widget.TextView couponAmountText;

    @NonNull
    public final android.widget.TextView dateRangeText;

    /**
     * divider0 and divider1 are plain Views, so only View methods such as visibility apply without
     * a cast.
     */
    @NonNull
    public final android.view.View divider0;

    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.widget.TextView orderPrice;

    @NonNull
    public final android.widget.TextView skuDescText;

    @NonNull
    public final android.widget.TextView nightsText;

    @NonNull
    public final android.widget.TextView textView17;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView textView20;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView textView22;

    @NonNull
    public final android.widget.TextView skuNameText;

    /**
     * Typed as a TextView, as is couponDivider below, unlike divider0 and divider1, which are
     * plain Views.
     */
    @NonNull
    public final android.widget.TextView couponLayout;

    @NonNull
    public final android.widget.TextView couponDivider;

    @NonNull
    public final android.widget.TextView textView28;

    @NonNull
    public final android.widget.TextView textView29;

    @NonNull
    public final android.widget.TextView textView31;

    @NonNull
    public final android.widget.TextView textView32;

    @NonNull
    public final android.widget.TextView textView36;

    @NonNull
    public final android.widget.TextView textView39;

    /**
     * Boxed Integer, so it may be null; the check-in and check-out dates below are Strings, so
     * they arrive as ready text, unlike the Date fields of HotelDateBinding.
     */
    @Bindable
    protected Integer mNights;
    @Bindable
    protected String mCheckOutDate;
    /**
     * The sku type is nested in Journey, yet the sku and its Journey are set through separate
     * setters and can be given independently.
     */
    @Bindable
    protected com.draledor.travel.api.model.Journey.HotelSkusBean mHotelSku;
    @Bindable
    protected String mCheckInDate;
    @Bindable
    protected com.draledor.travel.api.model.Journey mJourney;

    /**
     * Stores each of the twenty-five views once; localFieldCount is passed to the base class,
     * which tracks that many observable fields.
     */
    protected HotelOrderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.Button button,
        android.widget.EditText contactMobile,
        android.widget.EditText contactName,
        android.widget.TextView couponDescText,
        android.widget.TextView couponAmountText,
        android.widget.TextView dateRangeText,
        android.view.View divider0,
        android.view.View divider1,
        android.widget.TextView orderPrice,
        android.widget.TextView skuDescText,
        android.widget.TextView nightsText,
        android.widget.TextView textView17,
        android.widget.TextView priceText,
        android.widget.TextView textView20,
        android.widget.TextView titleText,
        android.widget.TextView textView22,
        android.widget.TextView skuNameText,
        android.widget.TextView couponLayout,
        android.widget.TextView couponDivider,
        android.widget.TextView textView28,
        android.widget.TextView textView29,
        android.widget.TextView textView31,
        android.widget.TextView textView32,
        android.widget.TextView textView36,
        android.widget.TextView textView39) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.contactMobile = contactMobile;
        this.contactName = contactName;
        this.couponDescText = couponDescText;
        this.couponAmountText = couponAmountText;
        this.dateRangeText = dateRangeText;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.orderPrice = orderPrice;
        this.skuDescText = skuDescText;
        this.nightsText = nightsText;
        this.textView17 = textView17;
        this.priceText = priceText;
        this.textView20 = textView20;
        this.titleText = titleText;
        this.textView22 = textView22;
        this.skuNameText = skuNameText;
        this.couponLayout = couponLayout;
        this.couponDivider = couponDivider;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView36 = textView36;
        this.textView39 = textView39;
    }

    /**
     * Each of the five setters accepts null; what a new value triggers is left to the implementing
     * subclass.
     */
    public abstract void setNights(@Nullable Integer nights);

    public abstract void setCheckOutDate(@Nullable String checkOutDate);

    public abstract void setHotelSku(@Nullable com.draledor.travel.api.model.Journey.HotelSkusBean hotelSku);

    public abstract void setCheckInDate(@Nullable String checkInDate);

    public abstract void setJourney(@Nullable com.draledor.travel.api.model.Journey journey);

    /**
     * No observable fields are tracked in this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that a change reported for an observed field needs
        // no rebind; subclasses inherit this unless they override it.
        return false;
    }

    @NonNull
    public static HotelOrderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotelOrderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters,
        // as with LayoutInflater, and the caller must add the returned binding's root view itself.
        return DataBindingUtil.<HotelOrderBindingBase>inflate(inflater, com.draledor.travel.R.layout.activity_order_hotel_confirm, root, attachToRoot, bindingComponent);
    }
}
