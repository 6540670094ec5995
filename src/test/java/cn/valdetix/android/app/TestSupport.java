package cn.valdetix.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.concurrent.Callable;

import cn.valdetix.android.app.ui.activity.LoginActivity;
import server.ApiServer;

/**
 * Shared by the tests and the start: one server stand-in per JVM on 127.0.0.1 (HttpService.IP reads
 * api.url once), a main-looper pump, and the sign-in through the real login screen.
 */
public class TestSupport {
    public static final String TEACHER = "13800000001";
    public static final String PARENT = "13800000002";
    public static final String PASSWORD = "123456";
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper (and so Volley's and Glide's deliveries) until done() holds or 10 s pass. */
    public static boolean pumpUntil(Callable<Boolean> done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!done.call() && System.currentTimeMillis() < deadline) {
                looper.poll(50);
                looper.idle();
            }
            return done.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        pumpUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Signs in on the login screen and pumps until it starts another screen or 10 s pass; returns
     * the login activity (its started intent, if any, is peekNextStartedActivity()).
     */
    public static LoginActivity signIn(String phone, String password) {
        server();
        LoginActivity activity = start(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.username)).setText(phone);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
        pumpUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    /** Signs in and opens the home screen as the login screen asked, with its first answers loaded. */
    public static MainActivity home(String phone) {
        Intent next = Shadows.shadowOf(signIn(phone, PASSWORD)).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        pump(1500);
        return main;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }
}
