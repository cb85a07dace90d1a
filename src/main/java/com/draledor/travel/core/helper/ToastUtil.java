/*
 * Shows toasts on the application context from either plain text or a string resource id.
 */
package com.draledor.travel.core.helper;

import android.text.TextUtils;
import android.widget.Toast;

import com.draledor.travel.BaseApplication;

public class ToastUtil {
    public static void showToast(String text) {
        // Only showToast and showToastResource guard their input, skipping empty text and resource
        // id 0. The two duration variants pass their arguments straight to Toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(int stringResId) {
        if (stringResId == 0) {
            return;
        }
        showToastResourceWithDuration(stringResId, Toast.LENGTH_SHORT);
    }

    public static void showToastResourceWithDuration(int stringResId, int duration) {
        Toast.makeText(BaseApplication.getContext(), BaseApplication.getContext().getString(stringResId), duration).show();
    }

    public static void showToastWithDuration(String text, int duration) {
        Toast.makeText(BaseApplication.getContext(), text, duration).show();
    }
}
