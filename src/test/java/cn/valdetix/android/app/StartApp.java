package cn.valdetix.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import cn.valdetix.android.app.ui.activity.AppStartActivity;
import cn.valdetix.android.app.ui.activity.LoginActivity;

/**
 * The start, not a test: Robolectric is this app's host and has no main(), so this class does the
 * host's part. It starts the server stand-in, opens the launcher activity, runs the main looper past
 * the 2 s splash and prints the screen it reached; given -Dphone and -Dpassword it also signs in and
 * prints the home screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Server stand-in: " + TestSupport.server().baseUrl());
        Activity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        print(splash);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        print(login);
        String phone = System.getProperty("phone");
        if (phone != null) {
            login = TestSupport.signIn(phone, System.getProperty("password", ""));
            Intent home = Shadows.shadowOf(login).getNextStartedActivity();
            if (home == null) {
                System.out.println("Not signed in: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            } else {
                Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
                TestSupport.pump(2000);
                print(main);
            }
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
