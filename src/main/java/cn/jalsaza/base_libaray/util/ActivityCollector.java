package cn.jalsaza.base_libaray.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every created activity is recorded here until it is destroyed; finishAll closes those still open.
 */
public class ActivityCollector {
  private static List<Activity> activities = new ArrayList<>();

  public static void addActivity(Activity activity) {
    activities.add(activity);
  }

  /** Forgets the activity, however often it was added. */
  public static void removeActivity(Activity activity) {
    activities.removeAll(Collections.singleton(activity));
  }

  public static void finishAll() {
    for (Activity activity : activities) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
}
