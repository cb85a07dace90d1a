/*
 * Abstract binding for adapter_search_interest that exposes the four contact icons for address,
 * telephone, weixin and website as public fields. It keeps the bound Interest in mInterest.
 * Subclasses implement setInterest and hold the layout's other views themselves. inflate builds
 * the concrete binding from the layout, with or without an explicit DataBindingComponent.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SearchInterestBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addressIcon;
    @NonNull
    public final android.widget.ImageView telephoneIcon;
    @NonNull
    public final android.widget.ImageView weixinIcon;
    @NonNull
    public final android.widget.ImageView websiteIcon;
    @Bindable
    protected com.draledor.travel.api.model.Interest mInterest;

    /**
     * The icons are handed in already located, and localFieldCount is the number of observed
     * fields the subclass tracks, which SearchInterestBindingImpl sets to zero.
     */
    protected SearchInterestBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView addressIcon
        , android.widget.ImageView telephoneIcon
        , android.widget.ImageView weixinIcon
        , android.widget.ImageView websiteIcon) {
            super(bindingComponent, root, localFieldCount);
        this.addressIcon = addressIcon;
        this.telephoneIcon = telephoneIcon;
        this.weixinIcon = weixinIcon;
        this.websiteIcon = websiteIcon;
    }
    public abstract void setInterest(@Nullable com.draledor.travel.api.model.Interest interest);

    @NonNull
    public static SearchInterestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless one
        // has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchInterestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // adapter_search_interest yields a SearchInterestBinding.
        return DataBindingUtil.<SearchInterestBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_search_interest, root, attachToRoot, bindingComponent);
    }
}
