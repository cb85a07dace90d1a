/*
 * Fills the dialog coupon row from a coupon and a separate checked flag. The constructor maps nine
 * slots, with bound views at 1 to 5 and three id-only text views at 6 to 8, then requests a full
 * bind. Each setter sets its own dirty bit and schedules a rebind. executeBindings recomputes only
 * the groups whose bits are set: the coupon texts on one mask and the checkbox on another.
 */
package com.draledor.travel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;

public class AdapterDialogCouponBindingImpl extends AdapterDialogCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // The three views listed here are found by id and land in slots 6 to 8, where they become
        // discountView, titleView and feeView. None of them is written during binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView56, 6);
        sViewsWithIds.put(R.id.textView57, 7);
        sViewsWithIds.put(R.id.textView58, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a new coupon, 0x2 a new checked value and 0x4 a full refresh. The constructor
     * replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;

    public AdapterDialogCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private AdapterDialogCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]

        );
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.remarkView.setTag(null);
        this.dateRangeView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 3 sets the coupon and id 14 the checked flag. Any other id returns false.
        if (3 == variableId) {
            setCoupon((com.draledor.travel.api.model.Journey.CouponBean) variable);
        }
        else if (14 == variableId) {
            setChecked((Boolean) variable);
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

    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        // Only bit 0x2 is set, so the next pass refreshes the checkbox without recomputing the
        // coupon texts.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.draledor.travel.api.model.Journey.CouponBean coupon = this.coupon;
        java.lang.Boolean checked = this.checked;
        java.lang.String couponDateRange = null;
        java.lang.String couponDescription = null;
        java.lang.String couponStartDatePrefix = null;
        java.lang.String couponRemark = null;
        java.lang.String couponMinusText = null;
        boolean checkedValue = false;

        // Mask 0x5 means the coupon changed or everything is dirty. A checked-only change (0x2)
        // skips this block, and the text views keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {
                int couponMinus = 0;
                java.lang.String couponStartDate = null;
                java.lang.String couponEndDate = null;

                // With a null coupon the reads are skipped, couponMinus stays 0 and both dates
                // stay null. Java renders a null string operand as the text null, so the
                // concatenation below then yields null-null. A start of S and an end of E would
                // give S-E.
                if (coupon != null) {
                    // read coupon.description
                    couponDescription = coupon.getDescription();
                    // read coupon.minus
                    couponMinus = coupon.getMinus();
                    // read coupon.startDate
                    couponStartDate = coupon.getStartDate();
                    // read coupon.endDate
                    couponEndDate = coupon.getEndDate();
                    // read coupon.remark
                    couponRemark = coupon.getRemark();
                }

                // read coupon.startDate + "-"
                couponStartDatePrefix = couponStartDate + "-";
                // read com.draledor.travel.core.helper.OrderUtils.formatPrice(coupon.minus)
                couponMinusText = com.draledor.travel.core.helper.OrderUtils.formatPrice(couponMinus);

                // read (coupon.startDate + "-") + (coupon.endDate)
                couponDateRange = (couponStartDatePrefix) + (couponEndDate);
        }
        // Mask 0x6 means the checked flag changed or everything is dirty. safeUnbox maps a null
        // Boolean to false, so the box is cleared rather than the unboxing throwing.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(checked)
                checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
        }
        // Writes the four coupon-derived texts only in a pass that computed them. After a
        // checked-only change these locals are still null, and skipping the writes keeps the null
        // values off the views.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, couponDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, couponRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateRangeView, couponDateRange);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, couponMinusText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
