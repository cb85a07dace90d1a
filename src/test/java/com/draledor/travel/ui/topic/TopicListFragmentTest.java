/*
 * Opens the topic tab of MainActivity and checks the first page of subjects with an ad row at
 * position 2. It then checks that the next page loads when the footer scrolls into view, and where
 * a subject row and the ad row lead.
 */
package com.draledor.travel.ui.topic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.api.model.Strategy;
import com.draledor.travel.api.model.Topic;
import com.draledor.travel.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic tab over the backend stand-in: subjects page by page, the feed ad at row 2.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicListFragmentTest extends StandInTest {

    @Test
    public void listsSubjectsWithAdAtRowTwoLoadsMoreAndOpensRows() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView list = (RecyclerView) openTab(activity, "tab_topic").getView().findViewById(R.id.list_view);
        final TopicAdapter adapter = (TopicAdapter) list.getAdapter();
        // The wait needs both the 20 items of the first page and the Strategy at content position
        // 2.
        await(() -> adapter.getItems().size() == 20 && adapter.getContentItem(2) instanceof Strategy);

        // View type 1 marks the ad row; the subjects on either side are s2 and s3, so the ad sits
        // between them.
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals("s2", ((Topic) adapter.getContentItem(1)).getSubjectId());
        assertEquals("s3", ((Topic) adapter.getContentItem(3)).getSubjectId());

        // The footer row coming into view asks for page 2, the last 3 subjects.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last adapter position brings the footer into view, and page 2 raises
        // the item count from 20 to 23.
        await(() -> adapter.getItems().size() == 23);

        list.scrollToPosition(0);
        // Back at the top, idling lets row 0 be bound again so its holder can be clicked.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cover = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicCoverActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("s1", cover.getStringExtra("param_topic_id"));

        // The ad's target is a push of a journey.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent journey = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.draledor.travel.ui.journey.JourneyActivity", journey.getComponent().getClassName());
        assertEquals("j1", journey.getStringExtra("param_journey_id"));
    }
}
