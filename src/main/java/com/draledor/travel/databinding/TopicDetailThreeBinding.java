/*
 * Abstract binding for the adapter_topic_detail_three item layout. It keeps five views in final
 * fields and one bindable Article, and its static inflate helpers build the layout through
 * DataBindingUtil and return it typed as this class.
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

public abstract class TopicDetailThreeBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;

    @NonNull
    public final android.widget.TextView photoCount;

    @NonNull
    public final android.widget.TextView tags;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView videoDuration;

    /**
     * This type has neither a getter nor an abstract setter for the article, so only a subclass
     * can assign it.
     */
    @Bindable
    protected Article mArticle;

    protected TopicDetailThreeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView image,
        android.widget.TextView photoCount,
        android.widget.TextView tags,
        android.widget.TextView title,
        android.widget.TextView videoDuration) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.photoCount = photoCount;
        this.tags = tags;
        this.title = title;
        this.videoDuration = videoDuration;
    }

    @NonNull
    public static TopicDetailThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form passes the default component currently registered on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopicDetailThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This layout's binding class derives from this type.
        return DataBindingUtil.<TopicDetailThreeBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_topic_detail_three, root, attachToRoot, bindingComponent);
    }
}
