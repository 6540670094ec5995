package cn.jalsaza.base_libaray;

import android.app.Application;

/**
 * Keeps the running application, so library classes that get no Context (HttpConnect) can reach one.
 */
public class BaseApplication extends Application {
  private static BaseApplication app;

  @Override
  public void onCreate() {
    super.onCreate();
    app = this;
  }

  public static BaseApplication getApp() {
    return app;
  }
}
