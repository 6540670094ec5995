/*
 * Base activity giving subclasses shared helpers: a back handler, toasts, plain navigation, typed
 * access to the application and a way to close every registered activity.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.jalsaza.base_libaray.util.ToastCommonUtil;

/**
 * Every subclass is locked to portrait and registered with ActivityCollector from creation to
 * destruction.
 */
public class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps finishAll from reaching this activity once it
        // is being destroyed.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 返回按钮
     */
    public void onBack(View v){
        finish();
    }
    protected void showToast(String msg) {
        // Null or empty messages show nothing.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            ToastCommonUtil.showMessage(this, msg);
        }
    }

    /**
     * 页面跳转
     */
    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }
    protected MyApplication getBaseApplication(){
        // Throws ClassCastException if the manifest does not name MyApplication as the application
        // class.
        return (MyApplication)getApplication();
    }
    protected void finishAll(){
        ActivityCollector.finishAll();
    }
}
