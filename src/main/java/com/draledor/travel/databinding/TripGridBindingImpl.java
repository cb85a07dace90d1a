/*
 * Fills a trip grid cell from one SkusBean: its start date goes to startDateView, and its stock
 * count, prefixed with "余", goes to stockView. setSku sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings clears both bits under the lock and rewrites both texts when either was
 * set.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.api.model.Journey;

public class TripGridBindingImpl extends TripGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public TripGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: slot 0 is the LinearLayout root, slot 1 is startDateView and slot 2
        // is stockView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TripGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Tags on all three views are cleared before setRootTag links this binding to the root and
        // invalidateAll replaces the all-ones starting flags with 0x2.
        this.layoutRoot.setTag(null);
        this.startDateView.setTag(null);
        this.stockView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 17, the id setSku reports. Other ids return false, and a value of
        // another type throws ClassCastException.
        if (17 == variableId) {
            setSku((com.draledor.travel.api.model.Journey.SkusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable Journey.SkusBean Sku) {
        this.sku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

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
        // sku != null
        boolean skuJavaLangObjectNull = false;
        // sku
        com.draledor.travel.api.model.Journey.SkusBean sku = this.sku;
        // sku.startDate
        java.lang.String skuStartDate = null;
        // ("余" + sku.stockNum)
        java.lang.String stockNum = null;
        // sku.stockNum
        int skuStockNum = 0;

        // A null sku leaves the start date null and the stock at 0, so the cell shows no date and
        // "余0". A stock of 3 gives "余3".
        if ((dirtyFlags & 0x3L) != 0) {
            skuJavaLangObjectNull = (sku) != (null);
            if (skuJavaLangObjectNull) {
                skuStartDate = sku.getStartDate();
                skuStockNum = sku.getStockNum();
            }

            stockNum = "余" + skuStockNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDateView, skuStartDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockView, stockNum);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): null
    flag mapping end*/
}
