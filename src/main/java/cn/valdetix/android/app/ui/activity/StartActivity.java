/*
 * Shows a splash layout, then opens the login page after a delay. onCreate posts a task that runs
 * after 2500 ms, reads a stored preference and sends message 100 or 200 to the same handler 500 ms
 * later, so the login opens about three seconds in. handleMessage opens LoginActivity for either
 * code and finishes this activity; onDestroy drops anything still queued.
 */
package cn.valdetix.android.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.jalsaza.base_libaray.util.PreferenceCommonUtils;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;

/**
 * 功能描述:启动页，延时后进入登录页面
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ActivityCollector.addActivity(this);
        welcome_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean mFirst = isFirstEnter(StartActivity.this.getBaseContext(), getClass().getName());
                if (mFirst) {// 如果用户第一次进
                    welcome_handler.sendEmptyMessageDelayed(100, 500);
                } else {
                    welcome_handler.sendEmptyMessageDelayed(200, 500);
                }
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Left before the delay is up: neither the pending task nor its message opens the login.
        welcome_handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean isFirstEnter(Context context, String className) {
        if (context == null || className == null || "".equalsIgnoreCase(className))
            return false;

        String mResultStr = PreferenceCommonUtils.getPrefString(context, "isFirst", "empty");

        // A missing key yields the default "empty", which is not "finish", so a fresh install
        // counts as a first entry; only the exact stored value "finish" makes this false.
        return !mResultStr.equals("finish");
    }

    public Handler welcome_handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 100:// 进入登录页面
                    readyGoThenKill(LoginActivity.class);
                    break;
                case 200:
                    readyGoThenKill(LoginActivity.class);
                    break;
                default:
                    break;
            }
            // Runs for every message code, unknown ones included, so any message delivered here
            // ends the splash screen.
            finish();
        }
    };

}
