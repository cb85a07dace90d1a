/*
 * Declares the base binding for the journey detail screen. It exposes the laid-out views as public
 * final fields and keeps the bound values (dates, nights, title, journey) in protected fields that
 * a subclass reads during binding. It also inflates activity_journey through DataBindingUtil.
 * JourneyBindingImpl implements the abstract setters: each one stores its value, marks it dirty
 * and schedules a rebind.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class JourneyBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView couponList;
    @NonNull
    public final android.support.design.widget.TabLayout detailTab;
    @NonNull
    public final android.support.v4.view.ViewPager gallery;
    @NonNull
    public final android.support.v7.widget.RecyclerView hotelList;
    @NonNull
    public final android.widget.TextView priceLabel;
    @NonNull
    public final android.widget.ImageView service;
    @NonNull
    public final android.widget.FrameLayout tabDetailContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView normalList;
    @NonNull
    public final android.webkit.WebView webIntro;
    @NonNull
    public final android.webkit.WebView webNotice;
    /**
     * These bindable fields are written only through the abstract setters. getJourney is the sole
     * getter declared here, so the other values are read directly by the subclass.
     */
    @Bindable
    protected java.util.Date endDate;
    @Bindable
    protected java.util.Date startDate;
    @Bindable
    protected java.lang.Integer nights;
    @Bindable
    protected java.lang.String title;
    @Bindable
    protected com.draledor.travel.api.model.Journey journey;

    /**
     * The views arrive in the order the subclass pulls them from its bindings array.
     * localFieldCount is passed straight to ViewDataBinding as the number of observable fields it
     * watches.
     */
    protected JourneyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView couponList
        , android.support.design.widget.TabLayout detailTab
        , android.support.v4.view.ViewPager gallery
        , android.support.v7.widget.RecyclerView hotelList
        , android.widget.TextView priceLabel
        , android.widget.ImageView service
        , android.widget.FrameLayout tabDetailContainer
        , android.support.v7.widget.RecyclerView normalList
        , android.webkit.WebView webIntro
        , android.webkit.WebView webNotice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.couponList = couponList;
        this.detailTab = detailTab;
        this.gallery = gallery;
        this.hotelList = hotelList;
        this.priceLabel = priceLabel;
        this.service = service;
        this.tabDetailContainer = tabDetailContainer;
        this.normalList = normalList;
        this.webIntro = webIntro;
        this.webNotice = webNotice;
    }
    public abstract void setEndDate(@Nullable java.util.Date EndDate);
    public abstract void setStartDate(@Nullable java.util.Date StartDate);
    public abstract void setNights(@Nullable java.lang.Integer Nights);
    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setJourney(@Nullable com.draledor.travel.api.model.Journey Journey);
    /**
     * Returns the journey last given to setJourney, or null if none has been set yet.
     */
    @Nullable
    public com.draledor.travel.api.model.Journey getJourney() { return journey; }

    @NonNull
    public static JourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using whichever component DataBindingUtil currently
        // holds as its default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. The binding that
        // DataBindingUtil builds for activity_journey is returned as this type.
        return android.databinding.DataBindingUtil.<JourneyBinding>inflate(inflater, com.draledor.travel.R.layout.activity_journey, root, attachToRoot, bindingComponent);
    }
}
