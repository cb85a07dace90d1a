/*
 * Abstract base binding for one grid cell that shows a daily point's time and title. It takes two
 * non-null TextViews from the subclass constructor and holds the dailyPoints value. A concrete
 * subclass such as ArticleHour36GridItemBinding must implement the abstract setter. The inflate
 * pair builds R.layout.adapter_article_hour36_grid through DataBindingUtil and casts the result.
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

import com.draledor.travel.R;
import com.draledor.travel.api.model.ArticleHour36;

public abstract class AdapterArticleHour36GridBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read during executeBindings to fill both text views.
   */
  @Bindable
  protected ArticleHour36.SitePointsBean.DailyPointsBean dailyPoints;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  protected AdapterArticleHour36GridBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView timeText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Declared abstract so callers holding this base type can set the value, while the subclass
   * handles the dirty flags and the rebind request.
   */
  public abstract void setDailyPoints(@Nullable ArticleHour36.SitePointsBean.DailyPointsBean dailyPoints);

  @NonNull
  public static AdapterArticleHour36GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterArticleHour36GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Same cast rule as the other bindings: the layout's binding class must extend this type.
    return (AdapterArticleHour36GridBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_article_hour36_grid, root, attachToRoot, bindingComponent);
  }
}
