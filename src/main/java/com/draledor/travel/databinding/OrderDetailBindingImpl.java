/*
 * Binds an Order to an order-detail layout through the Android data binding library. setOrder, or
 * setVariable with id 22, stores the order and sets a dirty bit; executeBindings then takes and
 * clears the bits, derives display values from the order's price, journey, contact, payment,
 * status and meta parts, and writes them to the views. Two conditions drive the layout: a journey
 * of type HOTEL hides the room-type label and order list and shows a price description instead of
 * a passenger count, and a NEED_PAY status shows the pay bar and pads the scroll view.
 * mDirtyFlags, guarded by the instance lock, carries changes from setter to binding pass.
 */
package com.draledor.travel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Order;
import com.draledor.travel.api.model.Passenger;
import com.draledor.travel.core.helper.OrderUtils;
import com.draledor.travel.core.helper.PhoneFormatter;
import com.draledor.travel.core.helper.TextFormatter;
import com.draledor.travel.core.util.DensityUtils;

import java.util.List;

public class OrderDetailBindingImpl extends OrderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped, so mapBindings fills slots 0 to 21 only from the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout layoutRoot;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView roomTypeLabel;
    @NonNull
    private final android.widget.TextView orderNoText;
    @NonNull
    private final android.widget.TextView createTimeText;
    @NonNull
    private final android.widget.TextView mobileText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView promotionPriceText;
    @NonNull
    private final android.widget.TextView paymentChannelText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView digestText;
    @NonNull
    private final android.widget.TextView titleSecondaryText;
    @NonNull
    private final android.widget.TextView dateRangeText;
    @NonNull
    private final android.widget.LinearLayout payBar;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    private final android.widget.TextView dateRangeSecondaryText;
    @NonNull
    private final android.widget.TextView typeLabelText;
    @NonNull
    private final android.widget.TextView passengerTypeText;
    @NonNull
    private final android.widget.TextView priceLabelText;
    @NonNull
    private final android.widget.TextView contactNameText;
    @NonNull
    private final android.widget.TextView contactMobileText;
    // dirty flags: 0x1 order changed, 0x2 invalidate all
    private long mDirtyFlags = -1;

    public OrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 22 is the slot count, covering indices 0 to 21; the highest slot is the pay bar at
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Only the RecyclerView at slot 11 goes to OrderBinding, where it is used as orderList;
        // every other view is kept in a private field here, and the 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[11]
        );
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.roomTypeLabel = (android.widget.TextView) bindings[10];
        this.roomTypeLabel.setTag(null);
        this.orderNoText = (android.widget.TextView) bindings[12];
        this.orderNoText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[13];
        this.createTimeText.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[14];
        this.mobileText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[15];
        this.priceText.setTag(null);
        this.promotionPriceText = (android.widget.TextView) bindings[16];
        this.promotionPriceText.setTag(null);
        this.paymentChannelText = (android.widget.TextView) bindings[17];
        this.paymentChannelText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[18];
        this.titleText.setTag(null);
        this.digestText = (android.widget.TextView) bindings[19];
        this.digestText.setTag(null);
        this.titleSecondaryText = (android.widget.TextView) bindings[2];
        this.titleSecondaryText.setTag(null);
        this.dateRangeText = (android.widget.TextView) bindings[20];
        this.dateRangeText.setTag(null);
        this.payBar = (android.widget.LinearLayout) bindings[21];
        this.payBar.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.imageView.setTag(null);
        this.dateRangeSecondaryText = (android.widget.TextView) bindings[4];
        this.dateRangeSecondaryText.setTag(null);
        this.typeLabelText = (android.widget.TextView) bindings[5];
        this.typeLabelText.setTag(null);
        this.passengerTypeText = (android.widget.TextView) bindings[6];
        this.passengerTypeText.setTag(null);
        this.priceLabelText = (android.widget.TextView) bindings[7];
        this.priceLabelText.setTag(null);
        this.contactNameText = (android.widget.TextView) bindings[8];
        this.contactNameText.setTag(null);
        this.contactMobileText = (android.widget.TextView) bindings[9];
        this.contactMobileText.setTag(null);
        this.orderList.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view, using the null-order
        // fallbacks if no order is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, because executeBindings recomputes everything whenever any bit
            // of 0x3 is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 matches the id setOrder passes to notifyPropertyChanged; any other id is reported
        // back as not consumed.
        if (22 == variableId) {
            setOrder((com.draledor.travel.api.model.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.draledor.travel.api.model.Order order) {
        // The field is written before the bit is raised, so the binding pass, which reads mOrder
        // after taking the flags, sees the new order.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        // Takes the pending bits and clears them in one locked step, so an order set during this
        // pass raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;
        // Either the order bit 0x1 or the full-refresh bit 0x2 makes every order-derived value
        // recompute.
        long orderChanged = dirtyFlags & 0x3L;
        Order.PriceBean orderPrice;
        String journeyImage;
        String contactMobile;
        boolean imageEmpty;
        boolean isHotel;
        String paymentChannelName;
        String promotionText;
        Drawable passengerDrawable;
        int payBarVisibility;
        String summaryText;
        String typeLabel;
        String formattedMobile;
        String contactName;
        String metaOrderNo;
        String journeyDigest;
        String metaCreateTime;
        String summaryPriceText;
        int hotelHiddenVisibility;
        int scrollPaddingBottom;
        String journeyTitle;
        String dateRange;

        if (orderChanged != 0L) {
            Journey orderJourney;
            Order.ContactBean orderContact;
            Order.PaymentBean orderPayment;
            Order.StatusBean orderStatus;
            Order.MetaBean orderMeta;
            if (order != null) {
                orderPrice = order.getPrice();
                orderJourney = order.getJourney();
                orderContact = order.getContact();
                orderPayment = order.getPayment();
                orderStatus = order.getStatus();
                orderMeta = order.getMeta();
            } else {
                // A null order leaves every part null, so each value below falls back to null,
                // zero or false instead of throwing.
                orderPrice = null;
                orderJourney = null;
                orderContact = null;
                orderPayment = null;
                orderStatus = null;
                orderMeta = null;
            }
            int priceSummary;
            int pricePromotion;
            if (orderPrice != null) {
                priceSummary = orderPrice.getSummary();
                pricePromotion = orderPrice.getPromotion();
            } else {
                // Missing price data becomes 0, so both price texts show formatPrice(0) followed
                // by 元.
                priceSummary = 0;
                pricePromotion = 0;
            }
            String journeyStartDate;
            String journeyEndDate;
            String journeyType;
            if (orderJourney != null) {
                journeyImage = orderJourney.getImage();
                journeyDigest = orderJourney.getDigest();
                journeyEndDate = orderJourney.getEndDate();
                journeyTitle = orderJourney.getTitle();
                journeyType = orderJourney.getType();
                journeyStartDate = orderJourney.getStartDate();
            } else {
                journeyEndDate = null;
                journeyType = null;
                journeyStartDate = null;
                journeyImage = null;
                journeyDigest = null;
                journeyTitle = null;
            }
            if (orderContact != null) {
                contactMobile = orderContact.getMobile();
                contactName = orderContact.getName();
            } else {
                contactMobile = null;
                contactName = null;
            }
            String paymentChannel = orderPayment != null ? orderPayment.getChannel() : null;
            String orderStatusValue = orderStatus != null ? orderStatus.getStatus() : null;
            if (orderMeta != null) {
                metaCreateTime = orderMeta.getCreateTime();
                metaOrderNo = orderMeta.getOrderNo();
            } else {
                metaCreateTime = null;
                metaOrderNo = null;
            }
            summaryText = OrderUtils.formatPrice(priceSummary);
            String promotionValueText = OrderUtils.formatPrice(pricePromotion);
            imageEmpty = TextUtils.isEmpty(journeyImage);
            // Only the exact string HOTEL turns on hotel mode; a null or any other type is treated
            // as a trip with passengers.
            isHotel = "HOTEL".equals(journeyType);
            dateRange = OrderUtils.formatDateRange(journeyStartDate, journeyEndDate);
            String mobileValue = String.valueOf(contactMobile);
            paymentChannelName = TextFormatter.formatPaymentChannel(paymentChannel);
            // needPay is true only for the status NEED_PAY; it decides the pay bar visibility and
            // the bottom padding below.
            boolean needPay = "NEED_PAY".equals(orderStatusValue);
            if (orderChanged != 0L) {
                // 0x1000 is set only for a non-empty image URL, so the Uri.parse guarded by that
                // bit further down never runs on an empty string.
                if (imageEmpty) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // For hotels 0x8 asks for the price description, and for other types 0x4 asks for
                // the passenger count; these bits decide which of the two is computed below.
                if (isHotel) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x8000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L | 0x40L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Records the pay-state branch in the local bits; the visible effect comes from
                // needPay through payBarVisibility and scrollPaddingBottom.
                if (needPay) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
            }
            summaryPriceText = summaryText + "元";
            promotionText = promotionValueText + "元";
            // Hotel orders label the row as the booked room type (预订房型), others as the number of
            // travellers (出行人数).
            typeLabel = isHotel ? "预订房型" : "出行人数";
            if (isHotel) {
                // The icon is loaded through passengerTypeText and later set as its left drawable:
                // a bed for hotels, a traveller otherwise.
                passengerDrawable = getDrawableFromResource(passengerTypeText, R.drawable.ic_order_bed);
            }
            else {
                passengerDrawable = getDrawableFromResource(passengerTypeText, R.drawable.ic_order_traveler);
            }
            // One value serves both the room-type label and the order list, so for hotels both
            // collapse together.
            hotelHiddenVisibility = isHotel ? View.GONE : View.VISIBLE;
            formattedMobile = PhoneFormatter.formatMobile(mobileValue);
            // leave room at the bottom for the pay bar while the order is unpaid
            scrollPaddingBottom = needPay ? DensityUtils.dpToPx(50.0F) : 0;
            // Matches the padding above: the pay bar shows only while the order is unpaid.
            payBarVisibility = needPay ? View.VISIBLE : View.GONE;
        }
        else {
            // These placeholders are never shown, because the view writes below are skipped
            // whenever the 0x3 bits are clear.
            metaOrderNo = null;
            dateRange = null;
            journeyTitle = null;
            promotionText = null;
            journeyDigest = null;
            metaCreateTime = null;
            summaryPriceText = null;
            contactMobile = null;
            paymentChannelName = null;
            orderPrice = null;
            journeyImage = null;
            contactName = null;
            formattedMobile = null;
            summaryText = null;
            passengerDrawable = null;
            typeLabel = null;
            isHotel = false;
            hotelHiddenVisibility = 0;
            scrollPaddingBottom = 0;
            imageEmpty = false;
            payBarVisibility = 0;
        }

        String passengerCountText;
        // Counts passengers only for non-hotel orders; a null or empty user list gives "0人", and
        // three users give "3人".
        if ((dirtyFlags & 0x4L) != 0L) {
            List<Passenger> orderUsers;
            if (order != null) {
                orderUsers = order.getUsers();
            }
            else {
                orderUsers = null;
            }
            int userCount;
            if (orderUsers != null) {
                userCount = orderUsers.size();
            }
            else {
                userCount = 0;
            }
            passengerCountText = userCount + "人";
        }
        else {
            passengerCountText = null;
        }
        // The price description is read only in hotel mode, and stays null when the order has no
        // price.
        String priceDescription = (dirtyFlags & 0x8L) != 0L && orderPrice != null ? orderPrice.getDescription() : null;
        // Parsed only for a non-empty URL; an empty or null URL is replaced below by
        // Uri.parse(""), so the image view gets an empty URI rather than a missing one.
        Uri journeyImageUri = (dirtyFlags & 0x1000L) != 0L ? Uri.parse(journeyImage) : null;
        long bindFlags = dirtyFlags & 0x3L;
        Uri imageUri;
        String passengerText;
        if (bindFlags != 0L) {
            // Hotels show the price description in the passenger row, and other journeys show the
            // passenger count.
            passengerText = isHotel ? priceDescription : passengerCountText;
            imageUri = imageEmpty ? Uri.parse("") : journeyImageUri;
        }
        else {
            imageUri = null;
            passengerText = null;
        }

        // Views are written only when an order change or a full refresh is pending; otherwise
        // every view keeps its current content.
        if (bindFlags != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.scrollView, scrollPaddingBottom);
            this.roomTypeLabel.setVisibility(hotelHiddenVisibility);
            TextViewBindingAdapter.setText(this.orderNoText, metaOrderNo);
            TextViewBindingAdapter.setText(this.createTimeText, metaCreateTime);
            // mobileText shows the contact mobile as stored, while contactMobileText further down
            // shows the PhoneFormatter result.
            TextViewBindingAdapter.setText(this.mobileText, contactMobile);
            TextViewBindingAdapter.setText(this.priceText, summaryPriceText);
            TextViewBindingAdapter.setText(this.promotionPriceText, promotionText);
            TextViewBindingAdapter.setText(this.paymentChannelText, paymentChannelName);
            TextViewBindingAdapter.setText(this.titleText, journeyTitle);
            TextViewBindingAdapter.setText(this.digestText, journeyDigest);
            // The journey title, and below it the date range, are each written to two separate
            // views.
            TextViewBindingAdapter.setText(this.titleSecondaryText, journeyTitle);
            TextViewBindingAdapter.setText(this.dateRangeText, dateRange);
            this.payBar.setVisibility(payBarVisibility);
            this.imageView.setImageURI(imageUri);
            TextViewBindingAdapter.setText(this.dateRangeSecondaryText, dateRange);
            TextViewBindingAdapter.setText(this.typeLabelText, typeLabel);
            TextViewBindingAdapter.setDrawableLeft(this.passengerTypeText, passengerDrawable);
            TextViewBindingAdapter.setText(this.passengerTypeText, passengerText);
            // priceLabelText gets the formatted summary without the 元 suffix that priceText
            // carries.
            TextViewBindingAdapter.setText(this.priceLabelText, summaryText);
            TextViewBindingAdapter.setText(this.contactNameText, contactName);
            TextViewBindingAdapter.setText(this.contactMobileText, formattedMobile);
            // The order list shares hotelHiddenVisibility with the room-type label, so it is
            // hidden for hotel orders.
            this.orderList.setVisibility(hotelHiddenVisibility);
        }
    }
}
