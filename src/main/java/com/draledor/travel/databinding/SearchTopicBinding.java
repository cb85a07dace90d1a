/*
 * Holds the single cover image view of the adapter_search_topic row and the Topic to show in it;
 * rows come from inflate and receive their Topic through the abstract setTopic.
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
 * Base type for the adapter_search_topic layout; SearchTopicBindingImpl binds the topic.
 */
public abstract class SearchTopicBinding extends android.databinding.ViewDataBinding {

    /**
     * A Fresco SimpleDraweeView, so the image is given to it as a Uri through setImageURI.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    /**
     * Protected so the subclass can read it during binding; it is null until set.
     */
    @Bindable
    protected com.draledor.travel.api.model.Topic mTopic;

    protected SearchTopicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
    }

    public abstract void setTopic(@Nullable com.draledor.travel.api.model.Topic topic);

    @NonNull
    public static SearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchTopicBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_search_topic, root, attachToRoot, bindingComponent);
    }
}
