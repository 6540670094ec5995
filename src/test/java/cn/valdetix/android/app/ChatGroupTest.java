/*
 * Robolectric tests for group chat, driven through the TestSupport helpers. Each test signs in,
 * builds activities, pumps the main looper and checks views and the intents the screens start. The
 * first test goes from a group row into ChatActivity and sends text there. It checks that blank
 * text is not sent, then reopens the same conversation from the interest-group row and finds the
 * sent line at the end. The second test waits for GroupInfoActivity to load, follows it to the
 * members list, and reuses its intent for a group with a single member. Row texts are read with
 * ContactsTest.texts.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import cn.valdetix.android.app.ui.activity.ChatActivity;
import cn.valdetix.android.app.ui.activity.GroupInfoActivity;
import cn.valdetix.android.app.ui.activity.GroupMembersActivity;
import cn.valdetix.android.app.ui.activity.XqqzActivity;
import cn.valdetix.android.app.ui.adapter.GroupsAdapter;
import cn.valdetix.android.app.ui.adapter.XqqzAdapter;

import static cn.valdetix.android.app.TestSupport.loaded;
import static cn.valdetix.android.app.ContactsTest.texts;
import static cn.valdetix.android.app.TestSupport.PARENT;
import static cn.valdetix.android.app.TestSupport.PASSWORD;
import static cn.valdetix.android.app.TestSupport.pump;
import static cn.valdetix.android.app.TestSupport.pumpUntil;
import static cn.valdetix.android.app.TestSupport.signIn;
import static cn.valdetix.android.app.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group chat opened from the group rows, and the group's details and members. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupTest {
    /**
     * Group id put into the adapter and expected back in every intent these tests check, under the
     * keys userId, groupId and groupID.
     */
    static final String GROUP = "1460007374321";

    /** Shows the adapter's rows in a list under the host's screen, as the screens holding them do. */
    static RecyclerView rowsOf(XqqzActivity host, RecyclerView.Adapter<?> adapter) {
        // The list is given a fixed 600-pixel height so it has room to lay out its rows. pump(100)
        // then runs the pending layout, so getChildAt(0) already returns a row when callers use
        // it.
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(adapter);
        host.addContentView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        pump(100);
        return rows;
    }

    @Test
    public void groupRowsOpenTheChatWhichSendsTypedText() {
        signIn(PARENT, PASSWORD);
        XqqzActivity host = start(XqqzActivity.class);
        // The group row shows only the group's name, so texts() gives a one-element list.
        RecyclerView groups = rowsOf(host, new GroupsAdapter(Collections.singletonList(new EMGroup(GROUP, "大一班家长群")), host));
        assertEquals(Collections.singletonList("大一班家长群"), texts(groups));
        groups.getChildAt(0).findViewById(R.id.all_layout).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // Both row kinds must put 2 as chatType; 0 is only the fallback that getIntExtra returns
        // when the extra is missing.
        assertEquals(2, open.getIntExtra("chatType", 0));
        assertEquals(GROUP, open.getStringExtra("userId"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertTrue(texts(chat.findViewById(R.id.toolbar)).contains(GROUP));
        ListView lines = (ListView) chat.findViewById(R.id.message_list);
        // The count is taken first and later checks are relative to it, so they hold however many
        // lines the conversation already has.
        int before = lines.getAdapter().getCount();
        TextView edit = (TextView) chat.findViewById(R.id.message_edit);
        // nanoTime makes the text unique, so the lookup in the reopened chat cannot match a line
        // sent in an earlier run.
        String text = "明天几点接孩子 " + System.nanoTime();
        edit.setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        pump(100);
        assertEquals(before + 1, lines.getAdapter().getCount());
        // The new line sits at the old count, i.e. it is appended last, and is prefixed with the
        // signed-in user's display name and ": ".
        assertEquals("李小米: " + text, lines.getAdapter().getItem(before));
        // A successful send clears the input field.
        assertEquals("", edit.getText().toString());
        // an empty (or blank) message is not sent
        edit.setText("   ");
        chat.findViewById(R.id.send_btn).performClick();
        pump(100);
        assertEquals(before + 1, lines.getAdapter().getCount());
        // Both the shown list and the messages stored by EMClient for the group stay at one more
        // than before, so the blank text was neither shown nor stored.
        assertEquals(before + 1, EMClient.getInstance().getMessages(GROUP).size());

        // the interest-group row opens the same group conversation, which shows the message sent
        RecyclerView xqqz = rowsOf(host, new XqqzAdapter(Arrays.asList("a"), host));
        // The interest row's texts do not come from the "a" item it was given; the adapter shows
        // its own title and introduction.
        assertEquals(Arrays.asList("每日一练兴趣群", "我是群的简介，我是群的简介"), texts(xqqz));
        xqqz.getChildAt(0).findViewById(R.id.item_layout).performClick();
        open = shadowOf(host).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("chatType", 0));
        // This row uses the key groupId, while the group row used userId, yet both must name the
        // same group.
        assertEquals(GROUP, open.getStringExtra("groupId"));
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ListView shown = (ListView) again.findViewById(R.id.message_list);
        // A fresh ChatActivity loads the stored conversation, so its last line is the text sent
        // above.
        assertEquals("李小米: " + text, shown.getAdapter().getItem(shown.getAdapter().getCount() - 1));
    }

    @Test
    public void groupInfoShowsTheGroupAndOpensItsMembers() {
        signIn(PARENT, PASSWORD);
        // The intent is kept and reused at the end with a different groupId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupId", GROUP);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        TextView name = (TextView) info.findViewById(R.id.group_id);
        // The name arrives asynchronously; pumpUntil keeps pumping until the condition holds or
        // gives up and returns false.
        assertTrue(pumpUntil(() -> "大一班家长群".equals(name.getText().toString())));
        // The head and both member pictures must each have finished loading.
        for (int id : new int[]{R.id.head, R.id.one_pic, R.id.two_pic})
            assertTrue(loaded((ImageView) info.findViewById(id)));
        // category 2 shows the two extra sections
        assertEquals(View.VISIBLE, info.findViewById(R.id.everyday_layout).getVisibility());
        // The visibility checks come after the wait above, so they see the screen after the group
        // has loaded.
        assertEquals(View.VISIBLE, info.findViewById(R.id.group_content).getVisibility());

        info.findViewById(R.id.query_all_members).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(GroupMembersActivity.class.getName(), open.getComponent().getClassName());
        // GroupMembersActivity reads its id under "groupID", which differs in case from the
        // "groupId" used by GroupInfoActivity.
        assertEquals(GROUP, open.getStringExtra("groupID"));
        GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, open).setup().get();
        RecyclerView rows = (RecyclerView) members.findViewById(R.id.recycler_list);
        assertTrue(pumpUntil(() -> texts(rows).contains("张小宇")));
        assertTrue(rows.getAdapter().getItemCount() >= 3);
        // Taking the text index as the child index assumes each member row has exactly one
        // TextView.
        View row = rows.getChildAt(texts(rows).indexOf("张小宇"));
        assertTrue(loaded((ImageView) row.findViewById(R.id.avatar)));

        // a group of one member fills the first slot and still shows the rest
        intent.putExtra("groupId", "1460007374333");
        GroupInfoActivity one = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        assertTrue(loaded((ImageView) one.findViewById(R.id.one_pic)));
        // For this group the content section becomes visible only after loading, so it is polled
        // rather than asserted at once.
        assertTrue(pumpUntil(() -> one.findViewById(R.id.group_content).getVisibility() == View.VISIBLE));
        assertEquals("中一班家长群", ((TextView) one.findViewById(R.id.group_id)).getText().toString());
    }
}
