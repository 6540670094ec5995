// Stand-in for the chat service SDK's UI kit entry point: plain in-memory Java written from this
// project's callers. It only keeps the options it was started with.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    private EMOptions options;

    public static EaseUI getInstance() {
        return instance;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.options = options;
    }
}
