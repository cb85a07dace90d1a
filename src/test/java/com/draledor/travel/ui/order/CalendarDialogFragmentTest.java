/*
 * Shows CalendarDialogFragment in a bare FragmentActivity and taps today's date twice, so the
 * start and end of the range are the same day. It then checks that no DateRangeEvent reaches the
 * default EventBus and that the dialog stays added. The test object subscribes itself through
 * onEvent, which records any event in posted.
 */
package com.draledor.travel.ui.order;

import android.support.v4.app.FragmentActivity;

import com.draledor.travel.R;
import com.draledor.travel.core.event.DateRangeEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static com.draledor.travel.StandInTest.click;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarDialogFragmentTest {

    private DateRangeEvent posted;

    public void onEvent(DateRangeEvent event) {
        posted = event;
    }

    @After
    public void unregister() {
        // The default bus is shared across tests, so unregistering after each test keeps this
        // instance from receiving later events.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void oneDayPostsNothingAndStaysOpen() {
        EventBus.getDefault().register(this);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CalendarDialogFragment dialog = new CalendarDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(getMainLooper()).idle();
        // %tF formats the date as yyyy-MM-dd, for example 2030-05-01. The day cells are looked up
        // by this tag.
        String today = String.format(Locale.US, "%tF", Calendar.getInstance());

        // The first tap goes through the calendar view and the second through the click helper.
        // Both hit the same day.
        dialog.getView().findViewById(R.id.dpv_calendar).findViewWithTag(today).performClick();
        click(dialog.getView().findViewWithTag(today));

        assertNull(posted);
        assertTrue(dialog.isAdded());
    }
}
