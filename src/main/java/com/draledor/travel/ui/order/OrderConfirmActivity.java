/*
 * Builds and submits one order for a journey read from the intent, in one of two layouts chosen by
 * the journey's type. Of the two bindings, only the one for the chosen layout is ever set, and
 * showPrice, onCouponSelected and submitOrder branch on whether hotelBinding is null. A normal
 * trip keeps a chosen start sku and a passenger list returned by PassengerListActivity. A hotel
 * stay keeps a stay-priced room and the dates passed in. The coupon is shared by both layouts,
 * starts as the journey's first coupon and changes through onCouponSelected. Each change to
 * passengers or the coupon recomputes the shown price. On success the order detail opens and this
 * screen finishes.
 */
package com.draledor.travel.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Order;
import com.draledor.travel.api.model.Passenger;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.helper.OrderUtils;
import com.draledor.travel.core.helper.ToastUtil;
import com.draledor.travel.core.util.DateUtils;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.databinding.AbstractJourneyBinding;
import com.draledor.travel.databinding.HotelOrderBindingBase;
import com.draledor.travel.ui.common.BaseActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Confirms an order of the journey passed as "param_journey". A NORMAL journey takes a start date,
 * passengers picked in PassengerListActivity and a coupon; a HOTEL journey takes the room
 * ("param_hotel_sku") and stay ("param_date_start", "param_date_end") chosen before, a contact and
 * a coupon. The order is then created and its detail opened.
 */
