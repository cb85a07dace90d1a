/*
 * Drives the booking screens end to end while signed in. Tests pick a hotel room and check the
 * priced confirm screen. They confirm a journey with a passenger and a coupon, then find the order
 * in the list. Others cancel from the detail screen and from a list row, checking the list order
 * and the unpaid badge, and try to pay. Each step replays the intent a screen started into a
 * freshly built activity. It feeds results back by hand and waits for network answers with await.
 */
package com.draledor.travel.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Order;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.databinding.AbstractJourneyBinding;
import com.draledor.travel.databinding.AdapterDialogCouponBinding;
import com.draledor.travel.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// tall enough to lay out every order card
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest extends BookingTestBase {

    @Test
    public void hotelRoomForTheDatesLeadsToHotelConfirm() throws Exception {
        // GregorianCalendar months start at zero, so 4 is May. 1 May to 3 May 2030 is two nights,
        // which the confirm screen shows as 共2晚.
        Intent intent = new Intent().putExtra("param_journey", journey("j2"))
                .putExtra("param_date_start", new GregorianCalendar(2030, 4, 1).getTime())
                .putExtra("param_date_end", new GregorianCalendar(2030, 4, 3).getTime());
        // The intent was built without a component, so it is given the activity class before the
        // activity is built.
        OrderHotelSkuSelectActivity select = Robolectric.buildActivity(OrderHotelSkuSelectActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), OrderHotelSkuSelectActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();

        // 899 a night
        assertTrue(shows(row(select.findViewById(R.id.hotel_list), 0), "￥899"));
        row(select.findViewById(R.id.hotel_list), 0).performClick();

        // The room row starts the confirm screen with the chosen sku, r1. Its intent is then
        // replayed into a new OrderConfirmActivity.
        Intent confirm = shadowOf(select).getNextStartedActivity();
        assertEquals("r1", ((Journey.HotelSkusBean) confirm.getSerializableExtra("param_hotel_sku")).getSkuId());
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        shadowOf(getMainLooper()).idle();
        // two nights of 899, less the first coupon's 80
        assertTrue(shows(activity.findViewById(android.R.id.content), "共2晚"));
        assertTrue(shows(activity.findViewById(android.R.id.content), "1798元"));
        // order_price holds the total after the coupon, while the full 1798 appears elsewhere on
        // the screen.
        assertEquals("1718元", ((TextView) activity.findViewById(R.id.order_price)).getText().toString());
    }

    @Test
    public void confirmWithPassengerAndCouponCreatesOrderTheListShows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("param_journey", journey("j1"));
        // j1 goes straight to confirm without a room choice, unlike the hotel test.
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        // passengers: pick the first one in the passenger list
        activity.findViewById(R.id.passengers).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        PassengerListActivity list = Robolectric.buildActivity(PassengerListActivity.class, pick).setup().get();
        // Waits until the passenger list has both existing passengers on screen before tapping the
        // first.
        await(() -> ((RecyclerView) list.findViewById(R.id.list_view)).getChildCount() == 2);
        row(list.findViewById(R.id.list_view), 0).performClick();
        shadowOf(list).clickMenuItem(R.id.action_done);
        // Results do not pass between these built activities on their own. The list's result code
        // and intent are handed back to the confirm screen under the original request intent.
        shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("1人", ((TextView) activity.findViewById(R.id.passenger_count)).getText().toString());

        // coupon: the second one replaces the one in use
        AbstractJourneyBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.button));
        click(binding.couponLayout);
        // The coupon dialog is taken as the first fragment in the activity's manager.
        CouponDialogFragment dialog = (CouponDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView coupons = (RecyclerView) dialog.getView().findViewById(R.id.dialog_recyclerview);
        // A fixed 480x800 measure and layout makes the dialog's rows exist, so row(coupons, 1)
        // finds a view holder.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 480, 800);
        shadowOf(getMainLooper()).idle();
        click(checkBox(coupons, 1));
        assertTrue(checkBox(coupons, 1).isChecked());
        dialog.getView().findViewById(R.id.confirm).performClick();
        // The price changes from the earlier value, showing that the second coupon is applied on
        // confirm.
        assertEquals("1949元", ((TextView) activity.findViewById(R.id.order_price)).getText().toString());

        activity.findViewById(R.id.button).performClick();
        // Submitting creates the order over the API. When it succeeds, the screen finishes and
        // starts another screen carrying the new order number.
        await(activity::isFinishing);
        String orderNo = shadowOf(activity).getNextStartedActivity().getStringExtra("param_order_no");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Three rows means the account's two earlier orders plus the new one. Row 0 showing the
        // new number puts the newest on top.
        await(() -> ((RecyclerView) orders.findViewById(R.id.list_view)).getChildCount() == 3);
        assertTrue(shows(row(orders.findViewById(R.id.list_view), 0), orderNo));
        assertTrue(shows(row(orders.findViewById(R.id.list_view), 0), "1949元"));
    }

    private static CheckBox checkBox(RecyclerView coupons, int position) {
        return DataBindingUtil.<AdapterDialogCouponBinding>getBinding(row(coupons, position)).checkBox;
    }

    @Test
    public void rowOpensDetailWhoseCancelTheListShowsOnReturn() throws Exception {
        // The controller is kept so this list can be paused and stopped while the detail runs, and
        // then restarted.
        ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class).setup();
        View list = orders.get().findViewById(R.id.list_view);
        await(() -> ((RecyclerView) list).getChildCount() == 2);
        // Row 0 is O2, which shows 待支付 before the cancel.
        assertTrue(shows(row(list, 0), "待支付"));

        row(list, 0).performClick();
        orders.pause().stop();

        Intent detail = shadowOf(orders.get()).getNextStartedActivity();
        // The detail screen is OrderListActivity itself, started with an order number, as
        // payLeavesOrderNeedPay also does.
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, detail).setup().get();
        await(() -> shows(activity.findViewById(android.R.id.content), "O2"));
        assertTrue(shows(activity.findViewById(android.R.id.content), "杭州西湖湖景酒店"));
        activity.findViewById(R.id.cancel).performClick();
        // The toast confirms the cancel request finished before the list returns.
        await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));

        // list still refers to the first activity's view, so the restart and resume must refresh
        // it in place for the wait below to end.
        orders.restart().resume();
        await(() -> shows(row(list, 0), "已取消"));
        assertTrue(shows(row(list, 0), "O2"));
    }

    /**
     * Creates an order for journey j1, sku k1 and contact c1 straight through the API, without the
     * screens.
     */
    private Order createOrder() throws Exception {
        return (Order) send(new TypeToken<Result<Order>>() {
        }.getType(), Request.Method.POST, "https://api.travelapp.example/v1/order/create",
                "journeyId", "j1", "skuId", "k1", "contactIds", "c1");
    }

    @Test
    public void cancelMovesOrderOutOfNeedPayAndCountsBadgeDown() throws Exception {
        // a second unpaid order beside O2
        String orderNo = createOrder().getMeta().getOrderNo();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        openTab(main.get(), "tab_my");
        // The badge is the second child of order_zone.
        TextView badge = (TextView) ((ViewGroup) main.get().findViewById(R.id.order_zone)).getChildAt(1);
        await(() -> "2".equals(badge.getText().toString()));

        click(main.get().findViewById(R.id.order_zone));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        View list = orders.findViewById(R.id.list_view);
        await(() -> ((RecyclerView) list).getChildCount() == 3);
        assertTrue(shows(row(list, 0), orderNo));
        assertTrue(shows(row(list, 0), "待支付"));

        // Cancels from the row's own button rather than from the detail screen.
        row(list, 0).findViewById(R.id.cancel).performClick();

        // unpaid first: O2 moves up, the cancelled order below it
        await(() -> shows(row(list, 1), "已取消"));
        assertTrue(shows(row(list, 1), orderNo));
        assertTrue(shows(row(list, 0), "O2"));
        // With only O2 left unpaid, the badge falls from 2 to 1.
        assertEquals("1", badge.getText().toString());
        main.destroy();
    }

    @Test
    public void payLeavesOrderNeedPay() throws Exception {
        // param_order_no makes OrderListActivity show that single order's detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("param_order_no", "O2");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        await(() -> shows(activity.findViewById(android.R.id.content), "O2"));

        activity.findViewById(R.id.pay).performClick();

        // Payment does not complete here, as the toast shows.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The pay button's parent stays visible, so the order is still offered for payment.
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.pay).getParent()).getVisibility());
    }
}
