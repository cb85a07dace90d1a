/*
 * Drives TopicCoverActivity for subject s1 under Robolectric. The cover first keeps the module
 * list hidden; a click on the intro zone collapses it to show one tab per module, and module rows
 * open the 36-hour guide or journey screens. The second test recreates the activity and checks
 * that the restored state holds a single detail fragment. The row helper finds a module's page
 * among the detail fragment's child fragments by title, then lays out its list so view holders
 * exist.
 */
package com.draledor.travel.ui.topic;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.databinding.TopicDetailThreeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        // The detail fragment is attached inside the list container while the container itself
        // stays invisible under the cover.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.topic_detail_list_container) != null);
        assertEquals(View.INVISIBLE, list.getVisibility());

        activity.findViewById(R.id.intro_zone).performClick();
        // Idling the main looper for a second lets delayed work run before visibility is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("杭州的春天", ((TextView) activity.findViewById(R.id.topic_title)).getText());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        // Three modules give three tabs; tab 1's custom view shows its item count, 3.
        assertEquals(3, tabs.getTabCount());
        assertEquals("3", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.count)).getText());

        // A 36-hour module's row opens the guide, a journey module's row the journey.
        // The photo article's row counts its photos.
        TopicDetailThreeBinding photos = (TopicDetailThreeBinding) ((TopicDetailListFragment.ItemViewHolder) row(activity, "读文章", 2)).binding;
        // Row 2 of the article module uses the photo layout, whose binding shows the photo count,
        // 12.
        assertEquals("12张", photos.photoCount.getText().toString());
        row(activity, "36小时", 0).itemView.performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.draledor.travel.ui.article.ArticleHour36Activity", guide.getComponent().getClassName());
        assertEquals("h1", guide.getStringExtra("param_article_id"));

        // Selecting tab 2 and idling lets the pager settle on the journey page before its row is
        // clicked.
        tabs.getTabAt(2).select();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(activity, "去旅行", 0).itemView.performClick();
        Intent journey = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.draledor.travel.ui.journey.JourneyActivity", journey.getComponent().getClassName());
        assertEquals("j1", journey.getStringExtra("param_journey_id"));
    }

    @Test
    public void recreatedCoverShowsOneDetailWithItsModulePages() throws Exception {
        ActivityController<TopicCoverActivity> controller = Robolectric.buildActivity(TopicCoverActivity.class,
                new Intent().putExtra("param_topic_id", "s1")).setup();
        await(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.topic_detail_list_container) != null);

        controller.recreate();
        final TopicCoverActivity activity = controller.get();
        // After recreate the container is invisible again, so the restored cover starts
        // uncollapsed.
        await(() -> activity.findViewById(R.id.topic_detail_list_container).getVisibility() == View.INVISIBLE);

        // Exactly one TopicDetailFragment among the top-level fragments shows that recreation
        // reused the restored fragment instead of adding a second.
        int details = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            details += fragment instanceof TopicDetailFragment ? 1 : 0;
        }
        assertEquals(1, details);
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // Only checks that the 36-hour page came back; row throws if no page has that title.
        row(activity, "36小时", 0);
    }

    private static RecyclerView.ViewHolder row(TopicCoverActivity activity, String module, int position) {
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.topic_detail_list_container);
        for (Fragment page : detail.getChildFragmentManager().getFragments()) {
            if (module.equals(((TopicDetailListFragment) page).getTitle())) {
                RecyclerView rows = (RecyclerView) page.getView().findViewById(R.id.topic_detail_list_view);
                // An explicit measure and a layout at 1080 by 1920 make the RecyclerView bind its
                // visible rows; the returned holder can be null for a position off screen.
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 1920);
                return rows.findViewHolderForAdapterPosition(position);
            }
        }
        throw new AssertionError("no module " + module);
    }
}
