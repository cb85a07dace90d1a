/*
 * Abstract binding for the adapter_topic_detail_one layout. It exposes a cover image view and four
 * text views as public fields, all received through the constructor, and declares a bindable
 * article variable. The static inflate methods inflate the layout through DataBindingUtil and
 * return the concrete binding that it creates.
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

import com.draledor.travel.api.model.Article;

/**
 * Base type for the adapter_topic_detail_one layout. It holds the cover, four text views and the
 * article variable; ArticleItemBindingImpl does the binding.
 */
public abstract class TopicDetailOneBinding extends android.databinding.ViewDataBinding {

    /**
     * Each of these five views is final and is set once in the constructor from the array that the
     * concrete binding maps.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;

    @NonNull
    public final android.widget.TextView photoCount;

    @NonNull
    public final android.widget.TextView tags;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView videoDuration;

    /**
     * Unlike the other bindings in this package, the article field has no m prefix. Subclasses
     * read and write it directly.
     */
    @Bindable
    protected Article article;

    /**
     * The views must be passed in this order: cover, photoCount, tags, title, videoDuration. Each
     * argument is stored in the field of the same name.
     */
    protected TopicDetailOneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView cover,
        android.widget.TextView photoCount,
        android.widget.TextView tags,
        android.widget.TextView title,
        android.widget.TextView videoDuration) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.photoCount = photoCount;
        this.tags = tags;
        this.title = title;
        this.videoDuration = videoDuration;
    }

    @NonNull
    public static TopicDetailOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopicDetailOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding class is chosen by DataBindingUtil for this layout id, so the result is the
        // concrete subclass.
        return DataBindingUtil.<TopicDetailOneBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_topic_detail_one, root, attachToRoot, bindingComponent);
    }
}
