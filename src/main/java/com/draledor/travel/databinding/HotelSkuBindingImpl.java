/*
 * Fills the hotel SKU row from one bound HotelSkusBean: image, name, truncated description, price
 * and remaining stock. setHotelSku stores the SKU, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2 instead. executeBindings takes and clears those bits under the lock. If
 * either bit is set, it reads every SKU field and rewrites all five views together, so no pass
 * updates only some of them.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.api.model.Journey;

public class HotelSkuBindingImpl extends HotelSkuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is located by view id and becomes extraView in the constructor.
        sViewsWithIds.put(com.draledor.travel.R.id.textView19, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;

    public HotelSkuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots. Slot 0 is the root ConstraintLayout, and slots 1 to 6 are the
        // image and text views in the order the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HotelSkuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on every view found by binding slot; extraView, found by id, is left
        // alone. setRootTag links this binding to the root before invalidateAll queues the first
        // bind.
        this.image.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);
        this.stockView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value and any pending bits with 0x2. That bit
                // falls inside the 0x3 mask, so the next pass redraws every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted, the same id setHotelSku reports. Any other id returns false, and
        // a value that is not a HotelSkusBean throws ClassCastException.
        if (8 == variableId) {
            setHotelSku((com.draledor.travel.api.model.Journey.HotelSkusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotelSku(@Nullable Journey.HotelSkusBean HotelSku) {
        this.hotelSku = HotelSku;
        // The bit is set under the lock, so a concurrent executeBindings either takes it now or
        // leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // hotelSku.price
        int hotelSkuPrice = 0;
        // hotelSku.imageUrl
        java.lang.String hotelSkuImageUrl = null;
        // hotelSku.imageUrl.empty
        boolean hotelSkuImageUrlEmpty = false;
        // ("余" + hotelSku.stockNum)
        java.lang.String stockNum = null;
        // hotelSku
        com.draledor.travel.api.model.Journey.HotelSkusBean hotelSku = this.hotelSku;
        // hotelSku.description
        java.lang.String hotelSkuDescription = null;
        // hotelSku.name
        java.lang.String hotelSkuName = null;
        // TextFormatter.truncateTitle(hotelSku.description)
        java.lang.String hotelSkuDescriptionTextFormatterTruncateTitleHotelSkuDescription = null;
        // OrderUtils.formatPrice(hotelSku.price)
        java.lang.String hotelSkuPriceOrderUtilsFormatPriceHotelSkuPrice = null;
        // ("￥" + OrderUtils.formatPrice(hotelSku.price))
        java.lang.String priceText = null;
        // hotelSku.stockNum
        int hotelSkuStockNum = 0;
        // Uri.parse(hotelSku.imageUrl)
        android.net.Uri hotelSkuImageUri = null;
        // hotelSku.imageUrl.empty ? Uri.parse("") : Uri.parse(hotelSku.imageUrl)
        android.net.Uri imageUri = null;


        // The 0x3 mask covers a new SKU or invalidateAll, the only two inputs, so this block runs
        // on every pass that has work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null SKU the locals keep their defaults: price 0, stock 0, and null name,
                // description and URL. That gives a stock text of "余0" and a price text of "￥"
                // plus formatPrice(0). A stock of 12 gives "余12", by plain concatenation of the
                // int.
                if (hotelSku != null) {
                    // read hotelSku.price
                    hotelSkuPrice = hotelSku.getPrice();
                    // read hotelSku.imageUrl
                    hotelSkuImageUrl = hotelSku.getImageUrl();
                    // read hotelSku.stockNum
                    hotelSkuStockNum = hotelSku.getStockNum();
                    // read hotelSku.description
                    hotelSkuDescription = hotelSku.getDescription();
                    // read hotelSku.name
                    hotelSkuName = hotelSku.getName();
                }


                // read TextFormatter.truncateTitle(hotelSku.description)
                hotelSkuDescriptionTextFormatterTruncateTitleHotelSkuDescription = com.draledor.travel.core.helper.TextFormatter.truncateTitle(hotelSkuDescription);
                // read OrderUtils.formatPrice(hotelSku.price)
                hotelSkuPriceOrderUtilsFormatPriceHotelSkuPrice = com.draledor.travel.core.helper.OrderUtils.formatPrice(hotelSkuPrice);
                // read TextUtils.isEmpty(hotelSku.imageUrl)
                hotelSkuImageUrlEmpty = android.text.TextUtils.isEmpty(hotelSkuImageUrl);
                // read ("余" + hotelSku.stockNum)
                stockNum = "余" + hotelSkuStockNum;
            // Picks flag 0x8 for an empty or null URL and 0x4 otherwise, on the local copy only.
            // Only 0x4 leads to Uri.parse below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hotelSkuImageUrlEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ("￥" + OrderUtils.formatPrice(hotelSku.price))
                priceText = "￥"+(hotelSkuPriceOrderUtilsFormatPriceHotelSkuPrice);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // read Uri.parse(hotelSku.imageUrl)
            hotelSkuImageUri = android.net.Uri.parse(hotelSkuImageUrl);
        }
        // An empty URL gives Uri.parse(""), so the image receives that instead of a parse of null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read hotelSkuImageUrlEmpty ? Uri.parse("") : Uri.parse(hotelSku.imageUrl)
            imageUri = hotelSkuImageUrlEmpty ? android.net.Uri.parse("") : hotelSkuImageUri;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.image.setImageURI(imageUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, hotelSkuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, hotelSkuDescriptionTextFormatterTruncateTitleHotelSkuDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockView, stockNum);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotelSku
        flag 1 (0x2L): null
        flag 2 (0x4L): hotelSku.imageUrl not empty
        flag 3 (0x8L): hotelSku.imageUrl empty
    flag mapping end*/
}
