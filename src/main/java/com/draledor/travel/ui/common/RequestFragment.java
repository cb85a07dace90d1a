/*
 * Base fragment whose view comes from the subclass and which sends one API request on startup.
 * onCreateView hands off to onCreateContentView, and onActivityCreated then adds the request from
 * createRequest() to RequestManager. The response and error callbacks do nothing by default, so
 * subclasses override them.
 */
package com.draledor.travel.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.core.util.network.RequestManager;

/**
 * A fragment built on one request: it shows the subclass's content view and sends the request the
 * subclass creates once that view exists.
 */
public abstract class RequestFragment<T> extends BaseFragment implements Response.Listener<T>, Response.ErrorListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever the subclass builds, including null, as the fragment's view.
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract ApiRequest createRequest();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, and runs again each time onActivityCreated is called, which
        // creates and adds a fresh request.
        RequestManager.addRequest(createRequest());
    }

    /**
     * Empty by default, so a subclass that does not override it ignores the result.
     */
    @Override
    public void onResponse(T response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
