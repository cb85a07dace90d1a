/*
 * Abstract base for the 36-hour article search row. It exposes the image, title and subtitle views
 * as public final fields and holds the bindable article. It also inflates the adapter_search_36h
 * layout, while a concrete subclass implements setArticle and the binding pass.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Hour36Article;

public abstract class SearchHour36Binding extends ViewDataBinding  {

    /**
     * Protected so the concrete subclass can store the article in setArticle and read it when
     * binding.
     */
    @Bindable
    protected Hour36Article article;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final TextView titleView;


    /**
     * The views arrive already resolved from the layout and stay fixed for the binding's lifetime.
     */
    protected SearchHour36Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView image, TextView titleView, TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount
            );
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Left to the concrete subclass, which decides how the article reaches the three views.
     */
    public abstract void setArticle(@Nullable Hour36Article article);

    @NonNull
    public static SearchHour36Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHour36Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning a binding of this type for
        // adapter_search_36h.
        return (SearchHour36Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_search_36h, root, attachToRoot, bindingComponent);
    }

}