public class OrderConfirmActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to the PassengerListActivity result.
     */
    private static final int REQUEST_PASSENGERS = 1;

    private Journey journey;
    /**
     * Null means no coupon, and showPrice then subtracts nothing.
     */
    private Journey.CouponBean coupon;
    // NORMAL
    private AbstractJourneyBinding binding;
    /**
     * Set by showSku: the first sku at start, then whichever date the user picks in chooseSku.
     */
    private Journey.SkusBean sku;
    /**
     * Starts empty, so a normal trip shows a price of 0 until passengers come back. It is sent to
     * PassengerListActivity and replaced by the list that activity returns.
     */
    private ArrayList<Passenger> passengers = new ArrayList<>();
    // HOTEL
    private HotelOrderBindingBase hotelBinding;
    private Journey.HotelSkusBean hotelSku;
    private Date startDate;
    private Date endDate;
    /**
     * From countNights, e.g. check-in on day 10 and check-out on day 13 give 3.
     */
    private int nights;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a Journey under this key; every later step reads it.
        journey = (Journey) getIntent().getSerializableExtra("param_journey");
        // Both layouts show the first coupon as the one in use until another is chosen.
        if (journey.getCoupons() != null && !journey.getCoupons().isEmpty()) {
            coupon = journey.getCoupons().get(0);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        // The literal comes first, so a null type is fine; any type other than exactly HOTEL takes
        // the normal layout.
        if ("HOTEL".equals(journey.getType())) {
            hotelSku = (Journey.HotelSkusBean) getIntent().getSerializableExtra("param_hotel_sku");
            startDate = (Date) getIntent().getSerializableExtra("param_date_start");
            endDate = (Date) getIntent().getSerializableExtra("param_date_end");
            nights = OrderHotelSkuSelectActivity.countNights(startDate, endDate);
            hotelBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_hotel_confirm);
            hotelBinding.setJourney(journey);
            hotelBinding.setHotelSku(hotelSku);
            hotelBinding.setCheckInDate(DateUtils.dateFormat.format(startDate));
            hotelBinding.setCheckOutDate(DateUtils.dateFormat.format(endDate));
            hotelBinding.setNights(nights);
            hotelBinding.couponLayout.setOnClickListener(clickListener);
            hotelBinding.couponDescText.setOnClickListener(clickListener);
            hotelBinding.button.setOnClickListener(clickListener);
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_order_confirm);
            binding.setJourney(journey);
            // The journey needs at least one sku here; the first sku is the preselected date.
            showSku(journey.getSkus().get(0));
            binding.tripSelectedDate.setOnClickListener(clickListener);
            binding.passengers.setOnClickListener(clickListener);
            binding.couponLayout.setOnClickListener(clickListener);
            binding.couponDescriptionText.setOnClickListener(clickListener);
            binding.button.setOnClickListener(clickListener);
        }
        // Runs after either branch, since it reads whichever binding that branch set.
        showPrice();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trip_selected_date:
                chooseSku();
                break;
            case R.id.passengers:
                Intent intent = new Intent(this, PassengerListActivity.class);
                // The current list goes along, so the passenger screen starts from the previous
                // choice.
                intent.putParcelableArrayListExtra("param_passengers", passengers);
                startActivityForResult(intent, REQUEST_PASSENGERS);
                break;
            case R.id.button:
                submitOrder();
                break;
            // Any other wired view lands here, and the only ones left are the coupon views.
            default:
                // the coupon views
                CouponDialogFragment couponDialog = new CouponDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("param_journey", journey);
                couponDialog.setArguments(arguments);
                // The whole journey is passed, so the dialog can offer its coupons.
                couponDialog.show(getSupportFragmentManager(), null);
        }
    }

    private void chooseSku() {
        final List<Journey.SkusBean> skus = journey.getSkus();
        // The labels are in the same order as skus, so the index that setItems reports selects the
        // matching sku.
        String[] dates = new String[skus.size()];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = skus.get(i).getStartDate();
        }
        new AlertDialog.Builder(this).setItems(dates, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSku(skus.get(which));
            }
        }).show();
    }

    /**
     * The trip runs the journey's days from the date's start.
     */
    private void showSku(Journey.SkusBean skusBean) {
        sku = skusBean;
        // The start label and sku change even if the date does not parse; the end label then keeps
        // its previous text.
        binding.tripSelectedDateStart.setText(sku.getStartDate());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(DateUtils.dateFormat.parse(sku.getStartDate()));
        } catch (ParseException e) {
            return;
        }
        // The start counts as day one, hence days - 1. For example, a 3-day journey starting on
        // day 10 ends on day 12.
        calendar.add(Calendar.DATE, journey.getDays() - 1);
        binding.tripSelectedDateEnd.setText(DateUtils.dateFormat.format(calendar.getTime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PASSENGERS && resultCode == RESULT_OK) {
            // Replaces the whole list with the one the passenger screen returned, rather than
            // adding to it.
            passengers = data.getParcelableArrayListExtra("param_passengers");
            List<String> names = new ArrayList<>();
            for (Passenger passenger : passengers) {
                names.add(passenger.getName());
            }
            binding.passengers.setText(TextUtils.join("、", names));
            // The count followed by a fixed unit suffix.
            binding.passengerCount.setText(passengers.size() + "人");
            // The first passenger is the order's contact.
            binding.contact.setText(passengers.isEmpty() ? "" : passengers.get(0).getName() + " " + passengers.get(0).getMobile());
            // The trip price is per passenger, so it changes with the count.
            showPrice();
        }
    }

    /**
     * Called by CouponDialogFragment with the chosen coupon, or null for none.
     */
    public void onCouponSelected(Journey.CouponBean couponBean) {
        coupon = couponBean;
        // With no coupon, a fixed no-coupon text is shown and the minus label is blanked.
        String description = coupon == null ? "不使用优惠券" : coupon.getDescription();
        String minus = coupon == null ? "" : "-" + OrderUtils.formatPrice(coupon.getMinus()) + "元";
        if (hotelBinding != null) {
            hotelBinding.couponDescText.setText(description);
            hotelBinding.couponAmountText.setText(minus);
        } else {
            binding.couponDescriptionText.setText(description);
            binding.couponMinusText.setText(minus);
        }
        showPrice();
    }

    /**
     * A room comes priced for the stay, a trip per passenger; the coupon comes off the sum.
     */
    private void showPrice() {
        // A hotel price is already for the whole stay. A trip is 300 × 2 passengers = 600; with a
        // 100 coupon it comes to 500, and a coupon larger than the sum is clamped to 0.
        int sum = hotelBinding != null ? hotelSku.getPrice() : journey.getPrice().getOriginPrice() * passengers.size();
        int price = Math.max(0, sum - (coupon == null ? 0 : coupon.getMinus()));
        TextView priceView = hotelBinding != null ? hotelBinding.orderPrice : binding.orderPrice;
        priceView.setText(OrderUtils.formatPrice(price) + "元");
    }

    private void submitOrder() {
        // On success: toast, open the new order's detail, and finish so that back does not return
        // to this form.
        GsonRequest<Order> request = new GsonRequest<>(Request.Method.POST, "https://api.travelapp.example/v1/order/create", new TypeToken<Result<Order>>() {
        }.getType(), new Response.Listener<Order>() {
            @Override
            public void onResponse(Order order) {
                ToastUtil.showToast("下单成功");
                Navigator.openOrder(OrderConfirmActivity.this, order.getMeta().getOrderNo());
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast("下单失败");
            }
        });
        // Called before any addParam.
        request.prepare();
        request.addParam("journeyId", journey.getJourneyId());
        // Sent only when a coupon is in use.
        if (coupon != null) {
            request.addParam("couponId", coupon.getCouponId());
        }
        if (hotelBinding != null) {
            // The hotel order names the room and stay directly, with the contact typed into the
            // form and trimmed.
            request.addParam("skuId", hotelSku.getSkuId());
            request.addParam("startDate", DateUtils.dateFormat.format(startDate));
            request.addParam("endDate", DateUtils.dateFormat.format(endDate));
            request.addParam("contactName", hotelBinding.contactName.getText().toString().trim());
            request.addParam("contactMobile", hotelBinding.contactMobile.getText().toString().trim());
        } else {
            // Passengers are sent by contact id, joined with commas, e.g. "a,b".
            List<String> contactIds = new ArrayList<>();
            for (Passenger passenger : passengers) {
                contactIds.add(passenger.getContactId());
            }
            // The sku is the start date picked through showSku.
            request.addParam("skuId", sku.getSkuId());
            request.addParam("contactIds", TextUtils.join(",", contactIds));
        }
        RequestManager.addRequest(request);
    }
}
