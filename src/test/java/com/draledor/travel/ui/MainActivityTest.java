package com.draledor.travel.ui;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.core.helper.AccountManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabs (J2) over the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void fiveTabsAndTheMyTabLoadsTheProfile() throws Exception {
        Account account = new Account();
        account.setToken("u1.seed-token-1");
        account.setName("old name");
        AccountManager.saveAccount(account);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabHost = activity.findViewById(R.id.navigation_section);
        String[] tags = {"tab_topic", "tab_article", "tab_travel", "tab_search", "tab_my"};
        String[] titles = {"专题", "文章", "旅行", "搜索", "我的"};
        for (int i = 0; i < tags.length; i++) {
            View tab = tabHost.findViewWithTag(tags[i]);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.navigation)).getText().toString());
        }
        assertEquals("tab_topic", tabHost.getCurrentTabTag());

        tabHost.setCurrentTabByTag("tab_my");

        long deadline = System.currentTimeMillis() + 10000;
        while (!"小游".equals(AccountManager.loadAccount().getName())) {
            assertTrue("profile not loaded", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals("u1.seed-token-1", AccountManager.loadAccount().getToken());
    }
}
