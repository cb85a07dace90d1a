/*
 * Holds the views of the hotel SKU row inflated from adapter_journey_hotel_sku (one image and five
 * text views) and the single bound value, a hotel SKU. The static inflate methods build the layout
 * and return it as this type. Calling setHotelSku is what makes the concrete subclass refresh the
 * image, name, description, price and stock texts.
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
import com.draledor.travel.api.model.Journey;

public abstract class HotelSkuBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView stockView;
    /**
     * extraView fills binding slot 6, which the subclass looks up by view id instead of by a
     * binding slot marker.
     */
    @NonNull
    public final TextView extraView;
    /**
     * Change this only through setHotelSku, which also marks it dirty. A direct field write would
     * not cause a rebind.
     */
    @Bindable
    protected Journey.HotelSkusBean hotelSku;

    /**
     * The subclass passes 0 as localFieldCount, since no observable fields are tracked, and hands
     * in the views in this parameter order.
     */
    protected HotelSkuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        SimpleDraweeView image, TextView nameView, TextView descriptionView, TextView priceView,
        TextView stockView, TextView extraView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.stockView = stockView;
        this.extraView = extraView;
    }
    public abstract void setHotelSku(@Nullable Journey.HotelSkusBean hotelSku);
    /**
     * Delegates to the four-argument overload with DataBindingUtil's default binding component.
     */
    @NonNull
    public static HotelSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotelSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates adapter_journey_hotel_sku as this type.
        return DataBindingUtil.<HotelSkuBinding>inflate(inflater, com.draledor.travel.R.layout.adapter_journey_hotel_sku, root, attachToRoot, bindingComponent);
    }
}
