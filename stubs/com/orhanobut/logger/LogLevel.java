// Stand-in for the Orhanobut Logger library, written from this project's callers: FULL logs,
// NONE is silent.
package com.orhanobut.logger;

public enum LogLevel {
    FULL, NONE
}
