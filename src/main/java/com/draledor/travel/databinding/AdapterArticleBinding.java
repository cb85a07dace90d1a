/*
 * Abstract base binding for the article list item layout: a subclass constructor passes in four
 * non-null views (cover image, label image, time text, title text), and subclasses read the
 * protected article field when they bind. The two inflate methods inflate R.layout.adapter_article
 * through DataBindingUtil and cast the result to this type. The shorter one passes the default
 * binding component, so callers that have no custom component get the same path.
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
import com.draledor.travel.api.model.Article;

public abstract class AdapterArticleBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final SimpleDraweeView labelImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Article article;

  protected AdapterArticleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      SimpleDraweeView coverImage, SimpleDraweeView labelImage, TextView timeText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.coverImage = coverImage;
    this.labelImage = labelImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static AdapterArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding generated for adapter_article extends this class;
    // otherwise it throws ClassCastException.
    return (AdapterArticleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_article, root, attachToRoot, bindingComponent);
  }
}
