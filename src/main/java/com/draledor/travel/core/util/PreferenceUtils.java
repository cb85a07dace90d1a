/*
 * Wraps SharedPreferences. Every method resolves a store through getPreferences, where a null or
 * empty name means the app's default preferences and any other name means a private named file.
 * The Global methods always use the default store. Writes go through apply, which updates memory
 * at once and writes to disk in the background.
 */
package com.draledor.travel.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.draledor.travel.BaseApplication;

public class PreferenceUtils {
  public static long getLong(String name, String key, long defaultValue) {
    SharedPreferences preferences = getPreferences(name);
    if (preferences != null) {
      // Returns defaultValue when the key is absent; a value stored under the key with another
      // type throws ClassCastException.
      return preferences.getLong(key, defaultValue);
    } else {
      return defaultValue;
    }
  }

  public static String getString(String name, String key, String defaultValue) {
    SharedPreferences preferences = getPreferences(name);
    if (preferences != null) {
      return preferences.getString(key, defaultValue);
    } else {
      return defaultValue;
    }
  }

  public static void putLong(String name, String key, long value) {
    SharedPreferences preferences = getPreferences(name);

    // Each put opens its own editor, so several puts become separate apply calls.
    preferences.edit().putLong(key, value).apply();
  }

  public static void putString(String name, String key, String value) {
    SharedPreferences preferences = getPreferences(name);
    preferences.edit().putString(key, value).apply();
  }

  public static void remove(String name, String key) {
    SharedPreferences preferences = getPreferences(name);
    preferences.edit().remove(key).apply();
  }

  public static boolean getGlobalBoolean(String key, boolean defaultValue) {
    SharedPreferences preferences = getDefaultPreferences();
    return preferences.getBoolean(key, defaultValue);
  }

  public static String getGlobalString(String key, String defaultValue) {
    SharedPreferences preferences = getDefaultPreferences();
    return preferences.getString(key, defaultValue);
  }

  public static void putGlobalBoolean(String key, boolean value) {
    SharedPreferences preferences = getDefaultPreferences();
    preferences.edit().putBoolean(key, value).apply();
  }

  public static void putGlobalString(String key, String value) {
    SharedPreferences preferences = getDefaultPreferences();
    preferences.edit().putString(key, value).apply();
  }

  public static SharedPreferences getDefaultPreferences() {
    return getPreferences(null);
  }

  public static SharedPreferences getPreferences(String name) {
    // TextUtils.isEmpty treats null and "" alike, so both give the default store.
    return TextUtils.isEmpty(name) ?
      PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance())
      : BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
