package com.draledor.travel.core.callback;

import com.draledor.travel.api.model.Result;

/**
 * The boolean from onResult is ignored by ListRequest; only the call itself matters.
 */
public interface ResultCallback<T> {
    /**
     * Receives the parsed result of a request.
     *
     * @param result The parsed result.
     */
    boolean onResult(Result<T> result);

    /**
     * Called after {@link #onResult(Result)} when a request is completed.
     *
     * @see #onResult(Result)
     */
    void onFinished();
}
