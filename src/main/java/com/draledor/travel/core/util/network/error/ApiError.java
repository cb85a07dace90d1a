package com.draledor.travel.core.util.network.error;

import com.android.volley.VolleyError;
import com.draledor.travel.R;

/**
 * A response whose status is not 0. The message is the server's; the string resource is what
 * the app shows.
 */
public class ApiError extends VolleyError {

    public ApiError(String message) {
        super(message);
    }

    public int getMessageResId() {
        return R.string.api_error;
    }
}
