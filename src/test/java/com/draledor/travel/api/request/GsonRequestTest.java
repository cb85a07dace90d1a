package com.draledor.travel.api.request;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.api.model.Article;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.Strategy;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.core.util.network.error.ApiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Requests through RequestManager to the backend stand-in, its https://api.*.example hosts
 * rewritten by the travel.api.base setting.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest extends StandInTest {

    private Object delivered;
    private boolean done;

    @Test
    public void parsedModelReachesListener() throws Exception {
        Object data = send(request(Request.Method.GET,
                "https://api.tripapp.example/v1/ad/strategy/current?applicationId=YOUR_APPLICATION_ID",
                new TypeToken<Result<List<Strategy>>>() {}.getType()));

        List<?> strategies = (List<?>) data;
        assertTrue(strategies.get(0) instanceof Strategy);
        assertNotNull(((Strategy) strategies.get(0)).getAdMateriel().getPositionType());
    }

    @Test
    public void errorStatusReachesErrorListenerAsApiError() throws Exception {
        GsonRequest<Account> login = request(Request.Method.POST, "https://api.tripapp.example/v1/login/vcode",
                new TypeToken<Result<Account>>() {}.getType());
        login.addParam("mobile", "13800001234");
        login.addParam("code", "0000");

        ApiError error = (ApiError) send(login);

        assertEquals(R.string.api_error, error.getMessageResId());
    }

    @Test
    public void listRequestDeliversPageToListener() throws Exception {
        Type type = new TypeToken<Result<List<Article>>>() {}.getType();
        ListRequest<Article> request = new ListRequest<>(Request.Method.GET,
                "https://api.tripapp.example/v1/article/list?page=1&size=2", null, false, type,
                response -> deliver(response), error -> deliver(error));

        List<?> page = (List<?>) send(request);

        assertEquals(2, page.size());
        assertTrue(page.get(0) instanceof Article);
    }

    private <T> GsonRequest<T> request(int method, String url, Type type) {
        return new GsonRequest<>(method, url, type, response -> deliver(response), error -> deliver(error));
    }

    private void deliver(Object value) {
        delivered = value;
        done = true;
    }

    // Volley delivers on the main looper, so the test runs it until the answer arrives (10 s cap).
    private Object send(Request<?> request) throws Exception {
        done = false;
        RequestManager.addRequest(request);
        await(() -> done);
        return delivered;
    }
}
