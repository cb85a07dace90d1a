/*
 * Binds a hotel order screen. Five inputs (a night count, check-in and check-out date strings, a
 * hotel SKU and a journey) become labels, a price and coupon visibility on the views handed to the
 * base class. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and recomputes only the outputs whose
 * inputs changed. Bit 0x20 means a full rebind, so the invalidateAll call at the end of
 * construction makes the first pass fill every view. Reads and writes of mDirtyFlags happen under
 * the instance lock.
 */
package com.draledor.travel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.core.helper.OrderUtils;
import com.draledor.travel.core.util.DateUtils;

public class HotelOrderBinding extends HotelOrderBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views that show no bound value to slots 11 to 25 of the bindings
        // array. Slots 0 to 10 hold the root frame and the ten views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView17, 11);
        sViewsWithIds.put(R.id.divider0, 12);
        sViewsWithIds.put(R.id.textView20, 13);
        sViewsWithIds.put(R.id.textView22, 14);
        sViewsWithIds.put(R.id.textView39, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.textView28, 17);
        sViewsWithIds.put(R.id.contact_name, 18);
        sViewsWithIds.put(R.id.textView29, 19);
        sViewsWithIds.put(R.id.contact_mobile, 20);
        sViewsWithIds.put(R.id.textView31, 21);
        sViewsWithIds.put(R.id.textView36, 22);
        sViewsWithIds.put(R.id.textView32, 23);
        sViewsWithIds.put(R.id.order_price, 24);
        sViewsWithIds.put(R.id.button, 25);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * mapBindings walks the inflated root and fills a 26-slot array, one slot per index 0 to 25,
     * which the private constructor casts into typed fields.
     */
    public HotelOrderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of the HotelOrderBindingBase constructor, so a view
     * moved in one list must be moved in the other.
     */
    private HotelOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag of each bound view after mapping, and setRootTag then links the root view
        // back to this binding.
        this.couponDescText.setTag(null);
        this.couponAmountText.setTag(null);
        this.dateRangeText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.skuDescText.setTag(null);
        this.nightsText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.skuNameText.setTag(null);
        this.couponLayout.setTag(null);
        this.couponDivider.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with every output marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any per-input bits. Nothing is lost, because
                // 0x20 is part of every mask that executeBindings tests: 0x21, 0x2a, 0x24 and
                // 0x30.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any input bit or the full-rebind bit is still waiting for
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id to its typed setter. The ids 12, 5, 8, 19 and 4 are the same ids
        // the setters pass to notifyPropertyChanged. An unknown id returns false and changes
        // nothing. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setNights((Integer) variable);
        }
        else if (5 == variableId) {
            setCheckOutDate((String) variable);
        }
        else if (8 == variableId) {
            setHotelSku((Journey.HotelSkusBean) variable);
        }
        else if (19 == variableId) {
            setCheckInDate((String) variable);
        }
        else if (4 == variableId) {
            setJourney((Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, OR in its own bit (0x1 here), notify
     * property 12, then request a rebind. Bits from several setters called before a pass
     * accumulate and are handled together.
     */
    @Override
    public void setNights(@Nullable Integer Nights) {
        this.mNights = Nights;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds only the date-range mask 0x2a.
     */
    @Override
    public void setCheckOutDate(@Nullable String CheckOutDate) {
        this.mCheckOutDate = CheckOutDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the SKU mask 0x24, which covers name, description and price.
     */
    @Override
    public void setHotelSku(@Nullable Journey.HotelSkusBean HotelSku) {
        this.mHotelSku = HotelSku;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x8 also feeds the date-range mask 0x2a, so either date alone rebuilds the whole range.
     */
    @Override
    public void setCheckInDate(@Nullable String CheckInDate) {
        this.mCheckInDate = CheckInDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds the journey mask 0x30, which covers the title and all coupon output.
     */
    @Override
    public void setJourney(@Nullable Journey Journey) {
        this.mJourney = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that fires during this pass
        // therefore sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read into locals once, after the lock has been released.
        java.lang.Integer nights = mNights;
        java.lang.String checkOutDate = mCheckOutDate;
        com.draledor.travel.api.model.Journey.HotelSkusBean hotelSku = mHotelSku;
        java.lang.String checkInDate = mCheckInDate;
        com.draledor.travel.api.model.Journey journey = mJourney;
        int journeyCouponsSize = 0;
        java.lang.String nightsLabel = null;
        java.lang.String journeyTitle = null;
        java.lang.String priceLabel = null;
        java.util.List<com.draledor.travel.api.model.Journey.CouponBean> journeyCoupons = null;
        int hotelSkuPrice = 0;
        com.draledor.travel.api.model.Journey.CouponBean firstCoupon = null;
        java.lang.String dateRange = null;
        java.lang.String hotelSkuName = null;
        boolean hasCoupons = false;
        int couponVisibility = 0;
        java.lang.String hotelSkuDescription = null;
        java.lang.String checkInLabel = null;
        java.lang.String checkOutLabel = null;
        int couponMinus = 0;
        java.lang.String couponMinusLabel = null;
        java.lang.String couponDescription = null;

        // Runs on a nights change or a full rebind; for example, nights 3 gives the label "共3晚".
        if ((dirtyFlags & 0x21L) != 0) {
            nightsLabel = new StringBuilder().append("共").append(nights).append("晚")
                    .toString();
        }
        // Each date string is reformatted from DateUtils.dateFormat to dotMonthDayFormat. The
        // check-in half gets a trailing dash, and the two halves are joined as check-in, dash,
        // check-out.
        if ((dirtyFlags & 0x2aL) != 0) {
            checkOutLabel = DateUtils.reformatDate(
                    checkOutDate, DateUtils.dateFormat, DateUtils.dotMonthDayFormat);
            checkInLabel = DateUtils.reformatDate(
                    checkInDate, DateUtils.dateFormat, DateUtils.dotMonthDayFormat) + "-";
            dateRange = checkInLabel + checkOutLabel;
        }
        // A null SKU leaves price 0 and a null name and description. The price text is still built
        // as formatPrice(0) followed by the 元 suffix.
        if ((dirtyFlags & 0x24L) != 0) {
            if (hotelSku != null) {
                hotelSkuPrice = hotelSku.getPrice();
                hotelSkuDescription = hotelSku.getDescription();
                hotelSkuName = hotelSku.getName();
            }
            priceLabel = OrderUtils.formatPrice(
                    hotelSkuPrice);
            priceLabel = priceLabel + "元";
        }
        // hasCoupons is true only for a non-null coupon list with at least one entry. A null
        // journey counts as having no coupons and leaves the title null.
        if ((dirtyFlags & 0x30L) != 0) {
            if(journey != null) {
                // read journey.getTitle()
                journeyTitle = journey.getTitle();
                // read journey.getCoupons()
                journeyCoupons = journey.getCoupons();
            }


            // read journey.getCoupons().size()
            journeyCouponsSize = journeyCoupons != null ? journeyCoupons.size() : 0;


            // read journey.getCoupons().size() > 0
            hasCoupons = (journeyCouponsSize) > (0);
            if((dirtyFlags & 0x30L) != 0) {
                // Records the branch taken in local bits. 0x200 and 0x800 mark that the first
                // coupon's description and discount must be read; 0x40, 0x100 and 0x400 mark the
                // no-coupon branch.
                if(hasCoupons) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            // read journey.getCoupons().size() > 0 ? View.VISIBLE : View.GONE
            couponVisibility = hasCoupons ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa00 is 0x200 | 0x800. In a pass where the branch above set those bits, the list has at
        // least one entry, so get(0) reads an existing element.
        if ((dirtyFlags & 0xa00L) != 0) {

            if (journeyCoupons != null) {
                // read journey.getCoupons().get(0)
                firstCoupon = journeyCoupons.get(0);
            }


            if((dirtyFlags & 0x200L) != 0) {
                if(firstCoupon != null) {
                    // read journey.getCoupons().get(0).getDescription()
                    couponDescription = firstCoupon.getDescription();
                }
            }
            // For a first coupon whose minus is 20, the label is "-" + formatPrice(20) + "元". A
            // null first coupon gives a discount of 0.
            if((dirtyFlags & 0x800L) != 0) {

                    // read journey.getCoupons().get(0) != null ? journey.getCoupons().get(0).getMinus() : 0
                    couponMinus = (firstCoupon) != (null) ? firstCoupon.getMinus() : 0;


                    // read ("-") + (OrderUtils.formatPrice(journey.getCoupons().get(0) != null ? journey.getCoupons().get(0).getMinus() : 0))
                    couponMinusLabel = ("-")
                        + (OrderUtils.formatPrice(couponMinus));
                couponMinusLabel = couponMinusLabel + "元";
            }
        }
        // Without coupons, both coupon texts become empty strings. This keeps text from a previous
        // journey from staying in the hidden views.
        if ((dirtyFlags & 0x30L) != 0) {



            // read journey.getCoupons().size() > 0 ? journey.getCoupons().get(0).getDescription() : ""
            couponDescription = hasCoupons ? couponDescription : "";
            // read journey.getCoupons().size() > 0 ? ("-") + (OrderUtils.formatPrice(journey.getCoupons().get(0) != null ? journey.getCoupons().get(0).getMinus() : 0)) + "元" : ""
            couponMinusLabel = hasCoupons ? couponMinusLabel : "";
        }
        // A journey change updates the title and all four coupon views together. GONE hides the
        // coupon layout and its divider along with both coupon texts.
        if ((0x30L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.couponDescText, couponDescription);
            this.couponDescText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponAmountText, couponMinusLabel);
            this.couponAmountText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.titleText, journeyTitle);
            this.couponLayout.setVisibility(couponVisibility);
            this.couponDivider.setVisibility(couponVisibility);
        }
        // Writes the range text when either date changed or a full rebind is pending.
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.dateRangeText, dateRange);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.skuDescText, hotelSkuDescription);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.skuNameText, hotelSkuName);
        }
        // Writes the nights label under the same 0x21 mask that built it.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.nightsText, nightsLabel);
        }
    }
    // dirty flags: 0x1 nights, 0x2 checkOutDate, 0x4 hotelSku, 0x8 checkInDate, 0x10 journey,
    // 0x20 rebind all; the higher bits pick the coupon branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
