/*
 * Supplies a fixed user-agent string and reports whether the active network is connected.
 */
package com.draledor.travel.core.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.draledor.travel.BaseApplication;

public class NetworkUtils {
  public static String getUserAgent() {
    return "android:customUserAgent:www.app.example";
  }

  public static boolean isNetworkConnected() {
    boolean isConnected = false;
    // Returns false when there is no active network and also when any exception is thrown.
    try {
      ConnectivityManager connectivityManager
        = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager.getActiveNetworkInfo() != null) {
        isConnected = connectivityManager.getActiveNetworkInfo().isConnected();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isConnected;
  }
}
