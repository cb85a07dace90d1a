/*
 * Declares the typed binding for the activity_article_hour36 layout. A container, cover image,
 * recycler list and four text views are exposed as final fields, and the bindable article holds
 * the data. Subclasses must implement setArticle, while getArticle returns whatever is stored in
 * the field. Instances come from the inflate overloads backed by DataBindingUtil.
 */
package com.draledor.travel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.R;
import com.draledor.travel.api.model.ArticleHour36;

public abstract class ArticleHour36Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final SimpleDraweeView cover;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView cityView;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final TextView titleView;
  @Bindable
  protected ArticleHour36 article;

  protected ArticleHour36Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout container, SimpleDraweeView cover, RecyclerView list, TextView timeView,
      TextView cityView, TextView descriptionView, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.cover = cover;
    this.list = list;
    this.timeView = timeView;
    this.cityView = cityView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  /**
   * Left abstract, so storing the article and any rebind it triggers are up to the subclass.
   */
  public abstract void setArticle(@Nullable ArticleHour36 article);

  @Nullable
  public ArticleHour36 getArticle() {
    return article;
  }

  @NonNull
  public static ArticleHour36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to DataBindingUtil, which inflates the view and returns the binding
   * paired with that layout. The cast to this type rests on that pairing.
   */
  @NonNull
  public static ArticleHour36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ArticleHour36Binding>inflate(inflater, R.layout.activity_article_hour36, root, attachToRoot, bindingComponent);
  }
}
