/*
 * Stores small app settings in two SharedPreferences files: the JX file holds the welcome,
 * location and first-run flags plus the city name and area id, while the setting file takes
 * arbitrary string keys. Getters open the file with MODE_PRIVATE and setters with MODE_APPEND, and
 * each setter writes synchronously with commit, ignoring its boolean result.
 */
package cn.jalsaza.base_libaray.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {
  private static final String FILE_NAME = "JX";
  private static final String MODE_NAME = "welcome";
  private static final String MODE_LOCATION = "location";
  private static final String First = "First";

  public static final String SETTING_FILE = "setting_file";

  private static final String NAME = "name";
  private static final String PASWWORD = "password";


  /**
   * Returns false until putWelcomeFlag has stored a value.
   */
  public static boolean getWelcomeFlag(Context context) {

    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_PRIVATE);
    return mSharedPreferences.getBoolean(MODE_NAME, false);
  }

  public static void putWelcomeFlag(Context context, boolean isFirst) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_APPEND);
    SharedPreferences.Editor mEdit = mSharedPreferences.edit();
    mEdit.putBoolean(MODE_NAME, isFirst);
    mEdit.commit();
  }

  /**
   * 城市名
   */
  public static void putCityName(Context context, String cityName) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_APPEND);
    SharedPreferences.Editor mEdit = mSharedPreferences.edit();
    // getCityName reads this same literal key, so a change here needs the matching change there.
    mEdit.putString("cityName", cityName);
    mEdit.commit();
  }

  /**
   * 城市区域id
   */
  public static void putCityNameAreaID(Context context, String id) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_APPEND);
    SharedPreferences.Editor mEdit = mSharedPreferences.edit();
    mEdit.putString("cityNameID", id);
    mEdit.commit();
  }

  //获取定位城市
  public static String getCityName(Context context) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_PRIVATE);
    // Without a stored city this returns the Chinese prompt text for choosing a city, not an empty
    // string.
    return mSharedPreferences.getString("cityName", "选择城市");
  }

  //获取用户的区域id
  public static String getCityNameAreaId(Context context) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_PRIVATE);
    // An empty string means no area id has been saved.
    return mSharedPreferences.getString("cityNameID", "");
  }


  public static boolean getLocationFlag(Context context) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_PRIVATE);
    return mSharedPreferences.getBoolean(MODE_LOCATION, false);
  }

  public static void putLocationFlag(Context context, boolean isFirst) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_APPEND);
    SharedPreferences.Editor mEdit = mSharedPreferences.edit();
    mEdit.putBoolean(MODE_LOCATION, isFirst);
    mEdit.commit();
  }

  public static boolean getFirstFlag(Context context) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_PRIVATE);
    return mSharedPreferences.getBoolean(First, false);
  }

  /**
   * Stores whatever the caller passes; nothing here sets the flag on its own, and the value read
   * back before any write is false.
   */
  public static void putFirstFlag(Context context, boolean isFirst) {
    SharedPreferences mSharedPreferences = context.getSharedPreferences(FILE_NAME,
        Context.MODE_APPEND);
    SharedPreferences.Editor mEdit = mSharedPreferences.edit();
    mEdit.putBoolean(First, isFirst);
    mEdit.commit();
  }

  /**
   * Each call opens the setting file and overwrites the key; a null value removes the key on
   * commit.
   */
  public static void saveToFile(Context context, String key, String value) {
    SharedPreferences pref = context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString(key, value);
    editor.commit();
  }

  /**
   * Missing keys read back as an empty string, so a stored empty value cannot be told apart from
   * an absent one.
   */
  public static String getFromFile(Context context, String key) {
    SharedPreferences pref = context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
    return pref.getString(key, "");
  }


}
