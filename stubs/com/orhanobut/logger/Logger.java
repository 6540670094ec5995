// Stand-in for the Orhanobut Logger library, written from this project's callers: one tag for
// the whole app, messages go to android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {

    private static String tag = "Logger";
    private static Settings settings = new Settings();

    private Logger() {
    }

    public static Settings init(String tag) {
        Logger.tag = tag;
        settings = new Settings();
        return settings;
    }

    public static void e(String message) {
        if (settings.getLogLevel() != LogLevel.NONE) {
            Log.e(tag, message);
        }
    }
}
