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

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final android.widget.TextView thirdText;

    @NonNull
    public final android.widget.TextView fourthText;

    @Bindable
    protected Article article;

    protected TopicDetailOneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView cover,
        android.widget.TextView firstText,
        android.widget.TextView secondText,
        android.widget.TextView thirdText,
        android.widget.TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static TopicDetailOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopicDetailOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TopicDetailOneBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_topic_detail_one, root, attachToRoot, bindingComponent);
    }
}
