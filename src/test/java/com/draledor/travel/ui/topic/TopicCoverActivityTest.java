package com.draledor.travel.ui.topic;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A subject's cover over the backend stand-in, collapsed into its module tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCoverActivityTest extends StandInTest {

    @Test
    public void collapsedCoverShowsOneTabPerModuleWhoseRowsOpenGuideAndJourney() throws Exception {
        final TopicCoverActivity activity = Robolectric.buildActivity(TopicCoverActivity.class,
                new Intent().putExtra("param_topic_id", "s1")).setup().get();
        final View list = activity.findViewById(R.id.topic_detail_list_container);
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.topic_detail_list_container) != null);
        assertEquals(View.INVISIBLE, list.getVisibility());

        activity.findViewById(R.id.intro_zone).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("杭州的春天", ((TextView) activity.findViewById(R.id.topic_title)).getText());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("3", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.count)).getText());

        // A 36-hour module's row opens the guide, a journey module's row the journey.
        firstRow(activity, "36小时").performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.draledor.travel.ui.article.ArticleHour36Activity", guide.getComponent().getClassName());
        assertEquals("h1", guide.getStringExtra("param_article_id"));

        tabs.getTabAt(2).select();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        firstRow(activity, "去旅行").performClick();
        Intent journey = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.draledor.travel.ui.journey.JourneyActivity", journey.getComponent().getClassName());
        assertEquals("j1", journey.getStringExtra("param_journey_id"));
    }

    private static View firstRow(TopicCoverActivity activity, String module) {
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.topic_detail_list_container);
        for (Fragment page : detail.getChildFragmentManager().getFragments()) {
            if (module.equals(((TopicDetailListFragment) page).getTitle())) {
                RecyclerView rows = (RecyclerView) page.getView().findViewById(R.id.topic_detail_list_view);
                return rows.findViewHolderForAdapterPosition(0).itemView;
            }
        }
        throw new AssertionError("no module " + module);
    }
}
