/*
 * Runs the article tab, a normal article and a 36-hour guide over the StandInTest base, using
 * await for each load. The tab test pins how the first page splits between a four-view header and
 * the rows, and how load-more appends a page. It also checks which screen a row or a header item
 * opens. The article test checks the WebFragment's URL and the share dialog. The guide test checks
 * the container's day labels, point grids and per-point pages.
 */
package com.draledor.travel.ui.article;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.ui.MainActivity;
import com.draledor.travel.ui.common.ShareDialogFragment;
import com.draledor.travel.ui.common.WebFragment;
import com.draledor.travel.ui.common.WebVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article tab, an article and a 36-hour guide over the backend stand-in (25 articles, a1 to a25).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTabTest extends StandInTest {

    /**
     * Commits pending transactions first so a dialog shown just before is listed, then reports
     * whether any attached fragment is a share dialog.
     */
    static boolean shareShown(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialogFragment) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tabShowsFourInHeaderThenLoadMoreAddsWholePageAndRowsOpenArticles() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment fragment = openTab(activity, "tab_article");
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.list_view);
        final ArticleAdapter adapter = (ArticleAdapter) list.getAdapter();

        await(() -> adapter.getDataCount() > 0);
        // Page 1 puts four articles in the header and 16 in rows starting at a5, so 20 of the 25
        // show and page 2 brings the last five.
        assertEquals(16, adapter.getDataCount());
        assertEquals("a5", adapter.getItem(0).getArticleId());
        // Adapter position 0 is the header, so data item i sits at position i + 1.
        ViewGroup header = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(4, header.getChildCount());

        // Reaching the footer loads page 2: its five articles all go to the list
        list.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getDataCount() > 16);
        // 16 + 5 = 21 rows, the last at data index 20 being a25; none of page 2 goes to the
        // header.
        assertEquals(21, adapter.getDataCount());
        assertEquals("a25", adapter.getItem(20).getArticleId());
        list.scrollToPosition(0);
        // Idling binds the header again after scrolling back, so its children can be counted.
        shadowOf(getMainLooper()).idle();
        header = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(4, header.getChildCount());

        // A row opens its article, the header's video article its page where video goes full screen
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        // The row at position 1 is data item 0, a5.
        assertEquals("a5", article.getStringExtra("param_article_id"));
        // Header child 1 is the video article a2, opened in the video web screen.
        header.getChildAt(1).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("param_url").contains("a2"));
    }

    @Test
    public void articleShowsItsPageInWebFragment() throws Exception {
        Intent intent = new Intent().putExtra("param_article_id", "a1");
        final ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();

        // The page fragment is added only once the article has loaded.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.article_fragment_container) != null);
        WebFragment page = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.article_fragment_container);
        // The page URL is built from the article id, here a1.
        assertEquals("https://www.travelapp.example/article/a1.html", shadowOf(page.webView).getLastLoadedUrl());
        activity.doShare(null);
        assertTrue(shareShown(activity));
    }

    @Test
    public void hour36ShowsHeaderSitePointGridsAndOneWebViewPerDailyPoint() throws Exception {
        Intent intent = new Intent().putExtra("param_article_id", "h1");
        final ArticleHour36Activity activity = Robolectric.buildActivity(ArticleHour36Activity.class, intent).setup().get();
        final ViewGroup container = (ViewGroup) activity.findViewById(R.id.article_container);

        // Views are added only after the guide loads; idling then lets the grids bind their cells.
        await(() -> container.getChildCount() > 0);
        shadowOf(getMainLooper()).idle();
        // Day 1 with two points, day 2 with one, then the three points' pages
        assertEquals(7, container.getChildCount());
        assertEquals("1", ((TextView) container.getChildAt(0)).getText().toString());
        RecyclerView day1 = (RecyclerView) container.getChildAt(1);
        assertEquals(2, day1.getAdapter().getItemCount());
        ArticleHour36Activity.DailyPointViewHolder cell = (ArticleHour36Activity.DailyPointViewHolder) day1.findViewHolderForAdapterPosition(0);
        assertEquals("09:00", cell.binding.timeText.getText().toString());
        assertEquals("断桥晨步", cell.binding.titleText.getText().toString());
        assertEquals(1, ((RecyclerView) container.getChildAt(3)).getAdapter().getItemCount());
        // Point pages are loaded as HTML data with a base URL, so the body text and the relative
        // css and js paths are checked in that data.
        String page = shadowOf((WebView) container.getChildAt(4)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("沿白堤走到断桥") && page.contains("css/hour36.css") && page.contains("js/index.js"));
        ArrayList<View> title = new ArrayList<>();
        // The guide title must appear exactly once in the whole window.
        activity.getWindow().getDecorView().findViewsWithText(title, "36小时玩转杭州", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        activity.doShare(null);
        assertTrue(shareShown(activity));
    }
}
