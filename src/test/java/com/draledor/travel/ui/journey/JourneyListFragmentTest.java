/*
 * Opens the travel tab of a full MainActivity and checks that its journey list fills with three
 * journeys. It then checks that tapping the second row starts JourneyActivity with the id of
 * journey j2.
 */
package com.draledor.travel.ui.journey;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JourneyListFragmentTest extends StandInTest {

    @Test
    public void listsJourneysAndRowOpensJourney() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = openTab(activity, "tab_travel").getView().findViewById(R.id.list_view);
        JourneyListAdapter adapter = (JourneyListAdapter) list.getAdapter();
        // The adapter fills after its data arrives, so the test waits for items first. Idling the
        // main looper then lets the RecyclerView bind rows, so a view holder exists for position
        // 1.
        await(() -> !adapter.getItems().isEmpty());
        shadowOf(getMainLooper()).idle();

        assertEquals(3, adapter.getItems().size());
        // Position 1 is the second row, which is why the expected journey id is j2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JourneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j2", next.getStringExtra("param_journey_id"));
    }
}
