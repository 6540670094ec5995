/*
 * Drives the home screen's garden tab under Robolectric and checks what its three sections show
 * against data the tests change as they run. Each test builds MainActivity for a user through
 * TestSupport, finds the garden fragment by the tag its pager gives it, and waits on a view's text
 * before asserting, since the sections fill in after loading. The open helper clicks a view,
 * checks which screen the click started and builds that screen so its start-up runs. The
 * restartHome helper re-runs the application's onCreate and opens a new home screen, so the counts
 * reflect what was stored. The publishCirclePost helper adds class-circle posts so that a section
 * has something newer.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.valdetix.android.app.ui.activity.BabySignActivity;
import cn.valdetix.android.app.ui.activity.BbspActivity;
import cn.valdetix.android.app.ui.activity.DtFbActivity;
import cn.valdetix.android.app.ui.activity.JtzyActivity;
import cn.valdetix.android.app.ui.activity.MrspActivity;
import cn.valdetix.android.app.ui.activity.NoticeRadioActivity;
import cn.valdetix.android.app.ui.activity.PublishClassNoticeActivity;
import cn.valdetix.android.app.ui.activity.TeacherBabySignActivity;
import cn.valdetix.android.app.ui.activity.WawyActivity;
import cn.valdetix.android.app.ui.activity.WdqzActivity;
import cn.valdetix.android.app.view.AppBar;

import static cn.valdetix.android.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen's garden tab: its three sections, their update counts and the menu. */
@RunWith(RobolectricTestRunner.class)
public class GardenTest {

    /**
     * The teacher posts with a photo before the parent's home screen opens, so this post is the
     * newest item the baby section loads.
     */
    @Test
    public void gardenTabShowsTheNewestOfEachSection() {
        // a class-circle post of the teacher's, with a photo, is the newest of the baby section
        publishCirclePost(TestSupport.TEACHER, "今天学了折纸", true);
        MainActivity main = TestSupport.home(TestSupport.PARENT);
        View garden = gardenView(main);
        TextView babyText = garden.findViewById(R.id.publish_txt_content);
        // Waits on the baby section's text rather than a fixed delay, because that text is filled
        // only once the section's data has arrived.
        TestSupport.pumpUntil(() -> "今天学了折纸".contentEquals(babyText.getText()));
        assertEquals("王老师", text(garden, R.id.teacher_name));
        // The picture strip holds one item, the single photo takePhoto attached. The baby count is
        // checked by pattern because every publishCirclePost call adds another post, so its number
        // depends on which tests have run.
        assertEquals(1, ((RecyclerView) garden.findViewById(R.id.tp)).getAdapter().getItemCount());
        // nothing was opened yet, so every section counts all its articles as new
        assertTrue(text(garden, R.id.txt_baby_circle_content).matches("有\\d+条新的更新"));
        assertEquals("本周食谱", text(garden, R.id.everyday_meal_title));
        assertTrue(text(garden, R.id.everyday_meal_publish_txt_content).startsWith("周一：南瓜粥"));
        // The recipe and garden sections show fixed counts of 1 and 2, since no test here adds to
        // them.
        assertEquals("有1条新的更新", text(garden, R.id.txt_everyday_meal_content));
        assertEquals("家长开放日安排", text(garden, R.id.love_my_garden_title));
        assertEquals("有2条新的更新", text(garden, R.id.txt_love_my_garden_content));
        // the recipe's first picture is loaded from the server
        assertTrue(TestSupport.loaded(garden.findViewById(R.id.everyday_meal_publish_pic_content)));
    }

    /**
     * Only the class circle and the garden list are opened. After the restart their counts must be
     * empty while the recipe's count stays at 1, which shows that each section keeps its own
     * stored time.
     */
    @Test
    public void openingASectionClearsOnlyItsOwnCountAfterARestart() {
        MainActivity main = TestSupport.home(TestSupport.PARENT);
        View garden = gardenView(main);
        // Waits until the last section's count is filled, so the screen has loaded before its
        // headers are clicked.
        TestSupport.pumpUntil(() -> text(garden, R.id.txt_love_my_garden_content).length() > 0);
        // the class circle and the garden list are opened from their headers
        open(main, garden.findViewById(R.id.bady_circle_title_lay), WdqzActivity.class);
        open(main, garden.findViewById(R.id.love_my_garden_title_lay), WawyActivity.class);

        // The restart makes the application read back the times stored when the two screens were
        // opened.
        View after = restartHome();
        // Waits on the recipe title, the section that was not opened, as the sign that this new
        // screen has loaded.
        TestSupport.pumpUntil(() -> text(after, R.id.everyday_meal_title).length() > 0);
        // An opened section with nothing newer shows an empty string, not a zero count.
        assertEquals("", text(after, R.id.txt_baby_circle_content));
        assertEquals("", text(after, R.id.txt_love_my_garden_content));
        assertEquals("有1条新的更新", text(after, R.id.txt_everyday_meal_content));

        // something newer than the stored time counts again
        TestSupport.pump(1100);
        // The pause of just over a second before this post puts its time after the stored time, so
        // the post counts as newer.
        publishCirclePost(TestSupport.TEACHER, "下午去公园散步", false);
        View later = restartHome();
        TestSupport.pumpUntil(() -> text(later, R.id.txt_baby_circle_content).length() > 0);
        // Only the one post made after the stored time is new, so the count is 1.
        assertEquals("有1条新的更新", text(later, R.id.txt_baby_circle_content));
        // this post has no picture: the strip is hidden
        assertEquals(View.GONE, later.findViewById(R.id.tp).getVisibility());
    }

