/*
 * Checks the splash screen's timed hand-off. After 1.5 s of main-looper time nothing has started,
 * and after another 0.6 s (2.1 s in all) LoginActivity has started and the splash is finishing.
 * The login screen built from that intent has its three fields.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cn.valdetix.android.app.ui.activity.AppStartActivity;
import cn.valdetix.android.app.ui.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(splash);
        // idleFor runs the tasks due within the interval, so the splash's delay must fall between
        // 1500 ms and 2100 ms for both checks to pass.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // peekNextStartedActivity does not remove the intent, so a start at this point would still
        // be seen by the read after the second idle.
        assertNull(shadow.peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.username));
        assertNotNull(login.findViewById(R.id.password));
        assertNotNull(login.findViewById(R.id.loginBtn));
    }
}
