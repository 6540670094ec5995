/*
 * Covers the notice screen's two tabs and the teacher's notice form. The first test signs in as a
 * parent who has read none of the seeded notices. It checks that each tab lists only its own type,
 * then opens one garden notice and checks that after the list reloads only that notice loses its
 * unread mark. The second test walks the form's checks, title first and then content, attaches a
 * photo through the picker popup, and finds the published notice with its picture in the class
 * tab. The list helper reaches a tab's RecyclerView through the pager's fragment tag, where page 0
 * is the class tab and page 1 is the garden tab. ArticleTest's row is used where a row must exist,
 * and find where it may be absent.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.valdetix.android.app.ui.activity.BjzyDetailActivity;
import cn.valdetix.android.app.ui.activity.NoticeRadioActivity;
import cn.valdetix.android.app.ui.activity.PublishClassNoticeActivity;
import cn.valdetix.android.app.view.SelectPicPopupWindow;

import static cn.valdetix.android.app.ArticleTest.appBar;
import static cn.valdetix.android.app.ArticleTest.find;
import static cn.valdetix.android.app.TestSupport.loaded;
import static cn.valdetix.android.app.ArticleTest.row;
import static cn.valdetix.android.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The notices' two tabs, a notice's detail and read mark, and publishing a class notice. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void readingANoticeClearsItsUnreadMark() {
        // the other parent has read none of the seed's notices
        TestSupport.signIn("13800000003", TestSupport.PASSWORD);
        // The controller is kept so the list can be paused and resumed after the detail closes.
        ActivityController<NoticeRadioActivity> controller = Robolectric.buildActivity(NoticeRadioActivity.class).setup();
        NoticeRadioActivity notices = controller.get();
        RecyclerView classList = list(notices, 0, R.id.class_recycler);
        RecyclerView gardenList = list(notices, 1, R.id.garden_recycler);
        View classRow = row(classList, R.id.zybtTxt, "明天请带水彩笔");
        assertTrue(text(classRow, R.id.nrTxt).startsWith("明天美术课要用水彩笔"));
        assertEquals("2026-12-16 17:30", text(classRow, R.id.time));
        assertTrue(loaded(classRow.findViewById(R.id.userImg)));
        // A visible remind_img marks a notice as unread.
        assertEquals(View.VISIBLE, classRow.findViewById(R.id.remind_img).getVisibility());
        // each tab has its own type
        assertNull(find(classList, R.id.zybtTxt, "元旦放假通知"));
        View gardenRow = row(gardenList, R.id.zybtTxt, "元旦放假通知");
        assertNull(find(gardenList, R.id.zybtTxt, "明天请带水彩笔"));
        assertEquals(View.VISIBLE, gardenRow.findViewById(R.id.remind_img).getVisibility());
        assertTrue(loaded(gardenRow.findViewById(R.id.item_pic)));

        gardenRow.performClick();
        Intent next = Shadows.shadowOf(notices).getNextStartedActivity();
        BjzyDetailActivity detail = Robolectric.buildActivity(BjzyDetailActivity.class, next).setup().get();
        TestSupport.pumpUntil(() -> "元旦放假通知".equals(text(detail, R.id.title_text)));
        assertEquals("王老师", text(detail, R.id.userName));
        assertEquals("2026-12-10 09:00", text(detail, R.id.sjTxt));
        assertEquals("1月1日至1月3日放假，1月4日正常入园。", text(detail, R.id.nrTxt));
        assertTrue(loaded(detail.findViewById(R.id.pic)));
        // Gives the detail screen's remaining work time to run before it is closed.
        TestSupport.pump(500);

        // back on the list, which reloads as it resumes
        detail.finish();
        controller.pause().resume();
        // The read mark becomes INVISIBLE, not GONE, and the wait must succeed for the assertion
        // to pass.
        assertTrue(TestSupport.pumpUntil(() -> find(gardenList, R.id.zybtTxt, "元旦放假通知")
                .findViewById(R.id.remind_img).getVisibility() == View.INVISIBLE));
        // The class notice was not opened, so it stays marked as unread.
        assertEquals(View.VISIBLE, find(classList, R.id.zybtTxt, "明天请带水彩笔").findViewById(R.id.remind_img).getVisibility());
    }

    @Test
    public void teacherPublishesAClassNoticeWithAPhoto() {
        TestSupport.signIn(TestSupport.TEACHER, TestSupport.PASSWORD);
        PublishClassNoticeActivity form = TestSupport.start(PublishClassNoticeActivity.class);
        TextView publish = appBar(form).getAppRightText();
        // An empty form is checked for its title before its content.
        publish.performClick();
        assertEquals("请先输入标题", ShadowToast.getTextOfLatestToast());
        String title = "周五穿运动服 " + System.nanoTime();
        ((TextView) form.findViewById(R.id.title)).setText(title);
        publish.performClick();
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        TestSupport.pump(500);
        // After a failed check the form stays open, even after time passes.
        assertFalse(form.isFinishing());

        // the picture button opens the picker popup, which closes when the photo is taken
        ArticleTest.takePhoto(form);
        // The picker popup is the latest popup shown, and it is no longer showing once the photo
        // has been taken.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof SelectPicPopupWindow);
        assertFalse(popup.isShowing());
        assertEquals(16, ((ImageView) form.findViewById(R.id.iamge)).getDrawable().getIntrinsicWidth());
        ((TextView) form.findViewById(R.id.content)).setText("周五有亲子运动会，请给孩子穿运动服。");
        publish.performClick();
        // The form finishes only after the notice is published.
        assertTrue(TestSupport.pumpUntil(form::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the notice is in the class list with its picture
        NoticeRadioActivity notices = TestSupport.start(NoticeRadioActivity.class);
        // A notice published from this form appears on page 0, the class tab.
        View row = row(list(notices, 0, R.id.class_recycler), R.id.zybtTxt, title);
        assertEquals("周五有亲子运动会，请给孩子穿运动服。", text(row, R.id.nrTxt));
        assertTrue(loaded(row.findViewById(R.id.item_pic)));
    }

    private static RecyclerView list(NoticeRadioActivity notices, int page, int id) {
        // The same FragmentPagerAdapter tag scheme as the home screen's pager, with page 0 for
        // class notices and page 1 for garden notices.
        Fragment tab = notices.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        return tab.getView().findViewById(id);
    }
}
