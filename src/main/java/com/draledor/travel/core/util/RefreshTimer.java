/*
 * Tracks each key's last refresh time in the "refresh" preferences file. A key is due when it was
 * never marked or when interval milliseconds have passed since its last mark.
 */
package com.draledor.travel.core.util;

public class RefreshTimer {
  public static boolean isRefreshDue(String key, long interval){
    long lastRefresh = getLastRefresh(key);
    if (lastRefresh <= 0 ) return true;
    return (System.currentTimeMillis() - lastRefresh) >= interval;
  }

  public static void markRefreshed(String key) {
    PreferenceUtils.putLong("refresh", key, System.currentTimeMillis());
  }

  public static long getLastRefresh(String key) {
    return PreferenceUtils.getLong("refresh", key, 0);
  }
}
