/*
 * Writes error-level log lines through android.util.Log, only while Constants.DEBUGABLE is set.
 */
package cn.valdetix.android.app.util;

import android.util.Log;

/**
 * android.util.Log.e, on only while Constants.DEBUGABLE.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void e(String msg) {
        // Messages without their own tag use "Logger".
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (Constants.DEBUGABLE) {
            Log.e(tag, msg);
        }
    }
}
