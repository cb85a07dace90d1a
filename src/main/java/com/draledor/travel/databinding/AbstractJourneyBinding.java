/*
 * Declares the abstract binding behind the activity_order_confirm layout: it holds final
 * references to that layout's single Button, four plain divider Views and many TextViews, plus one
 * bindable Journey. A concrete subclass locates the views, hands them in through the protected
 * constructor and implements setJourney to push journey data into them. Callers get an instance
 * from either inflate overload, which both end in DataBindingUtil with this layout's resource id,
 * then call setJourney and can read the value back with getJourney.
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
 * Base type for the activity_order_confirm layout; JourneyDetailBindingImpl does the binding.
 */
public abstract class AbstractJourneyBinding extends android.databinding.ViewDataBinding {

    /**
     * Every view field is final and assigned exactly once in the constructor from the argument of
     * the same name, so the set of views is fixed for the binding's whole life and the fields are
     * declared non-null for callers.
     */
    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final android.widget.TextView contact;

    @NonNull
    public final android.widget.TextView couponDescriptionText;

    @NonNull
    public final android.widget.TextView couponMinusText;

    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.view.View divider2;

    @NonNull
    public final android.view.View divider3;

    @NonNull
    public final android.view.View divider4;

    @NonNull
    public final android.widget.TextView orderPrice;

    @NonNull
    public final android.widget.TextView passengerCount;

    @NonNull
    public final android.widget.TextView passengers;

    @NonNull
    public final android.widget.TextView textView100;

    @NonNull
    public final android.widget.TextView textView101;

    @NonNull
    public final android.widget.TextView textView17;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView textView20;

    @NonNull
    public final android.widget.TextView nightsText;

    @NonNull
    public final android.widget.TextView textView22;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView couponLayout;

    @NonNull
    public final android.widget.TextView couponMinusLayout;

    @NonNull
    public final android.widget.TextView textView28;

    @NonNull
    public final android.widget.TextView textView29;

    @NonNull
    public final android.widget.TextView textView30;

    @NonNull
    public final android.widget.TextView textView31;

    @NonNull
    public final android.widget.TextView textView32;

    @NonNull
    public final android.widget.TextView textView36;

    @NonNull
    public final android.widget.TextView tripSelectedDate;

    @NonNull
    public final android.widget.TextView tripSelectedDateEnd;

    @NonNull
    public final android.widget.TextView tripSelectedDateStart;

    @Bindable
    protected com.draledor.travel.api.model.Journey mJourney;

    /**
     * Most parameters share the TextView type, so two swapped arguments still compile but wire the
     * wrong view to a field; the subclass must pass views in exactly this order. localFieldCount
     * goes to ViewDataBinding as the number of observable fields it tracks.
     */
    protected AbstractJourneyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.Button button,
        android.widget.TextView contact,
        android.widget.TextView couponDescriptionText,
        android.widget.TextView couponMinusText,
        android.view.View divider1,
        android.view.View divider2,
        android.view.View divider3,
        android.view.View divider4,
        android.widget.TextView orderPrice,
        android.widget.TextView passengerCount,
        android.widget.TextView passengers,
        android.widget.TextView textView100,
        android.widget.TextView textView101,
        android.widget.TextView textView17,
        android.widget.TextView titleText,
        android.widget.TextView textView20,
        android.widget.TextView nightsText,
        android.widget.TextView textView22,
        android.widget.TextView priceText,
        android.widget.TextView couponLayout,
        android.widget.TextView couponMinusLayout,
        android.widget.TextView textView28,
        android.widget.TextView textView29,
        android.widget.TextView textView30,
        android.widget.TextView textView31,
        android.widget.TextView textView32,
        android.widget.TextView textView36,
        android.widget.TextView tripSelectedDate,
        android.widget.TextView tripSelectedDateEnd,
        android.widget.TextView tripSelectedDateStart) {
        // Java requires the superclass call first; only after it are the view fields stored.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.contact = contact;
        this.couponDescriptionText = couponDescriptionText;
        this.couponMinusText = couponMinusText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.orderPrice = orderPrice;
        this.passengerCount = passengerCount;
        this.passengers = passengers;
        this.textView100 = textView100;
        this.textView101 = textView101;
        this.textView17 = textView17;
        this.titleText = titleText;
        this.textView20 = textView20;
        this.nightsText = nightsText;
        this.textView22 = textView22;
        this.priceText = priceText;
        this.couponLayout = couponLayout;
        this.couponMinusLayout = couponMinusLayout;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView36 = textView36;
        this.tripSelectedDate = tripSelectedDate;
        this.tripSelectedDateEnd = tripSelectedDateEnd;
        this.tripSelectedDateStart = tripSelectedDateStart;
    }

    /**
     * Declares only the contract: the subclass decides how a journey, which may be null, reaches
     * the views.
     */
    public abstract void setJourney(@Nullable com.draledor.travel.api.model.Journey journey);

    /**
     * Returns the stored field as is, so it is null before any subclass has set a journey.
     */
    @Nullable
    public com.draledor.travel.api.model.Journey getJourney() {
        return mJourney;
    }

    /**
     * Uses the app-wide default component held by DataBindingUtil, which may be null when none was
     * set.
     */
    @NonNull
    public static AbstractJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_order_confirm and casts its binding to this type; with attachToRoot false
     * the new view is not added to root, which then only supplies layout parameters.
     */
    @NonNull
    public static AbstractJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AbstractJourneyBinding>inflate(inflater, com.draledor.travel.R.layout.activity_order_confirm, root, attachToRoot, bindingComponent);
    }
}
