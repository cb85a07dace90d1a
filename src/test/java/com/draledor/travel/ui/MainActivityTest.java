/*
 * Starts the main activity and checks its tab host: each of the five tags finds a tab whose
 * navigation label holds the title at the same index, and the topic tab is the one selected on
 * launch.
 */
package com.draledor.travel.ui;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The main tabs (J2) over the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {

    @Test
    public void fiveTabsWithTheTopicTabFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabHost = activity.findViewById(R.id.navigation_section);
        String[] tags = {"tab_topic", "tab_article", "tab_travel", "tab_search", "tab_my"};
        String[] titles = {"专题", "文章", "旅行", "搜索", "我的"};
        for (int i = 0; i < tags.length; i++) {
            // Tags and titles are paired by index, so both arrays must keep the same order and
            // length.
            View tab = tabHost.findViewWithTag(tags[i]);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.navigation)).getText().toString());
        }
        assertEquals("tab_topic", tabHost.getCurrentTabTag());
    }
}
