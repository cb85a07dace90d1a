/*
 * Abstract binding for the adapter_topic_detail_five layout. It exposes an image view and a title
 * view as public fields and declares a bindable article variable. The static inflate methods
 * inflate the layout through DataBindingUtil and return the concrete binding that it creates.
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
 * Base type for the adapter_topic_detail_five layout; TopicDetailFiveBindingImpl binds the article.
 */
public abstract class TopicDetailFiveBinding extends android.databinding.ViewDataBinding {

    /**
     * Filled by the subclass from the article's image, or from a fallback Uri when that image is
     * empty.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;

    /**
     * Filled by the subclass with the article's title, or with null when there is no article.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Id 9 in the generated variable ids. Set through the subclass setter so that a rebind
     * follows.
     */
    @Bindable
    protected com.draledor.travel.api.model.Article mArticle;

    protected TopicDetailFiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView image,
        android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static TopicDetailFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopicDetailFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TopicDetailFiveBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_topic_detail_five, root, attachToRoot, bindingComponent);
    }
}
