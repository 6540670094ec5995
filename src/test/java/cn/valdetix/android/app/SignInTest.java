/*
 * Signs in through the real login screen against the local API server. It checks what the
 * MyApplication singleton holds afterwards, the home screen's three tabs with their first answers,
 * and the teacher's student lists. It also covers a sign-in the server refuses and input refused
 * on the device before any request is sent.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalsaza.base_libaray.util.SharedUtils;
import cn.valdetix.android.app.ui.activity.LoginActivity;
import cn.valdetix.android.app.ui.fragment.GardenFragment;
import cn.valdetix.android.app.ui.fragment.MessageFragment;
import cn.valdetix.android.app.ui.fragment.MineFragment;

import static cn.valdetix.android.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void parentSignsInToTheHomeScreen() {
        // signIn returns after the login screen has started another screen, or after a toast or 10
        // s.
        LoginActivity login = TestSupport.signIn(TestSupport.PARENT, TestSupport.PASSWORD);
        // peekNextStartedActivity leaves the intent recorded and only reads which screen was asked
        // for.
        Intent next = Shadows.shadowOf(login).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The sign-in answer fills the application singleton, which the rest of the app reads for
        // the current user.
        MyApplication app = MyApplication.getInstance();
        assertEquals(TestSupport.PARENT, app.getPhone());
        // User id 2 is the same id that the teacher test below finds among the student ids.
        assertEquals(2, app.getUser_id());
        assertEquals("1", app.getKindergarden_id());
        assertEquals("1", app.getGrade_id());
        assertEquals("李小米", app.getAppUserName());
        assertEquals(1, app.getLoginRole());
        assertEquals("parent02", app.getVideo_account());
        // the chat account made by User.CreateHXUser
        assertEquals(TestSupport.PARENT, app.getHuanxin_id());
        // the video login ran and loaded the camera list from the organisation tree
        TestSupport.pumpUntil(() -> !app.getList().isEmpty());
        // A handle of 1 and a filled camera list show that the video login finished inside signIn.
        assertEquals(1, app.getM_loginHandle());
        assertEquals(3, app.getList().size());

        // the phone is filled in on the next visit; the password is not kept
        LoginActivity again = TestSupport.start(LoginActivity.class);
        // The next login screen fills the phone from storage, while the password is neither shown
        // nor saved in the file.
        assertEquals(TestSupport.PARENT, text(again, R.id.username));
        assertEquals("", text(again, R.id.password));
        assertEquals("", SharedUtils.getFromFile(again, "password"));
    }

    @Test
    public void homeScreenShowsThreeTabsAndTeacherGetsStudents() {
        MainActivity main = TestSupport.home(TestSupport.TEACHER);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // tag() rebuilds the tag that a FragmentPagerAdapter gives each page, so each tab's
        // fragment can be looked up by position.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(tag(0)) instanceof GardenFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(tag(1)) instanceof MessageFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(tag(2)) instanceof MineFragment);
        // the garden tab's first answer: the newest recipe's title
        TextView recipe = (TextView) main.findViewById(R.id.everyday_meal_title);
        // Only a non-empty title is required, since the exact text is the newest recipe on the
        // server.
        TestSupport.pumpUntil(() -> recipe.getText().length() > 0);
        assertFalse(recipe.getText().toString().isEmpty());
        // the mine tab's first answer: the teacher's name in the header
        TextView name = (TextView) main.findViewById(R.id.userName);
        // contentEquals compares the CharSequence directly, so the wait needs no toString.
        TestSupport.pumpUntil(() -> "王老师".contentEquals(name.getText()));
        assertEquals("王老师", name.getText().toString());

        MyApplication app = MyApplication.getInstance();
        // The teacher's student lists fill after the home screen opens, so the test waits for
        // them.
        TestSupport.pumpUntil(() -> !app.getStudentID().isEmpty());
        // the two lists go together: a student's id is its parent account's user id
        assertEquals(app.getStudentID().size(), app.getStudentName().size());
        // If an id were missing, indexOf would give -1 and get would throw, so the test fails
        // instead of passing wrongly.
        assertEquals("李小米", app.getStudentName().get(app.getStudentID().indexOf("2")));
        assertEquals("张小宇", app.getStudentName().get(app.getStudentID().indexOf("3")));
    }

    @Test
    public void refusedSignInStaysOnTheLoginScreen() {
        LoginActivity wrong = TestSupport.signIn(TestSupport.PARENT, "654321");
        // signIn stops on the first toast; waiting again makes sure the refusal's toast is there
        // before it is read.
        TestSupport.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(Shadows.shadowOf(wrong).peekNextStartedActivity());
        assertFalse(wrong.isFinishing());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // The refused answer leaves the singleton's phone unset in this test's new application.
        assertNull(MyApplication.getInstance().getPhone());
    }

    @Test
    public void inputChecksSendNothing() {
        assertRefusedLocally("", TestSupport.PASSWORD, "手机号不能为空");
        // Ten digits are refused before any request is sent.
        assertRefusedLocally("1380000000", TestSupport.PASSWORD, "手机号不正确");
        assertRefusedLocally(TestSupport.PARENT, "", "密码不能为空");
    }

    private static void assertRefusedLocally(String phone, String password, String toast) {
        // Both records are reset, so the latest toast and dialog can only come from this attempt.
        ShadowToast.reset();
        ShadowDialog.reset();
        LoginActivity login = TestSupport.start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.username)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        // 300 ms gives any posted work time to run; a request would already have shown its loading
        // dialog by then.
        TestSupport.pump(300);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // a request would show the loading dialog
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
    }

    private static String tag(int position) {
        // The format is "android:switcher:" plus the pager id and the page position, matching the
        // tags FragmentPagerAdapter assigns.
        return "android:switcher:" + R.id.pager + ":" + position;
    }

}
