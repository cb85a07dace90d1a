/*
 * Binds the journey detail screen. It turns one Journey into price, tags, digest, days-and-nights
 * and departure texts, and into visibilities that switch between the hotel, normal and coupon
 * sections. It also sets the title and forwards the dates, nights and journey into an included
 * hotel date binding. Setters mark bits in mDirtyFlags; executeBindings takes and clears them,
 * updates only the affected views, pushes values into the child through its setters and then runs
 * the child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner reach the child
 * too, so both refresh and report pending work together.
 */
package com.draledor.travel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draledor.travel.R;

public class JourneyBindingImpl extends JourneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 24 slots. The LinearLayout in slot 1 includes activity_journey_hotel_date,
        // and that layout's binding object is stored in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"activity_journey_hotel_date"},
            new int[] {15},
            new int[] {R.layout.activity_journey_hotel_date});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression take slots 16 to 23.
        sViewsWithIds.put(R.id.gallery, 16);
        sViewsWithIds.put(R.id.price_label, 17);
        sViewsWithIds.put(R.id.coupon_list, 18);
        sViewsWithIds.put(R.id.detail_tab, 19);
        sViewsWithIds.put(R.id.tab_detail_container, 20);
        sViewsWithIds.put(R.id.web_notice, 21);
        sViewsWithIds.put(R.id.web_intro, 22);
        sViewsWithIds.put(R.id.service, 23);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    /**
     * Child binding for the included date layout. setContainedBinding below links it to this
     * binding as its parent.
     */
    @Nullable
    private final com.draledor.travel.databinding.HotelDateBinding hotelDate;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView tagsText;
    @NonNull
    private final android.widget.TextView digestText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView nightsText;
    @NonNull
    private final android.view.View dividerStart;
    @NonNull
    private final android.view.View dividerEnd;
    @NonNull
    private final android.widget.FrameLayout normalLayout;
    @NonNull
    private final android.widget.TextView departureText;
    @NonNull
    private final android.view.View normalDivider;

    public JourneyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private JourneyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match those mapBindings used. For example, hotelList is slot 12
        // and normalList slot 10, while the id-only views come from slots 16 to 23.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.design.widget.TabLayout) bindings[19]
            , (android.support.v4.view.ViewPager) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.webkit.WebView) bindings[22]
            , (android.webkit.WebView) bindings[21]
            );
        this.hotelList.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        this.hotelDate = (com.draledor.travel.databinding.HotelDateBinding) bindings[15];
        // Registers this binding as the child's container, so the child's rebind requests are
        // handled through this binding.
        setContainedBinding(this.hotelDate);
        this.divider = (android.view.View) bindings[11];
        this.divider.setTag(null);
        this.tagsText = (android.widget.TextView) bindings[13];
        this.tagsText.setTag(null);
        this.digestText = (android.widget.TextView) bindings[14];
        this.digestText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.nightsText = (android.widget.TextView) bindings[4];
        this.nightsText.setTag(null);
        this.dividerStart = (android.view.View) bindings[5];
        this.dividerStart.setTag(null);
        this.dividerEnd = (android.view.View) bindings[6];
        this.dividerEnd.setTag(null);
        this.normalLayout = (android.widget.FrameLayout) bindings[7];
        this.normalLayout.setTag(null);
        this.departureText = (android.widget.TextView) bindings[8];
        this.departureText.setTag(null);
        this.normalDivider = (android.view.View) bindings[9];
        this.normalDivider.setTag(null);
        this.normalList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it
                // (0x30, 0x22, 0x28, 0x21, 0x24). The child is invalidated as well so its own
                // views refresh too.
                mDirtyFlags = 0x20L;
        }
        hotelDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, so callers waiting on this
        // binding also wait for the child.
        if (hotelDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those of the hotel date binding, except 7, the title, which only this
        // layout uses. A value of the wrong type fails at the cast.
        if (12 == variableId) {
            setNights((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else if (7 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (4 == variableId) {
            setJourney((com.draledor.travel.api.model.Journey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNights(@Nullable java.lang.Integer Nights) {
        this.nights = Nights;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.startDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.endDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setJourney(@Nullable com.draledor.travel.api.model.Journey Journey) {
        this.journey = Journey;
        synchronized(this) {
            // The journey bit feeds mask 0x30, which drives almost every view on the screen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both bindings follow one lifecycle.
        hotelDate.setLifecycleOwner(lifecycleOwner);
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
        java.lang.Integer nights = this.nights;
        java.util.Date startDate = this.startDate;
        java.lang.String title = this.title;
        java.util.Date endDate = this.endDate;
        com.draledor.travel.api.model.Journey journey = this.journey;
        java.lang.String priceString = null;
        int normalVisibility = 0;
        int hotelVisibility = 0;
        java.lang.String departureString = null;
        java.lang.String daysNightsString = null;
        java.lang.String digest = null;
        int couponVisibility = 0;
        java.lang.String tagsString = null;

        // Runs on a journey change or a full refresh. With a null journey, price, days and nights
        // fall back to 0 and tags, digest, coupons and type to null. Example: days 3 and nights 2
        // give "3天2晚".
        if ((dirtyFlags & 0x30L) != 0) {
            com.draledor.travel.api.model.Journey.PriceBean priceBean = null;
            com.draledor.travel.api.model.Journey.StartingBean startingBean = null;
            java.util.List<com.draledor.travel.api.model.Journey.CouponBean> couponBeans = null;
            java.lang.String tags = null;
            int journeyNights = 0;
            int days = 0;
            java.lang.String type = null;
            if (journey != null) {
                priceBean = journey.getPrice();
                startingBean = journey.getStarting();
                tags = journey.getTags();
                journeyNights = journey.getNights();
                days = journey.getDays();
                digest = journey.getDigest();
                couponBeans = journey.getCoupons();
                type = journey.getType();
            }
            int originPrice = priceBean != null ? priceBean.getOriginPrice() : 0;
            java.lang.String startingName = startingBean != null ? startingBean.getName() : null;
            // Example: tags "a,b" becomes "a | b", and null tags leave the label empty.
            tagsString = tags != null ? tags.replace(",", " | ") : null;
            java.lang.String daysString = days + "天";
            // A type can equal at most one of the two literals, so at most one of the normal and
            // hotel sections is visible. Any other type, or null, hides both.
            boolean isNormal = "NORMAL".equals(type);
            boolean isHotel = "HOTEL".equals(type);
            if (isNormal) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            if (isHotel) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            int couponCount = couponBeans != null ? couponBeans.size() : 0;
            // originPrice is 0 when the price bean is missing, so the formatter always receives a
            // number.
            priceString = com.draledor.travel.core.helper.OrderUtils.formatPrice(originPrice);
            departureString = startingName + "出发";
            normalVisibility = isNormal ? android.view.View.VISIBLE : android.view.View.GONE;
            hotelVisibility = isHotel ? android.view.View.VISIBLE : android.view.View.GONE;
            // A null or empty coupon list gives a count of 0 and hides both dividers around the
            // coupon area. A count of 1 or more shows them.
            boolean noCoupons = couponCount <= 0;
            if (noCoupons) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            daysNightsString = daysString + journeyNights + "晚";
            couponVisibility = noCoupons ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.hotelList.setVisibility(hotelVisibility);
            // The journey goes to the child whenever it changes, and the child works out its own
            // visibility from the type.
            this.hotelDate.setJourney(journey);
            this.divider.setVisibility(hotelVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, tagsString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.digestText, digest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nightsText, daysNightsString);
            this.dividerStart.setVisibility(couponVisibility);
            this.dividerEnd.setVisibility(couponVisibility);
            this.normalLayout.setVisibility(normalVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departureText, departureString);
            this.normalDivider.setVisibility(normalVisibility);
            this.normalList.setVisibility(normalVisibility);
        }
        // Each child input is forwarded only when its own bit or the full-refresh bit is set. The
        // three masks cover start date, end date and nights.
        if ((dirtyFlags & 0x22L) != 0) {
            this.hotelDate.setStartDate(startDate);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.hotelDate.setEndDate(endDate);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.hotelDate.setNights(nights);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Runs the child's pending bindings right after its values were pushed, so its views
        // update in the same pass as this one.
        executeBindingsOn(hotelDate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nights
        flag 1 (0x2L): startDate
        flag 2 (0x4L): title
        flag 3 (0x8L): endDate
        flag 4 (0x10L): journey
        flag 5 (0x20L): null
        flag 6 (0x40L): journey type is not HOTEL
        flag 7 (0x80L): journey type is HOTEL
        flag 8 (0x100L): journey has coupons
        flag 9 (0x200L): journey has no coupons
        flag 10 (0x400L): journey type is not NORMAL
        flag 11 (0x800L): journey type is NORMAL
    flag mapping end*/
}
