package com.draledor.travel.ui.journey;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.draledor.travel.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JourneyListFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("travel.api.base", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("travel.api.base");
        server.stop();
    }

    @Test
    public void listsJourneysAndRowOpensJourney() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new JourneyListFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.list_view);
        JourneyListAdapter adapter = (JourneyListAdapter) list.getAdapter();
        long deadline = System.currentTimeMillis() + 10000;
        while (adapter.getItems().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();

        assertEquals(3, adapter.getItems().size());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JourneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j2", next.getStringExtra("param_journey_id"));
    }
}
