/*
 * Holds the views of the activity_journey_hotel_date layout and the four values that fill them:
 * nights, start and end dates, and the Journey. A caller gets an instance from one of the inflate
 * methods and pushes values through the abstract setters. A concrete subclass implements those
 * setters together with the rebinding work. The view fields are final and set only in the
 * constructor, so code may keep references to them for the life of the binding.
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

import com.draledor.travel.api.model.Journey;

import java.util.Date;

/**
 * Base type for the activity_journey_hotel_date layout (included by activity_journey and
 * activity_hotel_select). Its root carries the id date_pick.
 */
public abstract class HotelDateBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.ConstraintLayout hotelRoot;

    @NonNull
    public final android.widget.TextView textView25;

    @NonNull
    public final android.widget.TextView endDateText;

    @NonNull
    public final android.widget.TextView endWeekdayText;

    /**
     * Typed as a plain View, so TextView methods need a cast.
     */
    @NonNull
    public final android.view.View textView59;

    @NonNull
    public final android.widget.TextView nightsText;

    @NonNull
    public final android.widget.TextView textView61;

    @NonNull
    public final android.widget.TextView startDateText;

    @NonNull
    public final android.widget.TextView startWeekdayText;

    @Bindable
    protected Integer nights;
    @Bindable
    protected Date startDate;
    @Bindable
    protected Date endDate;
    @Bindable
    protected Journey journey;

    /**
     * localFieldCount goes straight to the base class as the number of observable fields it
     * tracks; each view argument is stored once in its final field.
     */
    protected HotelDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.support.constraint.ConstraintLayout hotelRoot,
        android.widget.TextView textView25,
        android.widget.TextView endDateText,
        android.widget.TextView endWeekdayText,
        android.view.View textView59,
        android.widget.TextView nightsText,
        android.widget.TextView textView61,
        android.widget.TextView startDateText,
        android.widget.TextView startWeekdayText) {
        super(bindingComponent, root, localFieldCount);
        this.hotelRoot = hotelRoot;
        this.textView25 = textView25;
        this.endDateText = endDateText;
        this.endWeekdayText = endWeekdayText;
        this.textView59 = textView59;
        this.nightsText = nightsText;
        this.textView61 = textView61;
        this.startDateText = startDateText;
        this.startWeekdayText = startWeekdayText;
    }

    /**
     * Abstract so the concrete binding decides how a new value marks the views for rebinding; each
     * of the four setters accepts null.
     */
    public abstract void setNights(@Nullable Integer nights);

    public abstract void setStartDate(@Nullable Date startDate);

    public abstract void setEndDate(@Nullable Date endDate);

    public abstract void setJourney(@Nullable Journey journey);

    @NonNull
    public static HotelDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one was set, so
        // bindings inflated here pick up whatever component was registered there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotelDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HotelDateBinding>inflate(inflater, com.draledor.travel.R.layout.activity_journey_hotel_date, root, attachToRoot, bindingComponent);
    }
}
