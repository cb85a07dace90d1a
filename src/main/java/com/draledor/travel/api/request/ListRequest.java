/*
 * Requests a list over the network and hands parsed results to a ResultCallbackBase rather than
 * only to the Volley listener. The constructor seeds the callback's value with an empty list, so
 * callback code sees a non-null list before any response arrives. deliverResult then calls
 * onResult and, if requested, onFinished.
 */
package com.draledor.travel.api.request;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.core.callback.ResultCallbackBase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用List请求，只是抽出了GsonRequest中的操作
 * <p>
 * A callback request for list results that seeds the callback with an empty list and forwards
 * parsed results to it.
 */
public class ListRequest<T> extends GsonRequest<List<T>> {

    /**
     * Optional receiver of the parsed result; when null, the constructor and deliverResult skip it
     * entirely.
     */
    private ResultCallbackBase<List<T>> callback;
    /**
     * Whether onFinished follows onResult; the constructor always overwrites this default with its
     * argument.
     */
    private boolean notifyComplete = true;

    /**
     * @param methodIndex   see com.android.volley.Request.Method
     * @param typeOfT       new TypeToken<Result<List<xxx>>>(){}.getType()
     */
    public ListRequest(int methodIndex, String url, ResultCallbackBase<List<T>> callback, boolean notifyComplete, Type typeOfT,
                       Response.Listener<List<T>> listener, Response.ErrorListener errorListener) {
        super(methodIndex, url, typeOfT, listener, errorListener);
        this.callback = callback;
        this.notifyComplete = notifyComplete;

        // A null callback is allowed; only a present callback gets its starting empty list.
        if (this.callback != null) {
            this.callback.setValue(new ArrayList<T>());
        }


    }

    @Override
    protected void deliverResult(@NonNull Result<List<T>> result, String message) {
        // Any exception thrown by onResult or onFinished is caught and printed here, so it does
        // not propagate out of delivery. If onResult throws, onFinished is not reached for that
        // result.
        if (callback != null) {
            try {
                callback.onResult(result);
                if (notifyComplete) {
                    callback.onFinished();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
