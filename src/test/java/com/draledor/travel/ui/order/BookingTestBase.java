package com.draledor.travel.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.util.network.RequestManager;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh backend stand-in per test, signed in as its seed account u1.
 */
public abstract class BookingTestBase {

    private BackendServer server;
    private Object answer;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("travel.api.base", "http://127.0.0.1:" + server.getPort());
        Account account = new Account();
        account.setToken("u1.seed-token-1");
        AccountManager.saveAccount(account);
    }

    @After
    public void stopBackend() {
        System.clearProperty("travel.api.base");
        server.stop();
    }

    /**
     * Runs the main looper (where Volley answers) until the condition holds, 10 s at most.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    Object send(Type type, int method, String url, String... params) throws Exception {
        answer = null;
        GsonRequest<Object> request = new GsonRequest<>(method, url, type, value -> answer = value,
                error -> answer = error);
        for (int i = 0; i < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        RequestManager.addRequest(request);
        waitFor(() -> answer != null);
        return answer;
    }

    Journey journey(String journeyId) throws Exception {
        return (Journey) send(new TypeToken<Result<Journey>>() {
        }.getType(), Request.Method.GET, "https://api.tripapp.example/v1/journey/detail/" + journeyId);
    }

    static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Whether a TextView under the view shows exactly the text.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
