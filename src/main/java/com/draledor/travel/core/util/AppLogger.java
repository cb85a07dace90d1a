/*
 * Writes each message to Android's debug log under the given tag.
 */
package com.draledor.travel.core.util;

import android.util.Log;

public class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
