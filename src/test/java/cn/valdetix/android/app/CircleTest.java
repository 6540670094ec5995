/*
 * Robolectric tests for the two-tab circle screen (WdqzActivity with BjqFragment and YnqFragment)
 * and the post screen DtFbActivity, all as one parent account. Posts are found by their text
 * through index() and row(). row() waits until the post is present, scrolls it into view and
 * returns the bound row. Likes, comments and replies are made through taps and the popup window,
 * then checked by reading the row again after pumping. Replies are routed as events: PlEvent
 * reaches BjqFragment and Pl1Event reaches YnqFragment. A test subscriber counts PlEvent to show
 * that one tap posts one event.
 */
package cn.valdetix.android.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.valdetix.android.app.bean.BjqOrYnqBean;
import cn.valdetix.android.app.event.PlEvent;
import cn.valdetix.android.app.ui.activity.DtFbActivity;
import cn.valdetix.android.app.ui.activity.QzhtActivity;
import cn.valdetix.android.app.ui.activity.WdqzActivity;
import cn.valdetix.android.app.ui.fragment.BjqFragment;
import cn.valdetix.android.app.ui.adapter.BjqPlItemAdapter;
import cn.valdetix.android.app.ui.adapter.Wdqz1ItemAdapter;
import cn.valdetix.android.app.ui.adapter.WdqzItemAdapter;
import cn.valdetix.android.app.ui.fragment.YnqFragment;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.BjqOrYnqView;

