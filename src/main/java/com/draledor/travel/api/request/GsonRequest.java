package com.draledor.travel.api.request;

import android.support.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.draledor.travel.api.model.Account;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.util.network.error.ApiError;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses the response as a Result of the given type (new TypeToken<Result<X>>(){}.getType()) and
 * hands its data to the listener. A status other than 0 reaches the error listener as ApiError.
 * Params are sent as a form body (POST); the signed-in account's token goes in the "token" header.
 */
public class GsonRequest<T> extends ApiRequest<Result<T>> {

    private static final Gson GSON = new Gson();

    private final Type resultType;
    private final Response.Listener<T> listener;
    private Map<String, String> params = new HashMap<>();

    public GsonRequest(int method, String url, Type resultType, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.resultType = resultType;
        this.listener = listener;
    }

    /**
     * Starts the params afresh.
     */
    public void prepare() {
        params = new HashMap<>();
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        addHeaders(headers);
        return headers;
    }

    /**
     * Adds the signed-in account's token, if any.
     */
    protected void addHeaders(Map<String, String> headers) {
        Account account = AccountManager.loadAccount();
        if (account != null) {
            headers.put("token", account.getToken());
        }
    }

    @Override
    protected Response<Result<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            Result<T> result = GSON.fromJson(json, resultType);
            if (result.getStatus() != 0) {
                return Response.error(new ApiError(result.getMessage()));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Result<T> result) {
        deliverResult(result, result.getMessage());
        listener.onResponse(result.getData());
    }

    /**
     * Called with the whole result before the listener gets its data.
     */
    protected void deliverResult(@NonNull Result<T> result, String message) {
    }
}
