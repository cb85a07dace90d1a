package com.draledor.travel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.draledor.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static final String LAYOUTS = "activity_article_hour36 activity_hotel_select activity_journey activity_journey_hotel_date activity_order activity_order_confirm activity_order_hotel_confirm activity_passenger_add activity_share_topic activity_topic_cover adapter_article adapter_article_header_item adapter_article_hour36_grid adapter_contact_default adapter_contact_normal adapter_coupon adapter_dialog_coupon adapter_journey adapter_journey_hotel_select adapter_journey_hotel_sku adapter_journey_trip_date adapter_journey_trip_grid adapter_order adapter_order_passenger adapter_passenger adapter_search_36h adapter_search_article adapter_search_interest adapter_search_journey adapter_search_topic adapter_topic adapter_topic_ad adapter_topic_detail_five adapter_topic_detail_one adapter_topic_detail_three fragment_my";

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Every layout the mapper names inflates into its binding and binds empty variables. */
    @Test
    public void everyMappedLayoutInflatesAndBinds() {
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        for (String name : LAYOUTS.split(" ")) {
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name, binding);
            // A room row divides its price by the nights, which its screen always sets.
            binding.setVariable(12, 1);
            binding.executePendingBindings();
        }
    }

    /**
     * The hotel room screen passes check-in as its start date; the included date row shows it in
     * the column under "入住" (endDateText, as JourneyActivity also sends it) and check-out under "离店".
     */
    @Test
    public void hotelSelectShowsCheckInUnderCheckIn() {
        JourneyListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.activity_hotel_select, null, false);
        Calendar calendar = Calendar.getInstance();
        calendar.set(2030, Calendar.MAY, 1);
        binding.setStartDate(calendar.getTime());
        calendar.set(2030, Calendar.MAY, 3);
        binding.setEndDate(calendar.getTime());
        binding.setPassengerCount(2);
        binding.executePendingBindings();
        HotelDateBinding date = DataBindingUtil.getBinding(binding.getRoot().findViewById(R.id.date_pick));
        assertEquals("入住", date.textView25.getText().toString());
        assertEquals("05月01日", date.endDateText.getText().toString());
        assertEquals("离店", date.textView61.getText().toString());
        assertEquals("05月03日", date.startDateText.getText().toString());
        assertEquals("2晚", date.nightsText.getText().toString());
    }
}