import static cn.valdetix.android.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The class circle (both tabs) and publishing a post, as parent 13800000004 of grade 2. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Account signed in by circle() and publish; the post constants below are described relative
     * to this parent.
     */
    static final String PHONE = "13800000004";
    static final String POST8 = "小二班的孩子们在种向日葵。";  // grade 2, type 5, liked by this parent
    static final String POST9 = "小星星幼儿园的新滑梯装好了。"; // kindergarten 2, type 6, not liked by this parent
    static final String POST11 = "今天学会了自己吃饭。";        // grade 2, type 5, no likes or comments before

    @Test
    public void classCircleShowsTheTwoTabsAndRefreshes() {
        MainActivity main = TestSupport.home(PHONE);
        main.findViewById(R.id.bady_circle_title_lay).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WdqzActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the test can destroy the activity at the end and check the
        // fragments' EventBus registration.
        ActivityController<WdqzActivity> opened = Robolectric.buildActivity(WdqzActivity.class, next).setup();
        WdqzActivity circle = opened.get();
        TabLayout tabs = (TabLayout) circle.findViewById(R.id.tab_FindFragment_title);
        assertEquals("班级圈", tabs.getTabAt(0).getText().toString());
        assertEquals("园内圈", tabs.getTabAt(1).getText().toString());

        // The post's time, its single picture, its liker and its first comment are all read from
        // the row that row() scrolled into view.
        View row = row(circle, 0, POST8);
        assertEquals("2026-12-11 10:00", text(row, R.id.sjTxt));
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.tpRecycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.dzPeopleView).getVisibility());
        assertTrue(text(row, R.id.dzPeople).contains("赵小雨"));
        View comment = ((RecyclerView) row.findViewById(R.id.pl)).getChildAt(0);
        assertEquals("钱小乐 :", text(comment, R.id.name));
        assertEquals("长得真快", text(comment, R.id.nr));
        // A plain comment has no reply target, so the reply marker hf stays hidden.
        assertEquals(View.GONE, comment.findViewById(R.id.hf).getVisibility());
        // the kindergarten's tab holds its type 6 post only
        select(circle, 1);
        row(circle, 1, POST9);
        assertFalse(has(circle, 1, POST8));
        assertFalse(has(circle, 0, POST9));

        // pull to refresh reloads the list and stops the spinner
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment(circle, 1).getView().findViewById(R.id.swipeLayout);
        RecyclerView.Adapter before = list(circle, 1).getAdapter();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) fragment(circle, 1)).onRefresh();
        TestSupport.pumpUntil(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
        // A reload is expected to install a new adapter instance, not to update the old one in
        // place.
        assertNotSame(before, list(circle, 1).getAdapter());

        circle.findViewById(R.id.photo).performClick();
        assertEquals(DtFbActivity.class.getName(), Shadows.shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        TestSupport.pump(100);
        circle.findViewById(R.id.finish).performClick();
        TestSupport.pump(100);
        assertTrue(circle.isFinishing());
        // once closed, its pages take no more events
        Fragment bjq = fragment(circle, 0), ynq = fragment(circle, 1);
        opened.destroy();
        assertFalse(EventBus.getDefault().isRegistered(bjq));
        assertFalse(EventBus.getDefault().isRegistered(ynq));
    }

    @Test
    public void failedRequestStopsTheSpinnerAndSaysSo() {
        WdqzActivity circle = circle();
        for (int tab = 0; tab < 2; tab++) {
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment(circle, tab).getView().findViewById(R.id.swipeLayout);
            swipe.setRefreshing(true);
            // Toasts are reset each round so the wait sees this tab's toast, not the one from the
            // previous round.
            ShadowToast.reset();
            ((BjqOrYnqView) fragment(circle, tab)).onErrorResult(2);
            TestSupport.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(swipe.isRefreshing());
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void likeIsSentOnceAndShown() {
        WdqzActivity circle = circle();
        select(circle, 1);
        // After liking, the likers' names end with the signed-in parent's nick.
        assertTrue(text(like(circle, 1, POST9), R.id.dzPeople).endsWith("赵小雨"));

        // liked already: only the toast, nothing sent (the server would refuse with a second toast)
        WdqzActivity again = circle();
        select(again, 1);
        int toasts = ShadowToast.shownToastCount();
        TestSupport.tap(row(again, 1, POST9).findViewById(R.id.dzBtn));
        TestSupport.pumpUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The extra 500 ms gives a second toast time to appear before the count is checked, so an
        // unwanted request would show up as one more toast.
        TestSupport.pump(500);
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void likeMarksOnlyItsPostAndACommentTapStaysOneEvent() {
        WdqzActivity circle = circle();
        // The liked-names text of the other post is recorded before liking, so any duplicate name
        // added by rebinding would show as a difference.
        String names = text(row(circle, 0, POST8), R.id.dzPeople);
        like(circle, 0, POST11);
        // the other post, liked earlier, does not get the name once more
        assertEquals(names, text(row(circle, 0, POST8), R.id.dzPeople));

        // every row was bound again; one tap on a comment is still one event
        Taps taps = new Taps();
        // The subscriber is registered only around the one tap, so events from other moments are
        // not counted.
        EventBus.getDefault().register(taps);
        TestSupport.tap(((RecyclerView) row(circle, 0, POST8).findViewById(R.id.pl)).getChildAt(0));
        EventBus.getDefault().unregister(taps);
        assertEquals(1, taps.count);
    }

    /**
     * EventBus subscriber that counts PlEvent; it and its method are public so EventBus can invoke
     * them.
     */
    public static class Taps {
        int count;

        @Subscribe
        public void on(PlEvent event) {
            count++;
        }
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnLikesAndReply() {
        // The activity only provides a context for the parent list the holders are created in.
        Activity host = TestSupport.start(QzhtActivity.class);
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        // a post without likes, and a liked one added after the adapters were made
        List<BjqOrYnqBean.ListBean> posts = JSON.parseArray("[{\"comment\":\"[]\",\"praise\":[],\"files\":[]},"
                + "{\"comment\":\"[]\",\"praise\":[{\"username\":\"钱小乐\"}],\"praise_count\":1,\"files\":[]}]", BjqOrYnqBean.ListBean.class);
        // The liked post is added only after both adapters exist, so binding position 1 needs the
        // adapters to read the list they were given at bind time.
        BjqOrYnqBean.ListBean later = posts.remove(1);
        List<BaseQuickAdapter<BjqOrYnqBean.ListBean>> adapters = Arrays.asList(new WdqzItemAdapter(posts), new Wdqz1ItemAdapter(posts));
        posts.add(later);
        for (BaseQuickAdapter<BjqOrYnqBean.ListBean> adapter : adapters) {
            // One holder is bound to position 0 and then to 1, as RecyclerView does when it reuses
            // a row.
            BaseViewHolder row = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(row, 0);
            assertEquals(View.GONE, row.getView(R.id.dzPeopleView).getVisibility());
            adapter.onBindViewHolder(row, 1);
            assertEquals(View.VISIBLE, row.getView(R.id.frameView).getVisibility());
            assertEquals(View.VISIBLE, row.getView(R.id.dzPeopleView).getVisibility());
            // The likers' text is each name followed by two spaces; a repeated name or one left
            // over from the previous bind would change it.
            assertEquals("钱小乐  ", text(row.itemView, R.id.dzPeople));
        }

        // a comment line that showed a reply, then a plain comment
        BjqOrYnqBean.ListBean.CommentBean reply = new BjqOrYnqBean.ListBean.CommentBean(), plain = new BjqOrYnqBean.ListBean.CommentBean();
        reply.setUsername("赵小雨");
        reply.setIs_reply(1);
        reply.setReply_info("{\"reply_username\":\"钱小乐\"}");
        plain.setUsername("钱小乐");
        plain.setReply_info("[]");
        BjqPlItemAdapter lines = new BjqPlItemAdapter(Arrays.asList(reply, plain));
        BaseViewHolder line = lines.onCreateViewHolder(parent, 0);
        lines.onBindViewHolder(line, 0);
        // For a reply, the replied-to name is shown in name1 followed by " :".
        assertEquals("钱小乐 :", text(line.itemView, R.id.name1));
        lines.onBindViewHolder(line, 1);
        assertEquals("钱小乐 :", text(line.itemView, R.id.name));
        assertEquals(View.GONE, line.getView(R.id.hf).getVisibility());
        // After the plain comment is bound to the same holder, both reply parts are hidden again.
        assertEquals(View.GONE, line.getView(R.id.name1).getVisibility());
    }

    @Test
    public void commentNeedsTextAndShowsUnderThePost() {
        WdqzActivity circle = circle();
        // Tapping the comment button opens a popup with an input field and a send button.
        TestSupport.tap(row(circle, 0, POST8).findViewById(R.id.plBtn));
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.fsBtn).performClick();
        TestSupport.pumpUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Sending empty text only shows the toast; the popup stays open.
        assertTrue(popup.isShowing());

        ((TextView) popup.getContentView().findViewById(R.id.edit)).setText("向日葵开花了吗");
        popup.getContentView().findViewById(R.id.fsBtn).performClick();
        // Sending with text closes the popup at once, while the new comment appears only after the
        // request completes.
        assertFalse(popup.isShowing());
        TestSupport.pumpUntil(() -> comments(circle, 0, POST8).contains("赵小雨 :向日葵开花了吗"));
        assertTrue(comments(circle, 0, POST8).contains("赵小雨 :向日葵开花了吗"));
    }

    @Test
    public void replyOpensInItsOwnTabAndShowsUnderThePost() {
        WdqzActivity circle = circle();
        // 园内圈: the tap goes through Pl1Event to YnqFragment only
        select(circle, 1);
        View comment = ((RecyclerView) row(circle, 1, POST9).findViewById(R.id.pl)).getChildAt(0);
        TestSupport.tap(comment);
        reply("滑梯很安全");
        TestSupport.pumpUntil(() -> comments(circle, 1, POST9).contains("滑梯很安全"));
        assertTrue(comments(circle, 1, POST9).contains("赵小雨 回复钱小乐 :滑梯很安全"));
        // The reply on the kindergarten tab must not appear under the class tab's post.
        assertFalse(comments(circle, 0, POST8).contains("滑梯很安全"));

        // 班级圈: through PlEvent to BjqFragment
        select(circle, 0);
        comment = ((RecyclerView) row(circle, 0, POST8).findViewById(R.id.pl)).getChildAt(0);
        TestSupport.tap(comment);
        reply("谢谢夸奖");
        TestSupport.pumpUntil(() -> comments(circle, 0, POST8).contains("谢谢夸奖"));
        assertTrue(comments(circle, 0, POST8).contains("谢谢夸奖"));
        assertFalse(comments(circle, 1, POST9).contains("谢谢夸奖"));

        // reloaded, the reply names its author and the one replied to
        ((SwipeRefreshLayout.OnRefreshListener) fragment(circle, 0)).onRefresh();
        // After a reload the server-side reply shows the format name, 回复, the replied-to name,
        // then " :text".
        TestSupport.pumpUntil(() -> comments(circle, 0, POST8).contains("赵小雨 回复钱小乐 :谢谢夸奖"));
        assertTrue(comments(circle, 0, POST8).contains("赵小雨 回复钱小乐 :谢谢夸奖"));
    }

    @Test
    public void publishNeedsTextUploadsThePictureAndLeadsTheCircle() {
        TestSupport.signIn(PHONE, TestSupport.PASSWORD);
        DtFbActivity publish = TestSupport.start(DtFbActivity.class);
        TextView send = ((AppBar) publish.findViewById(R.id.toolbar)).getAppRightText();
        assertEquals("发布", send.getText().toString());
        // Sending with no content shows a toast and keeps the screen open.
        send.performClick();
        TestSupport.pump(300);
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        publish.findViewById(R.id.iamge).performClick();
        // The image button opens a popup; its take-photo button starts an activity for a result.
        popup().getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        // The result is returned with a 16×16 bitmap in the "data" extra, as a camera thumbnail
        // would be; pump(1500) gives it time to be handled.
        Shadows.shadowOf(publish).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        TestSupport.pump(1500);
        String text = "今天学会了系鞋带 " + System.nanoTime();
        ((TextView) publish.findViewById(R.id.content)).setText(text);
        send.performClick();
        // The screen finishes itself on success, which is what the wait keys on before checking
        // the toast.
        TestSupport.pumpUntil(publish::isFinishing);
        assertTrue(publish.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        WdqzActivity circle = circle();
        View first = row(circle, 0, text);
        // The new post must be at adapter position 0, first in the class tab, and carry one
        // picture.
        assertEquals(0, index(list(circle, 0), text));
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.tpRecycler)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    static WdqzActivity circle() {
        TestSupport.signIn(PHONE, TestSupport.PASSWORD);
        WdqzActivity circle = TestSupport.start(WdqzActivity.class);
        TestSupport.pumpUntil(() -> list(circle, 0).getAdapter() != null && list(circle, 1).getAdapter() != null);
        return circle;
    }

    static void select(WdqzActivity circle, int tab) {
        // without the smooth scroll, which needs drawing to finish
        ((ViewPager) circle.findViewById(R.id.pager)).setCurrentItem(tab, false);
        TestSupport.pump(100);
    }

    static Fragment fragment(WdqzActivity circle, int tab) {
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" form;
        // the assertion pins tab 0 to BjqFragment and tab 1 to YnqFragment.
        Fragment f = circle.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        assertTrue(tab == 0 ? f instanceof BjqFragment : f instanceof YnqFragment);
        return f;
    }

    static RecyclerView list(WdqzActivity circle, int tab) {
        // Both fragments hold their list under the same view id.
        return (RecyclerView) fragment(circle, tab).getView().findViewById(R.id.bjq);
    }

    static boolean has(WdqzActivity circle, int tab, String content) {
        return index(list(circle, tab), content) >= 0;
    }

    /** The adapter position of the post with that text, or -1. */
    static int index(RecyclerView list, String content) {
        // Returns -1 while no BaseQuickAdapter is set, so pumpUntil callers keep polling instead
        // of failing on the cast.
        if (!(list.getAdapter() instanceof BaseQuickAdapter)) return -1;
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++)
            if (content.equals(((BjqOrYnqBean.ListBean) adapter.getData().get(i)).getContent()))
                return i + adapter.getHeaderLayoutCount();
        return -1;
    }

    /** The row of the post with that text, scrolled into sight as a person would. */
    static View row(RecyclerView list, String content) {
        TestSupport.pumpUntil(() -> index(list, content) >= 0);
        int i = index(list, content);
        // The post text is the failure message, so a missing post is named in the report.
        assertTrue(content, i >= 0);
        list.scrollToPosition(i);
        // The pump lets the scroll lay out and bind the row; otherwise
        // findViewHolderForAdapterPosition could return null.
        TestSupport.pump(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static View row(WdqzActivity circle, int tab, String content) {
        return row(list(circle, tab), content);
    }

    /** The comment lines under a post, each "name[回复name1] :text" as shown. */
    static String comments(WdqzActivity circle, int tab, String content) {
        // Only the comment rows currently laid out as children are read.
        RecyclerView pl = (RecyclerView) row(circle, tab, content).findViewById(R.id.pl);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pl.getChildCount(); i++) {
            View c = pl.getChildAt(i);
            s.append(text(c, R.id.name));
            // For example, a plain line whose name reads "A :" and text reads "hi" gives "A :hi";
            // when hf is visible, 回复 and the name1 text are inserted before the text.
            if (c.findViewById(R.id.hf).getVisibility() == View.VISIBLE) s.append("回复").append(text(c, R.id.name1));
            s.append(text(c, R.id.nr)).append('\n');
        }
        return s.toString();
    }

    /** Taps the post's like and waits for its count to change; returns its row, shown as liked. */
    static View like(WdqzActivity circle, int tab, String content) {
        // The row is looked up again on every read, since rebinding after the like can replace the
        // view.
        String before = text(row(circle, tab, content), R.id.dzNumText);
        TestSupport.tap(row(circle, tab, content).findViewById(R.id.dzBtn));
        TestSupport.pumpUntil(() -> !text(row(circle, tab, content), R.id.dzNumText).equals(before));
        View liked = row(circle, tab, content);
        // The liked state is confirmed by the like button's drawable having been created from
        // dz_icon.
        assertEquals(R.drawable.dz_icon, Shadows.shadowOf(((ImageView) liked.findViewById(R.id.dzBtn)).getDrawable()).getCreatedFromResId());
        return liked;
    }

    static PopupWindow popup() {
        // Returns the most recent popup shown anywhere in the application, which is the one the
        // preceding tap opened.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void reply(String text) {
        PopupWindow popup = popup();
        // Types the text into the reply popup opened by a comment tap and sends it; sending must
        // close the popup.
        assertTrue(popup.isShowing());
        ((TextView) popup.getContentView().findViewById(R.id.edit)).setText(text);
        popup.getContentView().findViewById(R.id.fsBtn).performClick();
        assertFalse(popup.isShowing());
    }

}
