package cn.valdetix.android.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import cn.valdetix.android.app.R;

/**
 * 启动页
 */
public class AppStartActivity extends Activity {
    private MyCountDownTimer mc;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appstart);
        // 2000 ms in total, ticking every 1000 ms; onTick does nothing, so this is only a
        // two-second delay before onFinish.
        mc = new MyCountDownTimer(2000, 1000);
        mc.start();

    }

    @Override
    protected void onDestroy() {
        // Left before the two seconds are up: the login screen is not opened after all.
        mc.cancel();
        super.onDestroy();
    }

    class MyCountDownTimer extends CountDownTimer {
        /**
         *
         * @param millisInFuture 表示以毫秒为单位 倒计时的总数
         *
         *                        例如 millisInFuture=1000 表示1秒
         *
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *
         *                           例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         *
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {                //计时过程

        }

        @Override
        public void onFinish() {                          //计时完毕时触发
            Intent i = new Intent(AppStartActivity.this, LoginActivity.class);
            startActivity(i);
            // Finished so Back from the login screen does not return to this start page.
            finish();
        }

    }
}
