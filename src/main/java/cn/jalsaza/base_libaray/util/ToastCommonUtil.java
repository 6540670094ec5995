/*
 * Shows short or custom-length toasts from any thread through one shared Toast, so a new message
 * replaces the text of the one on screen instead of queueing behind it. Each call starts a thread
 * whose only job is posting to the main-thread handler, where the Toast is created or updated
 * under a lock.
 */
package cn.jalsaza.base_libaray.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastCommonUtil {
  private static android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
  private static Toast toast = null;
  private static Object synObj = new Object();

  public static void showMessage(final Context act, final String msg) {
    showMessage(act, msg, Toast.LENGTH_SHORT);
  }

  /**
   * msg is a string resource id, resolved by the Toast.
   */
  public static void showMessage(final Context act, final int msg) {
    showMessage(act, msg, Toast.LENGTH_SHORT);
  }

  public static void showMessage(final Context act, final String msg, final int len) {
    new Thread(new Runnable() {
      public void run() {
        handler.post(new Runnable() {
          public void run() {
            synchronized (synObj) {
              if (toast != null) {
                toast.setText(msg);
                toast.setDuration(len);
              } else {
                // The static Toast lives as long as the app, so it keeps the application context,
                // not the caller's activity.
                toast = Toast.makeText(act.getApplicationContext(), msg, len);
              }
              toast.show();
            }
          }
        });
      }
    }).start();
  }

  /**
   * Same as the String version, but the text comes from a resource id; both versions share the one
   * Toast.
   */
  public static void showMessage(final Context act, final int msg, final int len) {
    new Thread(new Runnable() {
      public void run() {
        handler.post(new Runnable() {
          public void run() {
            synchronized (synObj) {
              if (toast != null) {
                toast.setText(msg);
                toast.setDuration(len);
              } else {
                toast = Toast.makeText(act.getApplicationContext(), msg, len);
              }
              toast.show();
            }
          }
        });
      }
    }).start();
  }

}
