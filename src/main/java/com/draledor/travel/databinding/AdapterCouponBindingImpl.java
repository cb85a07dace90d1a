/*
 * Shows a coupon's description in the coupon row. The constructor maps two slots, the LinearLayout
 * root and the description text, and requests a full bind. setCoupon marks bit 0x1 and schedules a
 * rebind. executeBindings takes the pending bits, reads the description when a coupon is present
 * and writes it to the text view.
 */
package com.draledor.travel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AdapterCouponBindingImpl extends AdapterCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;

    /**
     * Bit 0x1 is a new coupon and 0x2 a full refresh. invalidateAll in the constructor replaces
     * the initial all-bits value with 0x2.
     */
    private long dirtyFlags = -1;

    public AdapterCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    private AdapterCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 goes to setCoupon. Any other id is reported as not set by returning false.
        if (3 == variableId) {
            setCoupon((com.draledor.travel.api.model.Journey.CouponBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable com.draledor.travel.api.model.Journey.CouponBean coupon) {
        this.coupon = coupon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a setCoupon that races with this pass leaves
        // its bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.draledor.travel.api.model.Journey.CouponBean coupon = this.coupon;
        java.lang.String couponDescription = null;

        // Mask 0x3 covers both bits. For example, after setCoupon alone the flags are 0x1, and 0x1
        // & 0x3 is non-zero, so the text is refreshed. A null coupon sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (coupon != null) {
                    // read coupon.description
                    couponDescription = coupon.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, couponDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
