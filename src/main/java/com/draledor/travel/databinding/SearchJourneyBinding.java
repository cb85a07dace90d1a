/*
 * Abstract binding for adapter_search_journey that exposes only the cover image as a public field
 * and keeps the bound Journey in mJourney. Subclasses implement setJourney to fill the view. The
 * inflate overloads build the binding from the layout, and the three-argument one uses the default
 * DataBindingComponent.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SearchJourneyBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @Bindable
    protected com.draledor.travel.api.model.Journey mJourney;

    /**
     * The cover view arrives already located in the inflated layout, and localFieldCount tells the
     * base class how many observed fields to track.
     */
    protected SearchJourneyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverImage) {
            super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
    }
    public abstract void setJourney(@Nullable com.draledor.travel.api.model.Journey journey);

    @NonNull
    public static SearchJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil.getDefaultComponent, which is null unless a default component
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchJourneyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // adapter_search_journey yields a SearchJourneyBinding.
        return DataBindingUtil.<SearchJourneyBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_search_journey, root, attachToRoot, bindingComponent);
    }
}
