// Stand-in for the Orhanobut Logger library, written from this project's callers: the settings
// chain that Logger.init returns.
package com.orhanobut.logger;

public final class Settings {

    private LogLevel logLevel = LogLevel.FULL;

    /**
     * Each message is one plain Log line here, with no call stack or thread header, so the next
     * two settings have nothing to trim.
     */
    public Settings setMethodCount(int methodCount) {
        return this;
    }

    public Settings hideThreadInfo() {
        return this;
    }

    public Settings setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
