package com.draledor.travel.core.util.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.draledor.travel.BaseApplication;

import java.io.File;

/**
 * The app's one request queue, built on first use.
 * <p>
 * The system property "travel.api.base" (e.g. http://127.0.0.1:8080), when set, takes the place
 * of every https://api.*.example host; unset, URLs stay as written.
 */
public class RequestManager {

    private static final String API_HOST = "^https://api(\\.[A-Za-z0-9-]+)*\\.example(?=[/?]|$)";

    private static RequestQueue requestQueue;

    public static void addRequest(Request<?> request) {
        getRequestQueue().add(request);
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            HurlStack stack = new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    String base = System.getProperty("travel.api.base");
                    return base == null ? originalUrl : originalUrl.replaceFirst(API_HOST, base);
                }
            });
            File cacheDir = new File(BaseApplication.getInstance().getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(stack));
            requestQueue.start();
        }
        return requestQueue;
    }
}
