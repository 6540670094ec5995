package cn.jalsaza.base_libaray.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every created activity is recorded here; finishAll closes those still open.
 */
public class ActivityCollector {
  private static List<Activity> activities = new ArrayList<>();

  public static void addActivity(Activity activity) {
    activities.add(activity);
  }

  public static void finishAll() {
    for (Activity activity : activities) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
}
