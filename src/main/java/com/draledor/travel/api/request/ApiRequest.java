package com.draledor.travel.api.request;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * The base of the app's API requests, the type the request screens create and queue.
 */
public abstract class ApiRequest<T> extends Request<T> {

    public ApiRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
