/*
 * Reads and writes single string values in the app's default SharedPreferences; each call opens
 * that store afresh from the given Context.
 */
package cn.jalsaza.base_libaray.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the default SharedPreferences.
 */
public class PreferenceCommonUtils {

  /**
   * Returns defValue when the key is absent.
   */
  public static String getPrefString(Context context, String key, String defValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
  }

  public static void setPrefString(Context context, String key, String value) {
    // commit writes to disk before it returns; its success flag is dropped.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
  }
}
