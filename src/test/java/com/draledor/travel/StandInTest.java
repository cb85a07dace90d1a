package com.draledor.travel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.draledor.travel.api.model.Account;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.ui.MainActivity;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh backend stand-in for each test, with the API and upload hosts pointed at it.
 */
public abstract class StandInTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("travel.api.base", "http://127.0.0.1:" + server.getPort());
        System.setProperty("travel.upload.base", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopBackend() {
        System.clearProperty("travel.api.base");
        System.clearProperty("travel.upload.base");
        server.stop();
    }

    /** The seed account u1, signed in with a stale cached copy. */
    public static void signIn() {
        Account account = new Account();
        account.setToken("u1.seed-token-1");
        account.setName("本地");
        AccountManager.saveAccount(account);
    }

    /** The main screen's tab with this tag, shown. */
    protected static Fragment openTab(MainActivity main, String tag) {
        ((FragmentTabHost) main.findViewById(R.id.navigation_section)).setCurrentTabByTag(tag);
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper (where Volley answers) until the condition holds, 10 s at most. */
    protected static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
