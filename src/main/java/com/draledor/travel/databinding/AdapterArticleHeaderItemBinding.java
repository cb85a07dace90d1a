/*
 * Abstract base binding for the article header item layout; it declares no views of its own and
 * only holds the article. Subclasses map their own views. The inflate pair goes through
 * DataBindingUtil with R.layout.adapter_article_header_item and casts the result to this type.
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

import com.draledor.travel.R;
import com.draledor.travel.api.model.Article;

public abstract class AdapterArticleHeaderItemBinding extends ViewDataBinding {
  /**
   * Set by ArticleHeaderItemBinding.setArticle, which then reads it in executeBindings.
   */
  @Bindable
  protected Article article;

  protected AdapterArticleHeaderItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    // localFieldCount is the number of observable fields the subclass tracks;
    // ArticleHeaderItemBinding passes 0.
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static AdapterArticleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterArticleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result to this type, which works only when the layout's binding class extends this
    // one.
    return (AdapterArticleHeaderItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_article_header_item, root, attachToRoot, bindingComponent);
  }
}
