/*
 * Robolectric tests for the contact list, the new-friends list and adding a friend, all signed in
 * as the parent. Contacts and invitations are written first through UserDao and InviteMessgeDao,
 * then the screens are started. The tests wait for the server profile nick to appear and check
 * that images loaded, what was saved back and that the unread count in the database was reset. The
 * add-friend tests follow search to FriendValidateActivity and the request recorded by EMClient,
 * and check that repeated searches show only the latest result. texts() is also used by
 * ChatGroupTest.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.valdetix.android.app.db.DbOpenHelper;
import cn.valdetix.android.app.db.InviteMessgeDao;
import cn.valdetix.android.app.db.UserDao;
import cn.valdetix.android.app.domain.InviteMessage;
import cn.valdetix.android.app.ui.activity.AddFriendActivity;
import cn.valdetix.android.app.ui.activity.ContactListActivity;
import cn.valdetix.android.app.ui.activity.FriendValidateActivity;
import cn.valdetix.android.app.ui.activity.NewFriendsMsgActivity;

import static cn.valdetix.android.app.TestSupport.loaded;
import static cn.valdetix.android.app.TestSupport.PARENT;
import static cn.valdetix.android.app.TestSupport.PASSWORD;
import static cn.valdetix.android.app.TestSupport.pump;
import static cn.valdetix.android.app.TestSupport.pumpUntil;
import static cn.valdetix.android.app.TestSupport.signIn;
import static cn.valdetix.android.app.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts, new friends and adding a friend, against the server stand-in (user 3 is 张小宇). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * The other user's account, whose server profile supplies the nick and avatar expected below.
     */
    static final String OTHER = "13800000003";

    /** The texts of every TextView under the view, in tree order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void contactsAreLookedUpSavedAndListed() {
        signIn(PARENT, PASSWORD);
        UserDao dao = new UserDao(RuntimeEnvironment.getApplication());
        // One contact is known to the server and one is not; the unknown one is listed under its
        // bare username.
        dao.saveContact(new EaseUser(OTHER));
        dao.saveContact(new EaseUser("13899999999"));
        ContactListActivity activity = start(ContactListActivity.class);
        assertTrue(pumpUntil(() -> activity.findViewById(R.id.contact_list) != null
                && texts(activity.findViewById(R.id.contact_list)).contains("张小宇")));
        ListView shown = (ListView) activity.findViewById(R.id.contact_list);
        // Exactly the two saved contacts are shown.
        assertEquals(2, shown.getAdapter().getCount());
        assertTrue(texts(shown).contains("13899999999"));
        // The row index is the text index, which assumes each contact row contributes exactly one
        // text.
        int row = texts(shown).indexOf("张小宇");
        ImageView avatar = (ImageView) shown.getChildAt(row).findViewById(R.id.avatar);
        assertTrue(loaded(avatar));
        // saved back with the server's nick and avatar; the user's own entry never
        pump(500);
        List<String> saved = new ArrayList<>();
        for (EaseUser u : dao.getContactList()) {
            saved.add(u.getUsername());
            if (u.getUsername().equals(OTHER)) {
                assertEquals("张小宇", u.getNick());
                assertTrue(u.getAvatar().endsWith("/files/parent3.png"));
            }
        }
        assertFalse(saved.contains(PARENT));
        // Only the two saved contacts are stored; the signed-in user's own entry is never added.
        assertEquals(2, saved.size());
        // the user's own avatar is kept for the app
        assertTrue(MyApplication.getInstance().getMyAvatarString().endsWith("/files/parent2.png"));
    }

    @Test
    public void newFriendsListsInvitationsWithSenderAndClearsUnread() {
        signIn(PARENT, PASSWORD);
        InviteMessgeDao dao = new InviteMessgeDao(RuntimeEnvironment.getApplication());
        InviteMessage msg = new InviteMessage();
        msg.setFrom(OTHER);
        msg.setReason("我是小宇的爸爸");
        msg.setTime(System.currentTimeMillis());
        dao.saveMessage(msg);
        // The unread count is set to 3 first, so reading 0 afterwards shows that opening the
        // screen reset it.
        dao.saveUnreadMessageCount(3);
        NewFriendsMsgActivity activity = start(NewFriendsMsgActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertTrue(pumpUntil(() -> texts(list).contains("张小宇")));
        assertTrue(loaded((ImageView) list.getChildAt(0).findViewById(R.id.avatar)));
        // The only texts shown are the sender's nick, looked up from the stored sender id, and the
        // reason.
        assertEquals(Arrays.asList("张小宇", "我是小宇的爸爸"), texts(list));
        // The count is read straight from the unread table, independent of any DAO method.
        try (Cursor c = DbOpenHelper.getInstance(activity).getReadableDatabase().rawQuery("SELECT count FROM unread", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
    }

    @Test
    public void addFriendSearchesThenSendsTheRequest() {
        signIn(PARENT, PASSWORD);
        AddFriendActivity activity = start(AddFriendActivity.class);
        TextView search = (TextView) activity.findViewById(R.id.searche_text);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recycler_list);
        assertEquals("搜索", search.getText().toString());
        search.performClick();
        assertEquals("请输入要添加的名字", ShadowToast.getTextOfLatestToast());
        // An empty search only shows the toast and adds no rows.
        assertEquals(0, rows.getAdapter().getItemCount());

        ((TextView) activity.findViewById(R.id.edit_note)).setText(OTHER);
        search.performClick();
        assertTrue(pumpUntil(() -> texts(rows).contains("张小宇")));
        assertTrue(loaded((ImageView) rows.getChildAt(0).findViewById(R.id.avatar)));
        rows.getChildAt(0).findViewById(R.id.indicator).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendValidateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OTHER, next.getStringExtra("addName"));
        // Choosing the result opens the validation screen with the account under "addName" and
        // finishes the search screen.
        assertTrue(activity.isFinishing());

        FriendValidateActivity validate = Robolectric.buildActivity(FriendValidateActivity.class, next).setup().get();
        ((TextView) validate.findViewById(R.id.reason_edit)).setText("想加您为好友");
        validate.findViewById(R.id.send_btn).performClick();
        assertTrue(pumpUntil(() -> "发送请求成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(validate.isFinishing());
        List<EMClient.FriendRequest> sent = EMClient.getInstance().getFriendRequests();
        // The request just sent is the last one recorded by EMClient, with the account and reason
        // typed in.
        assertEquals(OTHER, sent.get(sent.size() - 1).getName());
        assertEquals("想加您为好友", sent.get(sent.size() - 1).getReason());
    }

    /** Each search shows its own result: a later search is not shown with an earlier one's profile. */
    @Test
    public void addFriendShowsTheLatestSearchOnly() {
        signIn(PARENT, PASSWORD);
        AddFriendActivity activity = start(AddFriendActivity.class);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recycler_list);
        TextView edit = (TextView) activity.findViewById(R.id.edit_note);
        edit.setText(TestSupport.TEACHER);
        activity.findViewById(R.id.searche_text).performClick();
        assertTrue(pumpUntil(() -> texts(rows).contains("王老师")));
        // Each pause lets any remaining work from the previous search run before the next one
        // starts.
        pump(100);
        edit.setText(OTHER);
        activity.findViewById(R.id.searche_text).performClick();
        assertTrue(pumpUntil(() -> texts(rows).contains("张小宇")));
        pump(100);
        edit.setText("13899999999");
        activity.findViewById(R.id.searche_text).performClick();
        pump(500);
        // The last number has no profile, so the row shows only the number and the add button,
        // with nothing carried over from the earlier profiles.
        assertEquals(Arrays.asList("13899999999", "添加"), texts(rows));
    }
}
