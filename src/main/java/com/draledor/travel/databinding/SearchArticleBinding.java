/*
 * Abstract binding for the adapter_search_article layout that exposes five of its views as public
 * fields and keeps the bound Article in mArticle. Concrete subclasses implement setArticle and
 * fill the views. The static inflate methods build the binding from the layout, and the shorter
 * one falls back to the default DataBindingComponent.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SearchArticleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView videoIcon;
    @NonNull
    public final android.widget.ImageView photoIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView publishDateText;
    @Bindable
    protected com.draledor.travel.api.model.Article mArticle;

    /**
     * The views arrive already located in the inflated layout. localFieldCount is the number of
     * observed fields the subclass tracks, and SearchArticleBindingImpl passes zero.
     */
    protected SearchArticleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView videoIcon
        , android.widget.ImageView photoIcon
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , android.widget.TextView titleText
        , android.widget.TextView publishDateText) {
            super(bindingComponent, root, localFieldCount);
        this.videoIcon = videoIcon;
        this.photoIcon = photoIcon;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.publishDateText = publishDateText;
    }
    public abstract void setArticle(@Nullable com.draledor.travel.api.model.Article article);

    @NonNull
    public static SearchArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes on the component from DataBindingUtil.getDefaultComponent, which is null unless
        // one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated layout determines the concrete binding, which adapter_search_article
        // makes a SearchArticleBinding.
        return DataBindingUtil.<SearchArticleBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_search_article, root, attachToRoot, bindingComponent);
    }
}
