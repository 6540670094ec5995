/*
 * Robolectric tests for the parent and teacher attendance screens: checking in, choosing a month
 * through the date dialog, switching students, and the leave-list entries with their pending
 * badge. The month grid is checked through mark, which repeats SelectMonthDateView's cell geometry
 * and replays its drawing on a Canvas that records circle colours. ABSENT and LEAVE equal the
 * grid's two mark colours. Most steps that send a request are followed by answered, which pumps
 * until the latest dialog has closed. queue lets a test hold requests back and then release them.
 */
package cn.valdetix.android.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.jalsaza.base_libaray.volley.HttpConnect;
import cn.valdetix.android.app.ui.activity.ApplyLeaveActivity;
import cn.valdetix.android.app.ui.activity.ApplyRecordActivity;
import cn.valdetix.android.app.ui.activity.BabySignActivity;
import cn.valdetix.android.app.ui.activity.TeacherApprovalListActivity;
import cn.valdetix.android.app.ui.activity.TeacherBabySignActivity;
import cn.valdetix.android.app.ui.activity.WaitApprovalActivity;
import cn.valdetix.android.app.view.DatePickerDialog;

import static cn.valdetix.android.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Parent and teacher attendance (BabySignActivity, TeacherBabySignActivity). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    /** Checked in only by parentChecksInOnceADayAndPicksMonths. */
    static final String PARENT7 = "13800000007";
    /**
     * This equals the grid's "not to" colour, so mark returns exactly this value for a day with a
     * red circle.
     */
    static final int ABSENT = Color.parseColor("#f44336");
    /**
     * This equals the grid's "has thing" colour.
     */
    static final int LEAVE = Color.parseColor("#ff9800");

    @Test
    public void parentChecksInOnceADayAndPicksMonths() {
        TestSupport.signIn(PARENT7, TestSupport.PASSWORD);
        BabySignActivity sign = TestSupport.start(BabySignActivity.class);
        answered();
        Calendar now = Calendar.getInstance(), last = Calendar.getInstance();
        // Calendar.add also rolls the year back when needed, and it clamps the day to the earlier
        // month's length.
        last.add(Calendar.MONTH, -1);
        int today = now.get(Calendar.DAY_OF_MONTH), lastDays = last.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(MyApplication.getInstance().getAppUserName(), text(sign, R.id.name));
        // label gives the year, a dash and the 1-based month, with no padding.
        assertEquals(label(now), text(sign, R.id.select_month));
        assertEquals("还未签到，赶紧来签到吧~", text(sign, R.id.today_sign_record_value));
        // Before check-in, today is already drawn with the red mark.
        assertEquals(ABSENT, mark(sign, now, today));

        // the label opens the month picker: last month, every day of it missed
        sign.findViewById(R.id.select_month).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // pick confirms through the platform dialog's positive button, so the app's month picker
        // has to extend that dialog for the cast in pick to hold.
        pick(last);
        assertEquals(label(last), text(sign, R.id.select_month));
        answered();
        assertEquals(ABSENT, mark(sign, last, 1));
        assertEquals(ABSENT, mark(sign, last, lastDays));

        // check-in: 已签 and the time; the reload keeps the month shown
        sign.findViewById(R.id.qiandao).performClick();
        TestSupport.pumpUntil(() -> "已签".equals(text(sign, R.id.qiandao)));
        // %tF formats the calendar as a yyyy-MM-dd date, the prefix the record line must start
        // with.
        String date = String.format("%tF", now);
        // The record reads the date, a two-digit hour and minute, two spaces and the completion
        // text.
        assertTrue(text(sign, R.id.today_sign_record_value).matches(date + " \\d\\d:\\d\\d  完成签到"));
        answered();
        // Last month's last day is still red after check-in, so the reload used the month on the
        // label, not the current one.
        assertEquals(ABSENT, mark(sign, last, lastDays));
        // the picture icon opens it too: this month, today checked in
        sign.findViewById(R.id.select_which_month).performClick();
        pick(now);
        assertEquals(label(now), text(sign, R.id.select_month));
        answered();
        // White means no circle was drawn in today's cell, so the day is no longer marked.
        assertEquals(Color.WHITE, mark(sign, now, today));

        sign.findViewById(R.id.qiandao).performClick();
        answered();
        // A second tap on the same day only brings up the already-signed message.
        assertEquals("今天您已经签到过了", ShadowToast.getTextOfLatestToast());
        // a new visit shows the server's check-in time
        BabySignActivity again = TestSupport.start(BabySignActivity.class);
        answered();
        // A new screen shows the signed state from its own first load, not from the earlier tap.
        assertEquals("已签", text(again, R.id.qiandao));
        assertTrue(text(again, R.id.today_sign_record_value).matches(date + " \\d\\d:\\d\\d  完成签到"));

        int[] links = {R.id.leave_apply, R.id.leave_wait, R.id.leave_record};
        Class<?>[] screens = {ApplyLeaveActivity.class, WaitApprovalActivity.class, ApplyRecordActivity.class};
        // Links and screens pair by index, and each click's intent is consumed by
        // getNextStartedActivity before the next click.
        for (int i = 0; i < links.length; i++) {
            again.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void teacherSeesEachStudentsMonthAndOpensTheLists() {
        // 张小宇 (user 3) has checked in today; 李小米 (user 2) never does in these tests
        TestSupport.signIn("13800000003", TestSupport.PASSWORD);
        BabySignActivity child = TestSupport.start(BabySignActivity.class);
        child.findViewById(R.id.qiandao).performClick();
        TestSupport.pumpUntil(() -> "已签".equals(text(child, R.id.qiandao)));

        TestSupport.home(TestSupport.TEACHER);
        MyApplication app = MyApplication.getInstance();
        // The test waits until the app holds the student ids, because the spinner's positions are
        // compared against that list.
        TestSupport.pumpUntil(() -> !app.getStudentID().isEmpty());
        TeacherBabySignActivity sign = TestSupport.start(TeacherBabySignActivity.class);
        Spinner students = (Spinner) sign.findViewById(R.id.student_spinner);
        // Positions are indexes into the app's id list, so the spinner must list students in the
        // same order as those ids.
        int li = app.getStudentID().indexOf("2"), zhang = app.getStudentID().indexOf("3");
        assertEquals(app.getStudentID().size(), students.getCount());
        assertEquals("李小米", students.getItemAtPosition(li));
        assertEquals("张小宇", students.getItemAtPosition(zhang));
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        select(students, li);
        // The child who never checks in shows some mark today; the test does not fix which colour.
        assertTrue(mark(sign, now, today) != Color.WHITE);
        select(students, zhang);
        assertEquals(Color.WHITE, mark(sign, now, today));

        // the month picker moves label and grid and loads the selected student's month
        sign.findViewById(R.id.select_month).performClick();
        // Picking the current month again reloads the grid, and today must stay unmarked.
        pick(now);
        answered();
        assertEquals(Color.WHITE, mark(sign, now, today));
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        int lastDays = last.getActualMaximum(Calendar.DAY_OF_MONTH);
        sign.findViewById(R.id.select_which_month).performClick();
        pick(last);
        assertEquals(label(last), text(sign, R.id.select_month));
        answered();
        assertEquals(ABSENT, mark(sign, last, lastDays));
        // another student: the month shown
        select(students, li);
        // Switching students keeps the picked month on the grid: last month is still shown, and
        // the other child is also absent on its last day.
        assertEquals(ABSENT, mark(sign, last, lastDays));
        // next month has no days yet: its empty answer, held until the picked month is shown,
        // still has the grid drawn again, without last month's marks
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        RequestQueue queue = queue();
        // Stopping the queue holds the month request until the pick has moved the label and the
        // grid, so the answer lands on the new month.
        queue.stop();
        sign.findViewById(R.id.select_month).performClick();
        pick(next);
        ShadowView grid = Shadows.shadowOf(sign.findViewById(R.id.monthDateView));
        // The flag is cleared after the pick's own redraw, so a later wasInvalidated can only come
        // from the answer.
        grid.clearWasInvalidated();
        queue.start();
        answered();
        assertTrue(grid.wasInvalidated());
        // Day 1 of next month has no circle, so last month's marks did not carry over.
        assertEquals(Color.WHITE, mark(sign, next, 1));

        int[] entries = {R.id.wait, R.id.been_apply, R.id.refuse};
        String[] titles = {"等待审批", "已审批", "已拒绝"};
        Intent[] lists = new Intent[3];
        for (int i = 0; i < entries.length; i++) {
            sign.findViewById(entries[i]).performClick();
            lists[i] = Shadows.shadowOf(sign).getNextStartedActivity();
            assertEquals(TeacherApprovalListActivity.class.getName(), lists[i].getComponent().getClassName());
            assertEquals(titles[i], lists[i].getStringExtra("name"));
            // Each entry sends its index as the status string and its list title as the name
            // extra.
            assertEquals(String.valueOf(i), lists[i].getStringExtra("status"));
            // Pumping between clicks lets each start settle before the next click.
            TestSupport.pump(300);
        }
        // 已审批 lists the grade's approved requests, each shown as 已通过
        TeacherApprovalListActivity approved = Robolectric.buildActivity(TeacherApprovalListActivity.class, lists[1]).setup().get();
        assertEquals("已审批", text(approved, R.id.app_title));
        RecyclerView rows = (RecyclerView) approved.findViewById(R.id.record_recycler);
        TestSupport.pumpUntil(() -> rows.getChildCount() > 0);
        // LeaveTest.row finds a row by its reason text, and null means the reason is not listed.
        assertTrue(LeaveTest.row(rows, "感冒发烧，在家休息") != null);
        for (int i = 0; i < rows.getChildCount(); i++)
            assertEquals("已通过", ((TextView) rows.getChildAt(i).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void badgeFollowsPendingRequestsAndListReloadsOnReturn() {
        TestSupport.home(TestSupport.TEACHER);
        TestSupport.pumpUntil(() -> !MyApplication.getInstance().getStudentID().isEmpty());
        ActivityController<TeacherBabySignActivity> sign = Robolectric.buildActivity(TeacherBabySignActivity.class).setup();
        // The badge is the second child of the pending entry's parent, beside the entry itself.
        View badge = ((ViewGroup) sign.get().findViewById(R.id.wait).getParent()).getChildAt(1);
        // refuse every pending request; the list reloads on each return
        ActivityController<TeacherApprovalListActivity> list = LeaveTest.list("0");
        RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.record_recycler);
        answered();
        // The item count, not the child count, decides when every request is refused; pumpUntil
        // waits until the first row is laid out before it is reviewed.
        while (rows.getAdapter().getItemCount() > 0) {
            TestSupport.pumpUntil(() -> rows.getChildCount() > 0);
            LeaveTest.review(list.get(), rows.getChildAt(0), R.id.refuse);
            // Pausing and resuming makes the list load again, so each pass sees only the requests
            // still pending.
            list.pause().resume();
            answered();
        }
        sign.pause().resume();
        answered();
        // Once nothing is pending, the badge becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());

        LeaveTest.applyLeave(TestSupport.PARENT, 0, "badge " + System.nanoTime());
        // The teacher account is signed in again before the screens reload, because the leave was
        // filed with the parent account.
        TestSupport.signIn(TestSupport.TEACHER, TestSupport.PASSWORD);
        sign.pause().resume();
        answered();
        assertEquals(View.VISIBLE, badge.getVisibility());
        list.pause().resume();
        answered();
        // Exactly one request is pending: the one just filed, since every earlier one was refused.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The app's Volley queue, to hold requests back a while (stop) and send them (start). */
    static RequestQueue queue() {
        try {
            // This reads the private queue field of HttpConnect's instance by reflection; if that
            // field is renamed, the test fails here with the wrapped exception.
            java.lang.reflect.Field queue = HttpConnect.class.getDeclaredField("queue");
            queue.setAccessible(true);
            return (RequestQueue) queue.get(HttpConnect.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Pumps until the last request's loading dialog has closed: its answer has arrived. */
    static void answered() {
        // The latest dialog is taken to be the loading dialog of the last request, so this must
        // run after a request has shown one.
        TestSupport.pumpUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Selects a student; the spinner reports it on its next layout. */
    static void select(Spinner students, int position) {
        students.setSelection(position);
        // The pump lets the spinner report the selection and send its request before answered
        // checks the dialog.
        TestSupport.pump(300);
        answered();
    }

    static String label(Calendar month) {
        // Calendar months run from 0 to 11, hence the +1: month index 8 gives a label ending in
        // -9.
        return month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1);
    }

    /** Picks the given day in the open date dialog (the month picker or the platform's). */
    static void pick(Calendar day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short pump lets the confirm button's callbacks run.
        TestSupport.pump(100);
    }


    /** The colour drawn in a day's cell of the month grid, below the day's number (white: no mark). */
    static int mark(android.app.Activity a, Calendar month, int day) {
        View grid = a.findViewById(R.id.monthDateView);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        int first = c.get(Calendar.DAY_OF_WEEK) - 1, cell = first + day - 1;
        int rows = (first + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        float w = grid.getWidth() / 7f, h = grid.getHeight() / (float) rows;
        // Example: with the 1st on a Friday (first = 5), day 10 is cell 14, which is column 0 of
        // row 2, so x = w/2 and y = 2.5h.
        float x = (cell % 7 + 0.5f) * w, y = (cell / 7 + 0.5f) * h;
        // the colour of a circle drawn on that day's cell, as the grid draws it (white: no mark)
        int[] colour = {Color.WHITE};
        // Only drawCircle is overridden, so text and every other draw call go to a Canvas with no
        // bitmap behind it.
        grid.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // A circle counts when its centre lies inside the target cell; if several do, the
                // last one drawn wins.
                if (Math.abs(cx - x) < w / 2 && Math.abs(cy - y) < h / 2) {
                    colour[0] = paint.getColor();
                }
            }
        });
        return colour[0];
    }
}