    /**
     * The parent's menu items each start their own screen. The recipe header is included here
     * because it is not opened in the restart test.
     */
    @Test
    public void parentMenuOpensItsScreens() {
        MainActivity main = TestSupport.home(TestSupport.PARENT);
        // Waits for the application's video login handle to become 1, because with a handle of 0
        // the video item shows a toast instead of opening a screen.
        TestSupport.pumpUntil(() -> MyApplication.getInstance().getM_loginHandle() == 1);
        View garden = gardenView(main);
        assertEquals("宝贝视频", text(garden, R.id.baby_video));
        open(main, garden.findViewById(R.id.notice), NoticeRadioActivity.class);
        open(main, garden.findViewById(R.id.baby_video), BbspActivity.class);
        open(main, garden.findViewById(R.id.class_homework), JtzyActivity.class);
        open(main, garden.findViewById(R.id.baby_sign), BabySignActivity.class);
        open(main, garden.findViewById(R.id.everyday_meal_title_lay), MrspActivity.class);
    }

    /**
     * For a teacher, the same baby_video view carries a different label and a top icon, and it
     * opens the notice form instead of the video screen.
     */
    @Test
    public void teacherMenuPublishesNoticesAndOpensTheClassAttendance() {
        MainActivity main = TestSupport.home(TestSupport.TEACHER);
        View garden = gardenView(main);
        TextView video = garden.findViewById(R.id.baby_video);
        assertEquals("发布班级通知", video.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable, in left, top, right, bottom order.
        assertNotNull(video.getCompoundDrawables()[1]);
        open(main, video, PublishClassNoticeActivity.class);
        open(main, garden.findViewById(R.id.baby_sign), TeacherBabySignActivity.class);
    }

    /**
     * Points the video platform at a tree file that does not exist, so its login leaves the handle
     * at 0. Clicking the video item then shows an error toast and starts nothing.
     */
    @Test
    public void parentWithoutVideoLoginGetsAToast() {
        // the video platform's login fails when its organisation tree can't be read
        System.setProperty("dpsdk.tree", "/nonexistent/tree.xml");
        try {
            MainActivity main = TestSupport.home(TestSupport.PARENT);
            assertEquals(0, MyApplication.getInstance().getM_loginHandle());
            gardenView(main).findViewById(R.id.baby_video).performClick();
            TestSupport.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("获取视频信息失败，请重新登录", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity returns null here, which proves the click started no screen.
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        } finally {
            // Cleared in finally so that a failing assertion cannot leave the property set for
            // later tests in the same JVM.
            System.clearProperty("dpsdk.tree");
        }
    }

    private static View gardenView(MainActivity main) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, and position 0 is the garden tab.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
    }

    /** Clicks a view and builds the screen it starts, which must be of the given class. */
    private static void open(MainActivity main, View v, Class<? extends android.app.Activity> type) {
        v.performClick();
        // The short pump lets the click's work run before the started intent is read.
        TestSupport.pump(100);
        // getNextStartedActivity removes the intent it returns, so each call to open checks only
        // the screen that its own click started.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs the screen through create, start and resume, so anything it does on start
        // happens as it would in the app, and the pump that follows lets that work settle.
        Robolectric.buildActivity(type, next).setup();
        TestSupport.pump(300);
    }

    /** The app starts again (the application reads its stored times) and the home screen opens. */
    private static View restartHome() {
        // Calls onCreate again on the existing application instance instead of starting a new
        // process.
        MyApplication.getInstance().onCreate();
        // Always reopens the home screen as the parent, whose counts the restart test checks.
        return gardenView(TestSupport.home(TestSupport.PARENT));
    }

    private static void publishCirclePost(String phone, String content, boolean photo) {
        TestSupport.signIn(phone, TestSupport.PASSWORD);
        // DtFbActivity is the post form. Signing in first makes the post belong to the given user,
        // and the session stays that user's until the next sign-in.
        DtFbActivity publish = TestSupport.start(DtFbActivity.class);
        if (photo) ArticleTest.takePhoto(publish);
        ((TextView) publish.findViewById(R.id.content)).setText(content);
        ((AppBar) publish.findViewById(R.id.toolbar)).getAppRightText().performClick();
        TestSupport.pumpUntil(publish::isFinishing);
        // pumpUntil returns whether its condition came true, so this assertion fails if the form
        // did not finish before the wait ran out.
        assertTrue(publish.isFinishing());
    }
}
