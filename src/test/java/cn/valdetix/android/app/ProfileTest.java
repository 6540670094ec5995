/*
 * Drives the Mine tab, the profile form and the password change screen against the local API
 * server, signing in as a different parent account in each test. Keeping the accounts apart means
 * one test's saved nickname, pictures or new password cannot change what another test signs in
 * with or expects. The helpers at the bottom each perform one user step, then pump the main looper
 * so Volley answers and Glide loads arrive before the assertions read the views. Robolectric only
 * records started activities, so every next screen is built by hand from the intent the previous
 * screen asked for.
 */
package cn.valdetix.android.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import cn.valdetix.android.app.ui.activity.GrxxActivity;
import cn.valdetix.android.app.ui.activity.LoginActivity;
import cn.valdetix.android.app.ui.activity.WdqzDetailActivity;
import cn.valdetix.android.app.ui.activity.XgmmActivity;
import cn.valdetix.android.app.view.AppBar;

import static cn.valdetix.android.app.TestSupport.text;
import static cn.valdetix.android.app.TestSupport.loaded;
import static cn.valdetix.android.app.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Mine, the profile form and the password change, each with its own grade 2 parent. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    // a 32x32 PNG, as a gallery would hand it over
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAKklEQVR42u3NMQ0AAAgDsPlXgbF5QQUHSZP+TaenIhAIBAKBQCAQCL4EC+OnaIh1Oh0bAAAAAElFTkSuQmCC";

    @Test
    public void mineShowsTheHeaderAndOwnPostsAndOpensThem() {
        // mine signs in with this phone and switches the pager to tab 2; the header and post texts
        // below are that account's data on the server.
        MainActivity main = mine("13800000004");
        assertEquals("赵小雨", text(main, R.id.userName));
        assertEquals("爱笑的妈妈", text(main, R.id.geqmTxt));
        // loaded pumps until Glide has put a real picture, not a placeholder, into both the
        // background and the avatar.
        assertTrue(loaded((ImageView) main.findViewById(R.id.userBg)));
        assertTrue(loaded((ImageView) main.findViewById(R.id.userImg)));

        main.findViewById(R.id.grxxView).performClick();
        // getNextStartedActivity also removes the recorded intent, so the detail() calls below
        // only see the starts that their own taps cause.
        assertEquals(GrxxActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        WdqzDetailActivity detail = detail(main, CircleTest.POST8);
        assertEquals("赵小雨", text(detail, R.id.lxTxt));
        assertEquals("2026-12-11 10:00", text(detail, R.id.sjTxt));
        // The likers line is matched exactly, trailing space included.
        assertEquals("赵小雨 ", text(detail, R.id.dzTxt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.plView).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.tpRecycler)).getAdapter().getItemCount());
        // getChildAt(0) is the first comment row that setup() laid out; it exists only because the
        // comment list was laid out before this line.
        View comment = ((RecyclerView) detail.findViewById(R.id.pl)).getChildAt(0);
        assertEquals("钱小乐", ((TextView) comment.findViewById(R.id.lxTxt)).getText().toString());
        assertEquals("长得真快", ((TextView) comment.findViewById(R.id.nrTxt)).getText().toString());
        ((AppBar) detail.findViewById(R.id.toolbar)).getAppLeftImg().performClick();
        // The AppBar's left image finishes the detail screen rather than starting another one.
        assertTrue(detail.isFinishing());

        // a post nobody liked: the likers row is hidden
        detail = detail(main, "第一次自己穿好了衣服。");
        // main is still alive after the first detail finished, so a second post can be opened from
        // the same list.
        assertEquals(View.GONE, detail.findViewById(R.id.plView).getVisibility());
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.tpRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void editProfileSavesAndMineShowsItAtOnceAndAfterReload() {
        MainActivity main = mine("13800000005");
        ImageView bg = (ImageView) main.findViewById(R.id.userBg);
        assertEquals("钱小乐", text(main, R.id.userName));
        // shows is a snapshot without pumping, and mine() has already pumped, so this proves the
        // account starts with no background picture.
        assertFalse(shows(bg));
        main.findViewById(R.id.grxxView).performClick();
        // The form is built from the intent the header click recorded, the way the system would
        // start it.
        GrxxActivity form = Robolectric.buildActivity(GrxxActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // The form fills its fields from a server answer after setup(), so the test waits for the
        // nickname before reading any field.
        TestSupport.pumpUntil(() -> "钱小乐".equals(text(form, R.id.ncTxt)));
        assertEquals("钱小乐", text(form, R.id.ncTxt));
        assertEquals("家长", text(form, R.id.sfTxt));
        assertEquals("小二班", text(form, R.id.bjTxt));
        assertEquals("早睡早起", text(form, R.id.editText));

        // the nickname dialog: cancel keeps the old name, confirm puts the new one in
        nameDialog(form, "不要这个", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("钱小乐", text(form, R.id.ncTxt));
        nameDialog(form, "钱老爸", DialogInterface.BUTTON_POSITIVE);
        assertEquals("钱老爸", text(form, R.id.ncTxt));

        // the avatar taken with the camera, the background picked from the gallery; both uploaded
        Bitmap taken = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // A camera result carries its thumbnail as the "data" extra; picture() hands this intent
        // back as the answer to the form's startActivityForResult.
        picture(form, R.id.txView, R.id.btn_take_photo, new Intent().putExtra("data", taken));
        // assertSame requires the very Bitmap object from the result to be in the avatar view.
        assertSame(taken, ((BitmapDrawable) ((ImageView) form.findViewById(R.id.userImg)).getDrawable()).getBitmap());
        Uri picked = Uri.parse("content://media/external/images/1");
        // The content resolver can only open the picked Uri once a stream is registered for it;
        // the stream holds the small PNG above.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(Base64.decode(PNG, Base64.DEFAULT)));
        picture(form, R.id.bjView, R.id.btn_pick_photo, new Intent().setData(picked));

        ((EditText) form.findViewById(R.id.editText)).setText("周末去爬山");
        ((AppBar) form.findViewById(R.id.toolbar)).getAppRightText().performClick();
        // The save goes to the server first; the form finishes only after the answer, so the test
        // pumps until isFinishing.
        TestSupport.pumpUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        // main was never rebuilt, so these values prove the Mine header is updated at once,
        // without a reload.
        assertEquals("钱老爸", text(main, R.id.userName));
        assertEquals("周末去爬山", text(main, R.id.geqmTxt));
        // the background had none and now shows the upload
        assertTrue(loaded(bg));

        // A new sign-in builds a fresh MainActivity whose header comes from the server, which
        // proves the edits were stored.
        MainActivity again = mine("13800000005");
        assertEquals("钱老爸", text(again, R.id.userName));
        assertEquals("周末去爬山", text(again, R.id.geqmTxt));
        assertTrue(loaded((ImageView) again.findViewById(R.id.userBg)));
    }

    @Test
    public void changePasswordChecksInOrderAndOnlyTheNewOneSignsIn() {
        // This account has its own number because its password changes here, and other tests sign
        // in with TestSupport.PASSWORD.
        String phone = "13800000006";
        TestSupport.signIn(phone, TestSupport.PASSWORD);
        XgmmActivity screen = TestSupport.start(XgmmActivity.class);
        assertEquals(phone, text(screen, R.id.phone));
        // The refusals come in the screen's order of checks: empty new or confirm, then mismatch,
        // then empty old, then wrong old. Each call changes just enough to get past the previous
        // check.
        submit(screen, "", "654321", "", "密码或者确认密码不能为空");
        submit(screen, "", "654321", "654320", "两次输入的密码不一致");
        submit(screen, "", "654321", "654321", "旧密码不能为空");
        submit(screen, "111111", "654321", "654321", "旧密码不正确");
        assertFalse(screen.isFinishing());

        // A null toast tells submit not to wait for one; success is shown by the screen finishing
        // instead.
        submit(screen, TestSupport.PASSWORD, "654321", "654321", null);
        TestSupport.pumpUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());

        LoginActivity old = login(phone, TestSupport.PASSWORD);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // login cleared the started-activity record first, so null here means the old password
        // opened nothing.
        assertNull(Shadows.shadowOf(old).peekNextStartedActivity());
        // peekNextStartedActivity leaves the intent in the record; only the class it names is
        // checked.
        Intent next = Shadows.shadowOf(TestSupport.signIn(phone, "654321")).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- helpers ----

    /** Signs in and shows the Mine tab with its header and posts loaded. */
    static MainActivity mine(String phone) {
        MainActivity main = TestSupport.home(phone);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2, false);
        // More than one child means at least one row beyond the first has been laid out, so the
        // own posts have arrived.
        TestSupport.pumpUntil(() -> ((RecyclerView) main.findViewById(R.id.itemRecycler)).getChildCount() > 1);
        return main;
    }

    static WdqzDetailActivity detail(MainActivity main, String content) {
        // CircleTest.row finds the row showing this content; tap sends real touch events through
        // the root view, so the list's item click listener fires.
        TestSupport.tap(CircleTest.row((RecyclerView) main.findViewById(R.id.itemRecycler), content));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Fails the test if the tap started anything other than the detail screen.
        assertEquals(WdqzDetailActivity.class.getName(), next.getComponent().getClassName());
        WdqzDetailActivity detail = Robolectric.buildActivity(WdqzDetailActivity.class, next).setup().get();
        // Confirms the detail screen is showing the post that was tapped, not some other row.
        assertEquals(content, text(detail, R.id.nrTxt));
        return detail;
    }

    static void nameDialog(GrxxActivity form, String name, int button) {
        form.findViewById(R.id.ncTxt).performClick();
        // The nickname click opens an AlertDialog whose custom view is a single EditText, which
        // the cast below relies on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("昵称修改", Shadows.shadowOf(dialog).getTitle().toString());
        ((EditText) Shadows.shadowOf(dialog).getView()).setText(name);
        // button is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, so one helper covers both
        // confirm and cancel.
        dialog.getButton(button).performClick();
        TestSupport.pump(100);
    }

    static void picture(GrxxActivity form, int row, int button, Intent result) {
        form.findViewById(row).performClick();
        // The row click opens a popup with camera and gallery buttons; the chosen button starts an
        // activity for result.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        Intent asked = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // receiveResult must be given the exact intent the form asked with, so the answer is
        // matched to its request.
        Shadows.shadowOf(form).receiveResult(asked, Activity.RESULT_OK, result);
        // One second covers the upload that follows the picture result.
        TestSupport.pump(1000);
    }

    /** Fills the form, taps 提交 and waits for the toast, if one is expected. */
    static void submit(XgmmActivity screen, String old, String mm, String qrmm, String toast) {
        ((EditText) screen.findViewById(R.id.oldmm)).setText(old);
        ((EditText) screen.findViewById(R.id.mm)).setText(mm);
        ((EditText) screen.findViewById(R.id.qrmm)).setText(qrmm);
        // The toast count is taken before the click, so the wait below only ends on a new toast
        // and never on one left by an earlier submit.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(R.id.tjBtn).performClick();
        // For an expected refusal, the latest toast text must match once the count has grown.
        if (toast != null) {
            TestSupport.pumpUntil(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        // Lets work posted by the click run before the next submit edits the fields.
        TestSupport.pump(100);
    }

    static LoginActivity login(String phone, String password) {
        LoginActivity login = TestSupport.start(LoginActivity.class);
        // Clearing the record makes a later peek show only what this login attempt started.
        Shadows.shadowOf(login).clearNextStartedActivities();
        ((TextView) login.findViewById(R.id.username)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        int shown = ShadowToast.shownToastCount();
        login.findViewById(R.id.loginBtn).performClick();
        // This waits for a toast, so it suits only attempts that end with one; with no toast it
        // returns after the 10 s limit.
        TestSupport.pumpUntil(() -> ShadowToast.shownToastCount() > shown);
        return login;
    }

}
