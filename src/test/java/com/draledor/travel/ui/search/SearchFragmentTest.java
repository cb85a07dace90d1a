/*
 * Drives the search tab of a full MainActivity. A tapped hot word is searched and saved to
 * history, and the results show one tab per kind. A word with no results, or a failed request,
 * shows the empty notice, and cancel clears the input and hides it. The first row of each result
 * page opens its screen, and the interest row's buttons open their dialogs. Helpers switch the
 * result ViewPager, find the page fragment on screen, force a layout so rows exist and fetch the
 * newest dialog.
 */
package com.draledor.travel.ui.search;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.core.helper.SearchHistory;
import com.draledor.travel.ui.MainActivity;
import com.draledor.travel.ui.order.CustomerServiceDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search tab over the backend stand-in: hot words, history, results and what their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest extends StandInTest {

    private MainActivity activity;
    private SearchFragment search;

    @Before
    public void showSearchTab() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // openTab's result is cast to SearchFragment; the view helper reads from this fragment.
        search = (SearchFragment) openTab(activity, "tab_search");
    }

    @Test
    public void tappedHotWordSearchesIntoHistoryAndShowsOneTabPerKind() throws Exception {
        final RecyclerView hot = view(R.id.search_hot);
        // Waits for the five hot words before tapping the first.
        await(() -> hot.getChildCount() == 5);

        hot.getChildAt(0).performClick();

        // The tapped word becomes the only history entry.
        assertEquals(Arrays.asList("杭州"), SearchHistory.loadSearchHistory());
        assertEquals(View.VISIBLE, view(R.id.history_header).getVisibility());
        TabLayout tabs = waitForTabs();
        // Five kinds: pages 0 to 3 are checked in eachRowOpensItsScreen and page 4 holds the
        // interest rows.
        assertEquals(5, tabs.getTabCount());
        assertEquals("专题", tabs.getTabAt(0).getText());
        assertEquals("精选", tabs.getTabAt(4).getText());

        view(R.id.clear_history).performClick();

        assertTrue(SearchHistory.loadSearchHistory().isEmpty());
        assertEquals(View.GONE, view(R.id.history_header).getVisibility());
    }

    @Test
    public void missingWordShowsEmptyNoticeAndCancelHidesIt() throws Exception {
        EditText input = view(R.id.search_input);
        input.setText("火星");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> view(R.id.search_empty_text).getVisibility() == View.VISIBLE);

        view(R.id.cancel).performClick();

        assertEquals(View.GONE, view(R.id.search_empty_text).getVisibility());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void failedSearchShowsEmptyNotice() throws Exception {
        // Points the API at a port on the local host where the request fails, so the empty notice
        // must also come from the failure path.
        System.setProperty("travel.api.base", "http://127.0.0.1:1");
        EditText input = view(R.id.search_input);
        input.setText("杭州");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        await(() -> view(R.id.search_empty_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        searchHangzhou();
        // Each entry holds the activity class under com.draledor.travel, the extra's name and the
        // expected id for one page's first row.
        String[][] opened = {{"ui.topic.TopicCoverActivity", "param_topic_id", "s1"},
                {"ui.article.ArticleActivity", "param_article_id", "a1"},
                {"ui.article.ArticleHour36Activity", "param_article_id", "h1"},
                {"ui.journey.JourneyActivity", "param_journey_id", "j1"}};
        for (int page = 0; page < opened.length; page++) {
            firstRow(page).performClick();

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.draledor.travel." + opened[page][0], intent.getComponent().getClassName());
            assertEquals(opened[page][2], intent.getStringExtra(opened[page][1]));
        }
    }

    @Test
    public void interestButtonsOpenTheirDialogs() throws Exception {
        searchHangzhou();
        // Page 4 is the last tab, whose first row carries the web, navi, social and phone buttons.
        View row = firstRow(4);
        Fragment list = listFragment(4);

        row.findViewById(R.id.web).performClick();
        assertEquals("https://www.westlake.example", lastDialog(list, WebDialogFragment.class).getArguments().getString("param_url"));
        row.findViewById(R.id.navi).performClick();
        assertEquals("浙江省杭州市西湖区龙井路1号", lastDialog(list, MapDialogFragment.class).getArguments().getString("param_address"));
        row.findViewById(R.id.social).performClick();
        assertEquals(Arrays.asList("weibo:西湖风景名胜区", "weixin:westlake_hz"),
                lastDialog(list, SocialDialogFragment.class).getArguments().getStringArrayList("param_socials"));
        row.findViewById(R.id.phone).performClick();
        assertEquals("0571-87179617", lastDialog(list, CustomerServiceDialogFragment.class).getArguments().getString("param_phone"));
    }

    private void searchHangzhou() throws Exception {
        EditText input = view(R.id.search_input);
        input.setText("杭州");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForTabs();
    }

    private TabLayout waitForTabs() throws Exception {
        // The tab layout only appears once results arrive, so it is polled until it is found.
        await(() -> activity.findViewById(R.id.tab_layout) != null);
        return (TabLayout) activity.findViewById(R.id.tab_layout);
    }

    private Fragment listFragment(int page) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Idling lets the pager create and show the chosen page.
        pager.setCurrentItem(page);
        shadowOf(getMainLooper()).idle();
        Fragment result = search.getChildFragmentManager().findFragmentById(R.id.search_result_container);
        for (Fragment f : result.getChildFragmentManager().getFragments()) {
            // The fragment with a true user-visible hint is the page on screen; other pages the
            // pager keeps are skipped.
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        // Thrown when no child fragment has a true hint, which fails the test.
        throw new AssertionError("no page " + page);
    }

    private View firstRow(int page) {
        RecyclerView list = (RecyclerView) listFragment(page).getView().findViewById(R.id.search_result_list_view);
        // A fixed 1080x1920 measure and layout makes the RecyclerView create its children, so
        // getChildAt(0) is the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private <T extends DialogFragment> T lastDialog(Fragment host, Class<T> type) {
        shadowOf(getMainLooper()).idle();
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        // The newest dialog is the last fragment in the host's child manager, so the buttons must
        // open dialogs as children of the page fragment.
        return type.cast(shown.get(shown.size() - 1));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        // The unchecked cast lets callers assign straight to the view type they expect. A wrong
        // type fails with a ClassCastException where it is used.
        return (V) search.getView().findViewById(id);
    }
}
