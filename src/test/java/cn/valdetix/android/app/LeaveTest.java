/*
 * Tests leave requests from the parent's form through the teacher's review to the parent's lists
 * and attendance calendar, against server data shared by every test. Each request's reason ends in
 * System.nanoTime, so row can find exactly that request among older ones. The applyLeave helper
 * sends a request, and detail and review open a row's detail screen from its intent. The list
 * helper opens the teacher's list for one status, and returns the controller so a test can pause
 * and resume it to reload. The pick and mark helpers from AttendanceTest drive the date picker and
 * read a day's mark in the calendar.
 */
package cn.valdetix.android.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.valdetix.android.app.ui.activity.ApplyDetailActivity;
import cn.valdetix.android.app.ui.activity.ApplyLeaveActivity;
import cn.valdetix.android.app.ui.activity.ApplyRecordActivity;
import cn.valdetix.android.app.ui.activity.BabySignActivity;
import cn.valdetix.android.app.ui.activity.TeacherApprovalListActivity;
import cn.valdetix.android.app.ui.activity.WaitApprovalActivity;

import static cn.valdetix.android.app.AttendanceTest.mark;
import static cn.valdetix.android.app.AttendanceTest.pick;
import static cn.valdetix.android.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Leave requests, the parent's lists and the teacher's review. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    /**
     * Used to check that the pending list leaves out an already approved request while the full
     * record includes it.
     */
    static final String SEEDED = "感冒发烧，在家休息"; // user 2's approved sick leave in the seed

    @Test
    public void leaveFormChecksItsFieldsThenSends() {
        TestSupport.signIn(TestSupport.PARENT, TestSupport.PASSWORD);
        ApplyLeaveActivity form = TestSupport.start(ApplyLeaveActivity.class);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        // %tF formats a Calendar as the zero-padded year-month-day date that the form's date
        // fields show.
        String today = String.format("%tF", Calendar.getInstance()), tomorrow = String.format("%tF", next);
        TextView reason = (TextView) form.findViewById(R.id.content);
        assertEquals(MyApplication.getInstance().getAppUserName(), text(form, R.id.name));
        // Personal leave (thing_btn) is checked by default, and both dates start at today.
        assertTrue(((RadioButton) form.findViewById(R.id.thing_btn)).isChecked());
        assertEquals(today, text(form, R.id.begin_time));
        assertEquals(today, text(form, R.id.end_time));

        // With an empty reason the form rejects the request before it checks the dates.
        form.findViewById(R.id.commit_btn).performClick();
        assertEquals("请输入请假说明", ShadowToast.getTextOfLatestToast());
        // a start after the end
        form.findViewById(R.id.begin_time).performClick();
        // The start becomes tomorrow while the end is still today, so the next submit hits the
        // start-after-end check.
        pick(next);
        assertEquals(tomorrow, text(form, R.id.begin_time));
        reason.setText("在家休息");
        form.findViewById(R.id.commit_btn).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        // the same day passes; blank text passes the form but not the server, whose msg shows
        form.findViewById(R.id.end_right_arrow).performClick();
        pick(next);
        assertEquals(tomorrow, text(form, R.id.end_time));
        reason.setText("  ");
        // The toast count is recorded before the click. An unchanged count right after the click
        // shows the form raised no local error, so the toast that follows comes from the server's
        // reply, which reads the same as the local empty-reason message.
        int shown = ShadowToast.shownToastCount();
        form.findViewById(R.id.commit_btn).performClick();
        assertEquals(shown, ShadowToast.shownToastCount());
        TestSupport.pumpUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("请输入请假说明", ShadowToast.getTextOfLatestToast());
        // A rejected request leaves the form open.
        assertFalse(form.isFinishing());

        // The nanoTime suffix makes this reason unique, so the lookup by text finds this request
        // and no earlier one.
        String sent = "发烧 " + System.nanoTime();
        // Switches the type to sick leave, which the detail screen then shows as 病假.
        form.findViewById(R.id.ill_btn).performClick();
        reason.setText(sent);
        form.findViewById(R.id.commit_btn).performClick();
        TestSupport.pumpUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the server holds it as a pending sick leave for tomorrow
        ApplyDetailActivity detail = detail(WaitApprovalActivity.class, sent);
        assertEquals("病假", text(detail, R.id.apply_stype));
        // The chosen day is stored as a span from 00:00 to 23:59 of that day.
        assertEquals(tomorrow + " 00:00", text(detail, R.id.begin_time));
        assertEquals(tomorrow + " 23:59", text(detail, R.id.end_time));
    }

    /**
     * A fromDay of 0 makes a one-day personal leave for today. The pending list must hold it but
     * not the seeded approved request, and the full record must hold both.
     */
    @Test
    public void parentListsShowTheRequestsAndTheirDetail() {
        String reason = "看牙医 " + System.nanoTime();
        applyLeave(TestSupport.PARENT, 0, reason);
        WaitApprovalActivity wait = TestSupport.start(WaitApprovalActivity.class);
        RecyclerView rows = (RecyclerView) wait.findViewById(R.id.record_recycler);
        TestSupport.pumpUntil(() -> row(rows, reason) != null);
        assertEquals("等待审批", text(wait, R.id.app_title));
        assertNull(row(rows, SEEDED));
        assertRow(row(rows, reason), "待审批", "事假");

        ApplyRecordActivity record = TestSupport.start(ApplyRecordActivity.class);
        RecyclerView all = (RecyclerView) record.findViewById(R.id.record_recycler);
        TestSupport.pumpUntil(() -> row(all, reason) != null && row(all, SEEDED) != null);
        assertEquals("请假记录", text(record, R.id.app_title));
        assertRow(row(all, reason), "待审批", "事假");
        assertRow(row(all, SEEDED), "已通过", "病假");

        // Tapping a row starts the detail screen, which is built from that intent.
        TestSupport.tap(row(all, reason));
        Intent next = Shadows.shadowOf(record).getNextStartedActivity();
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, next).setup().get();
        TestSupport.pumpUntil(() -> text(detail, R.id.apply_status).length() > 0);
        String today = String.format("%tF", Calendar.getInstance());
        assertEquals("待审批", text(detail, R.id.apply_status));
        assertEquals("李小米", text(detail, R.id.name));
        assertEquals("事假", text(detail, R.id.apply_stype));
        assertEquals(reason, text(detail, R.id.content_detail));
        assertEquals(today + " 00:00", text(detail, R.id.begin_time));
        assertEquals(today + " 23:59", text(detail, R.id.end_time));
        // agree and refuse are GONE for the parent. review shows that they are VISIBLE for the
        // teacher on a pending request.
        assertEquals(View.GONE, detail.findViewById(R.id.agree).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.refuse).getVisibility());
    }

    /**
     * One request spans the 1st to today and is approved, and another covers only today and is
     * refused. Both must leave the pending list, appear in the lists for status 1 and status 2,
     * and keep those states in the parent's record.
     */
    @Test
    public void teacherAgreesOrRefusesAndEveryoneSeesIt() {
        String agreed = "出游 " + System.nanoTime(), refused = "探亲 " + System.nanoTime();
        applyLeave(TestSupport.PARENT, 1, agreed);
        applyLeave(TestSupport.PARENT, 0, refused);
        TestSupport.signIn(TestSupport.TEACHER, TestSupport.PASSWORD);
        ActivityController<TeacherApprovalListActivity> pending = list("0");
        RecyclerView rows = (RecyclerView) pending.get().findViewById(R.id.record_recycler);
        TestSupport.pumpUntil(() -> row(rows, agreed) != null && row(rows, refused) != null);
        review(pending.get(), row(rows, agreed), R.id.agree);
        review(pending.get(), row(rows, refused), R.id.refuse);
        // Pausing and resuming the list makes it reload, so the two reviewed rows can drop out.
        pending.pause().resume();
        TestSupport.pumpUntil(() -> row(rows, agreed) == null && row(rows, refused) == null);
        assertNull(row(rows, agreed));

        // Status "1" lists approved requests and status "2" refused ones, as the rows' status
        // texts confirm.
        RecyclerView approved = (RecyclerView) list("1").get().findViewById(R.id.record_recycler);
        RecyclerView denied = (RecyclerView) list("2").get().findViewById(R.id.record_recycler);
        TestSupport.pumpUntil(() -> row(approved, agreed) != null && row(denied, refused) != null);
        assertRow(row(approved, agreed), "已通过", "事假");
        assertRow(row(denied, refused), "未通过", "事假");

        // Signs back in as the parent, whose own record must show the teacher's decisions.
        TestSupport.signIn(TestSupport.PARENT, TestSupport.PASSWORD);
        RecyclerView mine = (RecyclerView) TestSupport.start(ApplyRecordActivity.class).findViewById(R.id.record_recycler);
        TestSupport.pumpUntil(() -> row(mine, agreed) != null && row(mine, refused) != null);
        assertRow(row(mine, agreed), "已通过", "事假");
        assertRow(row(mine, refused), "未通过", "事假");
        // the approved leave's days, the 1st to today, are leave days in the parent's calendar
        Calendar now = Calendar.getInstance();
        // Both the 1st and today are checked because the approved leave runs from the 1st to
        // today. On the 1st of a month these are the same day.
        BabySignActivity sign = TestSupport.start(BabySignActivity.class);
        TestSupport.pumpUntil(() -> mark(sign, now, 1) == AttendanceTest.LEAVE);
        assertEquals(AttendanceTest.LEAVE, mark(sign, now, 1));
        assertEquals(AttendanceTest.LEAVE, mark(sign, now, now.get(Calendar.DAY_OF_MONTH)));
    }

    /** Signs in as the parent and sends a personal leave from the given day of this month (0: today) to today. */
    static void applyLeave(String phone, int fromDay, String reason) {
        TestSupport.signIn(phone, TestSupport.PASSWORD);
        ApplyLeaveActivity form = TestSupport.start(ApplyLeaveActivity.class);
        // A fromDay of 0 keeps the form's default start of today. A fromDay after today's date
        // would put the start after the end, which the form rejects, so the form would never
        // finish.
        if (fromDay > 0) {
            Calendar from = Calendar.getInstance();
            from.set(Calendar.DAY_OF_MONTH, fromDay);
            form.findViewById(R.id.begin_time).performClick();
            pick(from);
        }
        ((TextView) form.findViewById(R.id.content)).setText(reason);
        form.findViewById(R.id.commit_btn).performClick();
        // The wait ends when the form finishes, which happens only after a successful send.
        TestSupport.pumpUntil(form::isFinishing);
    }

    static ActivityController<TeacherApprovalListActivity> list(String status) {
        Intent intent = new Intent(MyApplication.getInstance(), TeacherApprovalListActivity.class)
                .putExtra("name", "").putExtra("status", status);
        return Robolectric.buildActivity(TeacherApprovalListActivity.class, intent).setup();
    }

    /** Opens the first row of the screen's list that has this reason, and returns the detail screen. */
    static ApplyDetailActivity detail(Class<? extends Activity> screen, String reason) {
        Activity list = TestSupport.start(screen);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.record_recycler);
        // Waits until a row with this reason is laid out, because row sees only rows already
        // attached to the RecyclerView.
        TestSupport.pumpUntil(() -> row(rows, reason) != null);
        TestSupport.tap(row(rows, reason));
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, next).setup().get();
        // Waits for the status text as the sign that the detail's data has loaded.
        TestSupport.pumpUntil(() -> text(detail, R.id.apply_status).length() > 0);
        return detail;
    }

    /** As the teacher: opens the row's detail, taps agree or refuse, and sees it close. */
    static void review(Activity list, View row, int button) {
        TestSupport.tap(row);
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, next).setup().get();
        TestSupport.pumpUntil(() -> text(detail, R.id.apply_status).length() > 0);
        // Only a pending request shows both the agree and refuse buttons to the teacher.
        assertEquals("待审批", text(detail, R.id.apply_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.agree).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.refuse).getVisibility());
        detail.findViewById(button).performClick();
        TestSupport.pumpUntil(detail::isFinishing);
        // The detail screen closes itself after a decision and shows this toast.
        assertEquals("审批完毕", ShadowToast.getTextOfLatestToast());
    }

    /** The list row showing this reason, or null. */
    static View row(RecyclerView rows, String reason) {
        // Checks only the children currently attached, so rows scrolled out or not yet bound are
        // not found. The first row whose content text matches is returned.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (reason.equals(((TextView) rows.getChildAt(i).findViewById(R.id.content)).getText().toString()))
                return rows.getChildAt(i);
        return null;
    }

    /** A row of user 2's (李小米) requests. */
    static void assertRow(View row, String status, String type) {
        // Every row checked belongs to the same parent, so the name is fixed while status and type
        // vary.
        assertEquals("李小米", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals(type, ((TextView) row.findViewById(R.id.apply)).getText().toString());
    }
}
