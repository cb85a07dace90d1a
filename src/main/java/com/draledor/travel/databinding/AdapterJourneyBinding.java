/*
 * Declares the typed binding for the adapter_journey layout, exposing its image view as the final
 * cover field and holding the bindable journey. It is created through either inflate overload.
 * Both end in DataBindingUtil.inflate with the layout id, and the shorter one supplies the default
 * binding component.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;

public abstract class AdapterJourneyBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;
  @Bindable
  protected Journey journey;

  /**
   * Stores the cover view handed over by the concrete subclass; the reference is fixed once
   * constructed.
   */
  protected AdapterJourneyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SimpleDraweeView cover) {
    super(bindingComponent, root, localFieldCount);
    this.cover = cover;
  }

  @NonNull
  public static AdapterJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterJourneyBinding>inflate(inflater, R.layout.adapter_journey, root, attachToRoot, bindingComponent);
  }
}
