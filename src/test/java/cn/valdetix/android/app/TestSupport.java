package cn.valdetix.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.jalsaza.base_libaray.volley.HttpConnect;
import cn.valdetix.android.app.ui.activity.LoginActivity;
import cn.valdetix.android.app.util.GroupListManager;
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
        return pumpUntil(done, 10000);
    }

    public static boolean pumpUntil(Callable<Boolean> done, long millis) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + millis;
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
        // the started-activity record is the whole app's: forget earlier screens' (an earlier sign-in's)
        Shadows.shadowOf(activity).clearNextStartedActivities();
        resetClicks();
        ShadowToast.reset();
        activity.findViewById(R.id.loginBtn).performClick();
        pumpUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        if (Shadows.shadowOf(activity).peekNextStartedActivity() != null) {
            // let the video login and its camera tree load finish here, not in a later test
            MyApplication app = MyApplication.getInstance();
            pumpUntil(() -> app.getM_loginHandle() == 1 && GroupListManager.getInstance().getTask() == null
                    && !app.getList().isEmpty(), 3000);
        }
        return activity;
    }

    /**
     * ButterKnife's @OnClick handlers share one static flag that a main-looper post sets again after
     * each click; a test that ends before that post runs would leave every later @OnClick dead.
     */
    public static void resetClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in and opens the home screen as the login screen asked, with its first answers loaded. */
    public static MainActivity home(String phone) {
        Intent next = Shadows.shadowOf(signIn(phone, PASSWORD)).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        pump(1500);
        return main;
    }

    /**
     * Taps the middle of a view as a finger would: DOWN and UP go to the window's root view, so the
     * RecyclerViews' item and child click listeners see them.
     */
    public static void tap(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        pump(100);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** True once Glide has put a loaded picture (not the placeholder or error image) in the view. */
    public static boolean shows(View image) {
        // a fade from the placeholder leaves a TransitionDrawable whose last layer is the picture
        Drawable d = ((ImageView) image).getDrawable();
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideDrawable;
    }

    /** Pumps until shows(image). */
    public static boolean loaded(View image) {
        return pumpUntil(() -> shows(image));
    }

    public static <T extends Activity> T start(Class<T> type) {
        freshQueues();
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Robolectric runs all tests in one process but empties the main looper between tests. A Volley
     * or Glide answer left there would hold their bookkeeping of work in flight for good (Volley
     * holds back later posts to the same URL, Glide joins later loads of the same picture to it), so
     * each screen starts with a new request queue and a new Glide, as in a new process.
     */
    static void freshQueues() {
        try {
            java.lang.reflect.Field queue = HttpConnect.class.getDeclaredField("instance");
            queue.setAccessible(true);
            queue.set(null, null);
            java.lang.reflect.Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
