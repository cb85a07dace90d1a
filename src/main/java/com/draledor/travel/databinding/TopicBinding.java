/*
 * Abstract binding for the adapter_topic layout. It exposes the cover image view as a public field
 * and declares a bindable topic variable. The static inflate methods inflate the layout through
 * DataBindingUtil and return the concrete binding that it creates.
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
 * Base type for the adapter_topic layout: the cover that TopicAdapter loads; TopicBindingImpl holds the topic.
 */
public abstract class TopicBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;

    /**
     * Stays null until a subclass setter stores a topic; nothing in these bindings reads it to
     * fill a view.
     */
    @Bindable
    protected com.draledor.travel.api.model.Topic mTopic;

    protected TopicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView cover) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
    }

    @NonNull
    public static TopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding class is chosen by DataBindingUtil for this layout id, so the result is the
        // concrete subclass.
        return DataBindingUtil.<TopicBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_topic, root, attachToRoot, bindingComponent);
    }
}
