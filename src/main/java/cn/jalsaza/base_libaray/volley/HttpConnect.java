/*
 * Hands out one lazily built Volley request queue that every caller adds requests to.
 */
package cn.jalsaza.base_libaray.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import cn.jalsaza.base_libaray.BaseApplication;

/**
 * The one Volley queue, built on the application's context when first asked for.
 */
public class HttpConnect {
  private static HttpConnect instance;
  private final RequestQueue queue;

  private HttpConnect() {
    // BaseApplication.onCreate sets getApp(), so the first getInstance call has to come after it.
    queue = Volley.newRequestQueue(BaseApplication.getApp());
  }

  /**
   * Synchronized, so two threads asking at the same time still share one queue.
   */
  public static synchronized HttpConnect getInstance() {
    if (instance == null) {
      instance = new HttpConnect();
    }
    return instance;
  }

  public <T> Request<T> add(Request<T> request) {
    return queue.add(request);
  }
}
