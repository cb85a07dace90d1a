/*
 * Binds one Order to an order card: setOrder stores the order and marks it dirty, and the later
 * executeBindings pass reads the order's price, journey, payment, status and meta, turns them into
 * strings, a colour, an icon and visibilities through OrderUtils and TextFormatter, and writes
 * them to the card's views. The setters, invalidateAll and executeBindings share one long,
 * mDirtyFlags, and touch it only under the instance lock. Bit 0x1 means the order changed and bit
 * 0x2 means a full refresh, so every view write is gated on mask 0x3. The higher bits are set only
 * inside one pass, to record which branch was taken.
 */
package com.draledor.travel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Order;
import com.draledor.travel.core.helper.OrderUtils;
import com.draledor.travel.core.helper.TextFormatter;

import java.util.List;

public class OrderItemBinding extends ItemOrderBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the slots for views that are found by id (11 to 14); slots 0 to 10 are filled from the
     * views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.orderNo_label, 11);
        sViewsWithIds.put(R.id.pay_time_label, 12);
        sViewsWithIds.put(R.id.pay, 13);
        sViewsWithIds.put(R.id.cancel, 14);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor then narrows it to the full-refresh bit through invalidateAll.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView orderNoView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final View dividerView;
    @NonNull
    private final RelativeLayout footerLayout;

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one for each index used below, and fills them from the inflated root
        // before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's view fields are passed by fixed slot index, so this argument order has to
        // match ItemOrderBinding's constructor and the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // Clears each bound view's tag once the view has been placed in the bindings array.
        this.dateRangeView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.orderNoView = (TextView) bindings[1];
        this.orderNoView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[4];
        this.imageView.setTag(null);
        this.dividerView = (View) bindings[8];
        this.dividerView.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.countdownView.setTag(null);
        this.priceView.setTag(null);
        this.detailView.setTag(null);
        // Tags the root with this binding and then schedules the first full bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: only the full-refresh bit 0x2 remains, and it
            // still passes every 0x3 check in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero after setOrder or invalidateAll until executeBindings snapshots and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (22 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOrder(@Nullable Order order) {
        // The field is written before the dirty bit, so the scheduled pass reads the new order;
        // the notify uses the same id 22 that setVariable accepts.
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setOrder that arrives while the views are being
        // written sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every derived value starts at null, zero or false, so a null order or a missing
        // sub-object flows into the helpers below as empty input instead of throwing here.
        Order order = this.order;
        Order.PriceBean priceBean = null;
        Journey journey = null;
        Order.PaymentBean paymentBean = null;
        Order.StatusBean statusBean = null;
        Order.MetaBean metaBean = null;
        int price = 0;
        String image = null;
        String endDate = null;
        String title = null;
        String type = null;
        String startDate = null;
        long expiredTimestamp = 0;
        String status = null;
        String orderNo = null;
        String priceText = null;
        boolean emptyImage = false;
        boolean isHotel = false;
        String dateRange = null;
        String countdown = null;
        int statusColor = 0;
        String orderStatusText = null;
        boolean needPay = false;
        Drawable icon = null;
        int footerVisibility = 0;
        String number = null;
        String description = null;
        Uri imageUri = null;
        Uri displayUri = null;
        String detailText = null;

        // 首先，判断数据有变化的所有条件
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.price
                priceBean = order.getPrice();
                // read order.journey
                journey = order.getJourney();
                // read order.payment
                paymentBean = order.getPayment();
                // read order.status
                statusBean = order.getStatus();
                // read order.meta
                metaBean = order.getMeta();
            }

            if (priceBean != null) {
                // read order.price.summary
                price = priceBean.getSummary();
            }

            if (journey != null) {
                // read order.journey.image
                image = journey.getImage();
                // read order.journey.end_date
                endDate = journey.getEndDate();
                // read order.journey.title
                title = journey.getTitle();
                // read order.journey.type
                type = journey.getType();
                // read order.journey.start_date
                startDate = journey.getStartDate();
            }

            if (paymentBean != null) {
                // read order.payment.expired_timestamp
                expiredTimestamp = paymentBean.getExpiredTimestamp();
            }

            if (statusBean != null) {
                // read order.status.status
                status = statusBean.getStatus();
            }

            if (metaBean != null) {
                // read order.meta.order_no
                orderNo = metaBean.getOrderNo();
            }

            // With a null order the helpers still run, on price 0, null dates, timestamp 0 and a
            // null status.
            priceText = OrderUtils.formatPrice(price);
            emptyImage = TextUtils.isEmpty(image);
            // Type and status are matched by exact, case-sensitive equality, so a null type is not
            // a hotel and a null status does not need payment.
            isHotel = "HOTEL".equals(type);
            dateRange = OrderUtils.formatDateRange(startDate, endDate);
            countdown = OrderUtils.formatCountdown(expiredTimestamp);
            statusColor = OrderUtils.orderStatusColor(status);
            orderStatusText = OrderUtils.orderStatusText(status);
            needPay = "NEED_PAY".equals(status);

            // Records the image branch: 0x200 when the journey image is null or empty and 0x100
            // otherwise, which later decides whether the string is parsed into a Uri.
            if ((dirtyFlags & 0x3L) != 0) {
                if (emptyImage) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // 确定绑定的视图是否有变化
            if ((dirtyFlags & 0x3L) != 0) {
                // Hotel orders set 0x8, so only the price description is computed below; other
                // orders set 0x4, so only the traveller count is computed.
                if (isHotel) {
                    // read "HOTEL".equals(journey.type)
                    dirtyFlags |= 0x8L;
                    // read "HOTEL".equals(journey.type)
                    dirtyFlags |= 0x80L;
                } else {
                    // read "HOTEL".equals(journey.type)
                    dirtyFlags |= 0x4L;
                    // read "HOTEL".equals(journey.type)
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (needPay) {
                    // read "NEED_PAY".equals(order.status.status)
                    dirtyFlags |= 0x20L;
                } else {
                    // read "NEED_PAY".equals(order.status.status)
                    dirtyFlags |= 0x10L;
                }
            }

            // Appends the currency suffix after OrderUtils has formatted the number.
            priceText = priceText + "元";
            // The icon is loaded against detailView, the same view it is drawn on: a HOTEL order
            // gets the bed icon and any other type gets the traveller icon.
            if (isHotel) {
                icon = getDrawableFromResource(detailView, R.drawable.ic_order_bed);
            } else {
                icon = getDrawableFromResource(detailView, R.drawable.ic_order_traveler);
            }
            // One value drives both the divider and the footer, so the pay actions and their
            // separator appear together and only for NEED_PAY orders.
            footerVisibility = needPay ? View.VISIBLE : View.GONE;
        }

        // non-hotel orders show the traveler count in the detail text
        if ((dirtyFlags & 0x4L) != 0) {
            List<?> users = null;
            if (order != null) {
                // read order.users
                users = order.getUsers();
            }
            // A null order or a null user list counts as zero: three users give "3人" and none give
            // "0人".
            number = (users != null ? users.size() : 0) + "人";
        }

        // hotel orders show the price description in the detail text
        if ((dirtyFlags & 0x8L) != 0) {
            // The description passed in is null when the order or its price is null, and
            // TextFormatter.formatDescription receives that null unchanged.
            description = TextFormatter.formatDescription(priceBean != null ? priceBean.getDescription() : null);
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Parsed only on the non-empty branch, so Uri.parse never receives a null image here.
            imageUri = Uri.parse(image);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Only one of description and number was filled above, matching isHotel; the other
            // stays null and is not shown.
            detailText = isHotel ? description : number;
            // An empty image gives an empty Uri instead of null, so the drawee always receives a
            // Uri object.
            displayUri = emptyImage ? Uri.parse("") : imageUri;
        }

        // Every view is written in one block under the same 0x3 check, so a single setOrder
        // refreshes the whole card.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateRangeView, dateRange);
            TextViewBindingAdapter.setText(this.orderNoView, orderNo);
            TextViewBindingAdapter.setText(this.statusView, orderStatusText);
            // statusColor goes straight to setTextColor, so OrderUtils.orderStatusColor has to
            // return a colour value, not a resource id.
            this.statusView.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.imageView.setImageURI(displayUri);
            this.dividerView.setVisibility(footerVisibility);
            this.footerLayout.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.countdownView, countdown);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setDrawableLeft(this.detailView, icon);
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
    }

    /**
     * Always false: the local field count is 0, so no observable fields were registered and there
     * are no field changes to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
