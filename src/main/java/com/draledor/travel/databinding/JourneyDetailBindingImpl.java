/*
 * Binds a Journey to a detail layout through the Android data binding library. setJourney, or
 * setVariable with id 4, stores the journey, sets a dirty bit and asks for a rebind; requestRebind
 * then schedules executeBindings. executeBindings takes and clears the bits, derives the title,
 * the days and nights text, the price text and the coupon texts, and writes them to the views that
 * mapBindings found once in the public constructor. mDirtyFlags is guarded by the instance lock
 * and carries pending changes from the setters to the binding pass. Coupon views are shown only
 * when the journey has at least one coupon, and then only the first coupon is displayed.
 */
package com.draledor.travel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.core.helper.OrderUtils;

import java.util.List;

public class JourneyDetailBindingImpl extends AbstractJourneyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array mapBindings returns; slots 8 to 30 are filled
     * from this table, and slots 0 to 7 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView17, 8);
        sViewsWithIds.put(R.id.textView20, 9);
        sViewsWithIds.put(R.id.textView22, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.textView28, 12);
        sViewsWithIds.put(R.id.trip_selected_date, 13);
        sViewsWithIds.put(R.id.trip_selected_date_start, 14);
        sViewsWithIds.put(R.id.trip_selected_date_end, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.textView29, 17);
        sViewsWithIds.put(R.id.passengers, 18);
        sViewsWithIds.put(R.id.passenger_count, 19);
        sViewsWithIds.put(R.id.textView100, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.textView30, 22);
        sViewsWithIds.put(R.id.contact, 23);
        sViewsWithIds.put(R.id.textView101, 24);
        sViewsWithIds.put(R.id.divider4, 25);
        sViewsWithIds.put(R.id.textView31, 26);
        sViewsWithIds.put(R.id.textView36, 27);
        sViewsWithIds.put(R.id.textView32, 28);
        sViewsWithIds.put(R.id.order_price, 29);
        sViewsWithIds.put(R.id.button, 30);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout layoutRoot;
    // dirty flags: 0x1 journey changed, 0x2 invalidate all
    private long mDirtyFlags = -1;

    /**
     * The 31 is the slot count, so the highest slot used, 30 (the button), fits in the array
     * mapBindings returns.
     */
    public JourneyDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private JourneyDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle; the views follow in the order of
        // AbstractJourneyBinding's constructor parameters, so any change to the slots must keep
        // the two in step.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[30]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[25]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
        );
        // Clears the layout tags on the bound views once they are mapped into fields.
        this.couponDescriptionText.setTag(null);
        this.couponMinusText.setTag(null);
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        this.nightsText.setTag(null);
        this.priceText.setTag(null);
        this.couponLayout.setTag(null);
        this.couponMinusLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass writes every view even before a
        // journey is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already makes executeBindings recompute
            // everything through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as pending work, including the starting value -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id setJourney passes to notifyPropertyChanged; any other id is reported
        // back as not consumed.
        if (4 == variableId) {
            setJourney((com.draledor.travel.api.model.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJourney(@Nullable com.draledor.travel.api.model.Journey journey) {
        // The field is written before the bit is raised, so the binding pass, which reads mJourney
        // after taking the flags, sees the new journey.
        this.mJourney = journey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no field change is
        // ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a setJourney that arrives
        // during this pass raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Journey journey = mJourney;
        // Either the journey bit 0x1 or the full-refresh bit 0x2 makes every journey-derived value
        // recompute.
        long journeyChanged = dirtyFlags & 0x3L;
        boolean hasCoupons;
        String priceValueText;
        int couponVisibility;
        String nightsValueText;
        List<Journey.CouponBean> journeyCoupons;
        String journeyTitle;

        if (journeyChanged != 0L) {
            Journey.PriceBean journeyPrice;
            int journeyNights;
            int journeyDays;
            if (journey != null) {
                journeyPrice = journey.getPrice();
                journeyNights = journey.getNights();
                journeyDays = journey.getDays();
                journeyTitle = journey.getTitle();
                journeyCoupons = journey.getCoupons();
            }
            else {
                // With no journey every input falls back to zero or null, so the nights view reads
                // "0天0晚" and the price is formatPrice(0) followed by 元, instead of stale text.
                journeyDays = 0;
                journeyNights = 0;
                journeyPrice = null;
                journeyCoupons = null;
                journeyTitle = null;
            }
            int originPrice = journeyPrice != null ? journeyPrice.getOriginPrice() : 0;
            String daysText = journeyDays + "天";
            int couponCount = journeyCoupons != null ? journeyCoupons.size() : 0;
            String originPriceText = OrderUtils.formatPrice(originPrice);
            // Days, the 天 suffix and the nights count are joined, and 晚 is appended below; a
            // 3-day, 2-night journey becomes "3天2晚".
            String daysNightsText = daysText + journeyNights;
            hasCoupons = couponCount > 0;
            if (journeyChanged != 0L) {
                // Local bits above 0x3 choose the coupon branches: 0x20 and 0x80 ask for the
                // description and minus texts when coupons exist, and 0x4, 0x10 and 0x40 mark the
                // no-coupon case.
                if (hasCoupons) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L | 0x40L;
                }
            }
            priceValueText = originPriceText + "元";
            nightsValueText = daysNightsText + "晚";
            // GONE rather than INVISIBLE, so the coupon rows take no space when there are no
            // coupons.
            couponVisibility = hasCoupons ? View.VISIBLE : View.GONE;
        }
        else {
            journeyCoupons = null;
            couponVisibility = 0;
            journeyTitle = null;
            nightsValueText = null;
            hasCoupons = false;
            priceValueText = null;
        }

        String couponDescription;
        String couponMinus;
        // 0x20 and 0x80 are only set when the journey has coupons
        if ((dirtyFlags & 0xa0L) != 0L) {
            Journey.CouponBean firstCoupon;
            // get(0) is reached only for a non-empty list, because the 0xa0 bits are set only when
            // couponCount is above 0.
            if (journeyCoupons != null) {
                firstCoupon = journeyCoupons.get(0);
            }
            else {
                firstCoupon = null;
            }
            couponDescription = (dirtyFlags & 0x20L) != 0L && firstCoupon != null ? firstCoupon.getDescription() : null;
            if ((dirtyFlags & 0x80L) != 0L) {
                // A coupon whose minus is 20 shows as "-" plus formatPrice(20) plus 元.
                String minusText = "-" + OrderUtils.formatPrice(firstCoupon != null ? firstCoupon.getMinus() : 0);
                couponMinus = minusText + "元";
            }
            else {
                couponMinus = null;
            }
        }
        else {
            couponMinus = null;
            couponDescription = null;
        }

        long bindFlags = dirtyFlags & 0x3L;
        String couponDescriptionValue;
        if (bindFlags != 0L) {
            // Without coupons both coupon texts become empty strings, which also covers the case
            // where the coupon branch above was skipped and left them null.
            couponDescriptionValue = hasCoupons ? couponDescription : "";
            if (!hasCoupons) {
                couponMinus = "";
            }
        }
        else {
            couponMinus = null;
            couponDescriptionValue = null;
        }

        // Views are written only when a journey change or a full refresh is pending; otherwise the
        // pass leaves every view as it was.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.couponDescriptionText, couponDescriptionValue);
            this.couponDescriptionText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponMinusText, couponMinus);
            this.couponMinusText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.titleText, journeyTitle);
            TextViewBindingAdapter.setText(this.nightsText, nightsValueText);
            TextViewBindingAdapter.setText(this.priceText, priceValueText);
            this.couponLayout.setVisibility(couponVisibility);
            this.couponMinusLayout.setVisibility(couponVisibility);
        }
    }
}
