package com.draledor.travel.ui.setting;

import android.view.View;

import com.draledor.travel.api.model.Account;
import com.draledor.travel.core.helper.AccountManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for a test class, with the API and upload hosts pointed at it.
 */
public abstract class StandInTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("travel.api.base", "http://127.0.0.1:" + server.getPort());
        System.setProperty("travel.upload.base", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("travel.api.base");
        System.clearProperty("travel.upload.base");
        server.stop();
    }

    /** The seed account u1, signed in with a stale cached copy. */
    protected static void signIn() {
        Account account = new Account();
        account.setToken("u1.seed-token-1");
        account.setName("本地");
        AccountManager.saveAccount(account);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
