/*
 * Opens the journey screen for each journey id and checks its layout, the share link, the hotel
 * date picker and where booking leads. open builds the activity, waits for the coupon list adapter
 * as the sign the journey loaded, and idles so the lists bind. Every test sets controller so the
 * @After step can tear the activity down. Views are found by their shown text with shown, and
 * dialogs by tapping with tapOpens. Booking tests sign in first, except the one that expects the
 * login screen.
 */
package com.draledor.travel.ui.journey;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.core.util.DateUtils;
import com.draledor.travel.databinding.HotelDateBinding;
import com.draledor.travel.databinding.JourneyBinding;
import com.draledor.travel.ui.order.CalendarDialogFragment;
import com.draledor.travel.ui.order.CustomerServiceDialogFragment;
import com.draledor.travel.ui.order.OrderConfirmActivity;
import com.draledor.travel.ui.order.OrderHotelSkuSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The journey detail over the backend stand-in: j1 is a NORMAL journey (3 photos, 2 coupons, 3 date
 * skus), j2 a HOTEL one (2 rooms).
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyActivityTest extends StandInTest {

    /**
     * Set by open or directly by a test, and torn down after each test; a test that leaves it null
     * fails in close.
     */
    private ActivityController<JourneyActivity> controller;

    @After
    public void close() {
        // Runs the remaining lifecycle steps so each test ends with a destroyed activity.
        controller.pause().stop().destroy();
    }

    private JourneyActivity open(String journeyId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneyActivity.class)
                .putExtra("param_journey_id", journeyId);
        controller = Robolectric.buildActivity(JourneyActivity.class, intent).setup();
        RecyclerView coupons = controller.get().findViewById(R.id.coupon_list);
        // The coupon adapter appears only after the journey loads, so it is the signal to stop
        // waiting; idling then binds the lists.
        await(() -> coupons.getAdapter() != null);
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /** The shown TextView with this text, or null. */
    private static TextView shown(View view, String text) {
        // isShown is false if the view or any ancestor is not visible, so texts in hidden sections
        // don't match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Depth first in child order, so the first match wins; callers that click the result fail
        // with an exception when nothing matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view and gives the fragment of the type that it opened. */
    private static <T extends Fragment> T tapOpens(JourneyActivity activity, int viewId, Class<T> type) {
        click(activity.findViewById(viewId));
        // The loop keeps the last fragment of the type, or null if the tap opened none.
        T opened = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                opened = type.cast(fragment);
            }
        }
        return opened;
    }

    private static int count(JourneyActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void normalJourneyShowsGalleryCouponsAndDateGrid() throws Exception {
        JourneyActivity activity = open("j1");
        View root = activity.findViewById(R.id.gallery).getRootView();

        assertEquals("杭州西湖三日游", activity.getSupportActionBar().getTitle());
        // "1/3" is the gallery counter on the first of j1's three photos.
        for (String text : new String[]{"1999", "3天2晚", "上海出发", "亲子 | 美食", "1/3", "满1000减100", "2030-05-08"}) {
            assertNotNull(text, shown(root, text));
        }
        assertEquals(2, count(activity, R.id.coupon_list));
        assertEquals(3, count(activity, R.id.normal_list));
        // A NORMAL journey hides the hotel room list and the date picker.
        assertFalse(activity.findViewById(R.id.hotel_list).isShown());
        assertFalse(activity.findViewById(R.id.date_pick).isShown());

        JourneyBinding binding = DataBindingUtil.findBinding(root.findViewById(R.id.gallery));
        // Item 2 is the third photo, so the counter reads 3/3; tab 1 shows the notice page and
        // hides the intro.
        binding.gallery.setCurrentItem(2);
        binding.detailTab.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertNotNull(shown(root, "3/3"));
        assertTrue(binding.webNotice.isShown());
        assertFalse(binding.webIntro.isShown());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        shadowOf(getMainLooper()).idle();
        // The share menu item opens the dialog tagged share, whose param_share argument carries
        // the journey page URL.
        Share share = (Share) activity.getSupportFragmentManager().findFragmentByTag("share").getArguments()
                .getSerializable("param_share");
        assertEquals("https://www.travelapp.example/journey/j1.html", share.getUrl());
    }

    @Test
    public void hotelJourneyShowsRoomsAndTonight() throws Exception {
        JourneyActivity activity = open("j2");
        View root = activity.findViewById(R.id.gallery).getRootView();

        assertEquals(2, count(activity, R.id.hotel_list));
        assertNotNull(shown(root, "湖景大床房"));
        // A HOTEL journey hides the date sku list and shows the picker instead.
        assertFalse(activity.findViewById(R.id.normal_list).isShown());
        HotelDateBinding dates = DataBindingUtil.getBinding(activity.findViewById(R.id.date_pick));
        Calendar day = Calendar.getInstance();
        // Check-in shows under "入住" in the column the binding names endDateText.
        assertEquals(DateUtils.chineseMonthDayFormat.format(day.getTime()), dates.endDateText.getText().toString());
        // With no range picked the stay runs from today to tomorrow, one night, and the picker's
        // other column shows check-out.
        day.add(Calendar.DATE, 1);
        assertEquals(DateUtils.chineseMonthDayFormat.format(day.getTime()), dates.startDateText.getText().toString());
        assertEquals("1晚", dates.nightsText.getText().toString());
    }

    @Test
    public void pickedRangeShowsWithItsNightsAndGoesToRoomChoice() throws Exception {
        // Booking needs a signed-in user, as the logged-out test shows.
        signIn();
        JourneyActivity activity = open("j2");
        CalendarDialogFragment calendar = tapOpens(activity, R.id.date_pick, CalendarDialogFragment.class);
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DATE, 2);
        Calendar checkOut = (Calendar) checkIn.clone();
        // Check-in is today + 2 and check-out 3 days later, today + 5, giving 5 - 2 = 3 nights.
        checkOut.add(Calendar.DATE, 3);

        // Calendar cells are tagged with their date as yyyy-MM-dd; the first tap picks check-in,
        // and the second, through click, picks check-out and closes the dialog.
        calendar.getView().findViewWithTag(String.format(Locale.US, "%tF", checkIn)).performClick();
        click(calendar.getView().findViewWithTag(String.format(Locale.US, "%tF", checkOut)));

        assertFalse(calendar.isAdded());
        HotelDateBinding dates = DataBindingUtil.getBinding(activity.findViewById(R.id.date_pick));
        assertEquals(DateUtils.chineseMonthDayFormat.format(checkIn.getTime()), dates.endDateText.getText().toString());
        assertEquals(DateUtils.chineseMonthDayFormat.format(checkOut.getTime()), dates.startDateText.getText().toString());
        assertEquals("3晚", dates.nightsText.getText().toString());

        shown(activity.findViewById(R.id.gallery).getRootView(), "立即预订").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderHotelSkuSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j2", ((Journey) next.getSerializableExtra("param_journey")).getJourneyId());
        // Dates are compared as yyyy-MM-dd strings, so the time of day in the passed Date is
        // ignored.
        assertEquals(String.format(Locale.US, "%tF", checkIn), String.format(Locale.US, "%tF", (Date) next.getSerializableExtra("param_date_start")));
        assertEquals(String.format(Locale.US, "%tF", checkOut), String.format(Locale.US, "%tF", (Date) next.getSerializableExtra("param_date_end")));
    }

    @Test
    public void buyWhenLoggedOutOpensLogin() throws Exception {
        JourneyActivity activity = open("j1");

        // Without signIn the buy button leads to the login screen.
        shown(activity.findViewById(R.id.gallery).getRootView(), "立即预订").performClick();

        assertEquals("com.draledor.travel.core.pc.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNormalJourneyOpensOrderConfirmWithTheJourney() throws Exception {
        signIn();
        JourneyActivity activity = open("j1");

        shown(activity.findViewById(R.id.gallery).getRootView(), "立即预订").performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j1", ((Journey) next.getSerializableExtra("param_journey")).getJourneyId());
        // A NORMAL journey sends no date range to order confirmation.
        assertNull(next.getSerializableExtra("param_date_start"));
    }

    @Test
    public void buyBeforeTheJourneyLoadsOpensNothing() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneyActivity.class)
                .putExtra("param_journey_id", "j0");
        // Builds the activity without open's wait, so buyNow runs before the journey has loaded
        // and must start nothing.
        controller = Robolectric.buildActivity(JourneyActivity.class, intent).setup();

        controller.get().buyNow(null);

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void serviceDialogDialsTheServiceNumber() throws Exception {
        JourneyActivity activity = open("j1");

        CustomerServiceDialogFragment service = tapOpens(activity, R.id.service, CustomerServiceDialogFragment.class);
        // click idles after the tap, so the dial intent and the dismissal have run.
        click(service.getDialog().findViewById(R.id.call_service));

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.service_phone), dial.getDataString());
        // Either check passes, depending on whether the dialog's removal has already been carried
        // out.
        assertTrue(service.isRemoving() || !service.isAdded());
    }
}
