package com.draledor.travel.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.core.util.network.RequestManager;

/**
 * A screen built on one request: its content view is set in onCreate, startRequest() sends the
 * request the subclass builds, and the data arrives in onResponse.
 */
public abstract class RequestActivity<T> extends BaseActivity implements Response.Listener<T>, Response.ErrorListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = findViewById(android.R.id.content);
        setContentView(onCreateContentView(getLayoutInflater(), container));
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container);

    public abstract ApiRequest createRequest();

    public void startRequest() {
        RequestManager.addRequest(createRequest());
    }

    @Override
    public void onResponse(T response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
