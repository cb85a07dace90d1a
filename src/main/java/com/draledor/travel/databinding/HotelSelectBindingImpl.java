/*
 * Maps the hotel selection row's views into the base binding and fills them from the bound hotel
 * SKU, night count and selected flag. Setters record which values changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views that depend on them. The SKU drives the image, name and description; the
 * SKU together with nights drives the per-night price; selected drives the check box.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HotelSelectBindingImpl extends HotelSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 6 is found by view id rather than by a binding expression, and the private
        // constructor casts that slot to stockView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draledor.travel.R.id.textView19, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;

    public HotelSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 7 slots. Slot 0 is the root ConstraintLayout,
        // and slots 1 to 6 are the views the base constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HotelSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: 5 is the check
        // box, 1 the image, 2 the name, 4 the description, 3 the price and 6 the stock view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on the views found by slot; stockView, located by id, is left alone.
        // setRootTag then attaches this binding to the root, and invalidateAll queues the first
        // full bind.
        this.checkBox.setTag(null);
        this.image.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set until this first call replaces it with 0x8. Assigning
     * rather than OR-ing discards other pending bits, which is harmless because every mask in
     * executeBindings includes 0x8, so one pass redraws all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or invalidateAll until
     * executeBindings takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id to the matching setter, using the same id each setter passes to
     * notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setNights((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setHotelSku((com.draledor.travel.api.model.Journey.HotelSkusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set under the lock, so a setter that runs during executeBindings leaves its bit
     * for the next pass instead of losing it.
     */
    @Override
    public void setNights(@Nullable Integer Nights) {
        this.nights = Nights;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHotelSku(@Nullable com.draledor.travel.api.model.Journey.HotelSkusBean HotelSku) {
        this.hotelSku = HotelSku;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the super constructor got 0), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing mDirtyFlags inside one synchronized block means each change is
        // handled by exactly one pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // nights
        java.lang.Integer Nights = nights;
        // selected
        java.lang.Boolean Selected = selected;
        // hotelSku
        com.draledor.travel.api.model.Journey.HotelSkusBean hotelSku = this.hotelSku;
        // hotelSku.imageUrl
        java.lang.String hotelSkuImageUrl = null;
        // hotelSku.imageUrl.empty
        boolean hotelSkuImageUrlEmpty = false;
        // "￥"+OrderUtils.formatPrice(hotelSku.price/nights)
        java.lang.String priceText = null;
        // unboxed selected
        boolean selectedBooleanValue = false;
        // hotelSku.description
        java.lang.String hotelSkuDescription = null;
        // TextFormatter.truncateTitle(hotelSku.description)
        java.lang.String hotelSkuDescriptionTextFormatterTruncateTitleHotelSkuDescription = null;
        // hotelSku.name
        java.lang.String hotelSkuName = null;
        // Uri.parse(hotelSku.imageUrl)
        android.net.Uri hotelSkuImageUri = null;
        // hotelSku.imageUrl.empty ? Uri.parse("") : Uri.parse(hotelSku.imageUrl)
        android.net.Uri imageUri = null;

        // The 0xd mask covers nights, hotelSku or invalidate-all, so a change to selected alone
        // skips the price. For example, if only nights changed, dirtyFlags is 0x1: the price is
        // recomputed, but the image and texts are left as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            // unboxed nights, 0 when not set
            int NightsSafeUnbox = ViewDataBinding.safeUnbox(Nights);
            // Integer division drops the remainder: a price of 1000 over 3 nights gives 333, which
            // is then passed to formatPrice and prefixed with ￥. A null hotelSku counts as price
            // 0, and unset nights count as one.
            priceText = "￥" + com.draledor.travel.core.helper.OrderUtils.formatPrice(((hotelSku != null) ? hotelSku.getPrice() : 0) / Math.max(NightsSafeUnbox, 1));

            // The 0xc mask covers hotelSku or invalidate-all. A null SKU leaves the URL null,
            // which TextUtils.isEmpty treats as empty.
            if ((dirtyFlags & 0xcL) != 0) {
                if (hotelSku != null) {
                    // read hotelSku.imageUrl
                    hotelSkuImageUrl = hotelSku.getImageUrl();
                    // read hotelSku.description
                    hotelSkuDescription = hotelSku.getDescription();
                    // read hotelSku.name
                    hotelSkuName = hotelSku.getName();
                }

                // read TextUtils.isEmpty(hotelSku.imageUrl)
                hotelSkuImageUrlEmpty = android.text.TextUtils.isEmpty(hotelSkuImageUrl);
                // read TextFormatter.truncateTitle(hotelSku.description)
                hotelSkuDescriptionTextFormatterTruncateTitleHotelSkuDescription = com.draledor.travel.core.helper.TextFormatter.truncateTitle(hotelSkuDescription);
                // Records the URL case in the local copy only, as 0x20 for empty or 0x10 for not
                // empty. This way Uri.parse on the URL runs only when there is a URL.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hotelSkuImageUrlEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // The 0xa mask covers selected or invalidate-all. safeUnbox turns a null selected into
        // false.
        if ((dirtyFlags & 0xaL) != 0) {
                // read unboxed selected
                selectedBooleanValue = ViewDataBinding.safeUnbox(Selected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read Uri.parse(hotelSku.imageUrl)
            hotelSkuImageUri = android.net.Uri.parse(hotelSkuImageUrl);
        }
        // An empty or null URL becomes Uri.parse("") instead of a parse of the URL itself.
        if ((dirtyFlags & 0xcL) != 0) {
            // read hotelSkuImageUrlEmpty ? Uri.parse("") : Uri.parse(hotelSku.imageUrl)
            imageUri = hotelSkuImageUrlEmpty ? android.net.Uri.parse("") : hotelSkuImageUri;
        }

        // Each view write uses the same mask as the values it reads, so a view is written only
        // when one of its inputs changed.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedBooleanValue);
        }
        // A new SKU rewrites the image, name and description together. The price is written under
        // 0xd instead, so a nights-only change updates the price text alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.image.setImageURI(imageUri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, hotelSkuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, hotelSkuDescriptionTextFormatterTruncateTitleHotelSkuDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nights
        flag 1 (0x2L): selected
        flag 2 (0x4L): hotelSku
        flag 3 (0x8L): null
        flag 4 (0x10L): hotelSku.imageUrl not empty
        flag 5 (0x20L): hotelSku.imageUrl empty
    flag mapping end*/
}
