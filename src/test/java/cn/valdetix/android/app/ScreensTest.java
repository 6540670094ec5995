/*
 * Checks the smaller screens and the shared library helpers one by one. These are the title-bar
 * screens, the splash delay, the login back icon that closes every screen, RequestPostRequest
 * posting through a PostJsonHolder, BaseRecyclerAdapter's list handling, SharedUtils storage and
 * ExampleCardPopup's position. Each test builds its own activities, and the network test uses the
 * local API server through HttpConnect's queue.
 */
package cn.valdetix.android.app;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jalsaza.base_libaray.http.PostJsonHolder;
import cn.jalsaza.base_libaray.http.RequestPostRequest;
import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.jalsaza.base_libaray.util.BaseRecyclerAdapter;
import cn.jalsaza.base_libaray.util.SharedUtils;
import cn.jalsaza.base_libaray.volley.HttpConnect;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.LoginPostBean;
import cn.valdetix.android.app.ui.activity.LoginActivity;
import cn.valdetix.android.app.ui.activity.QzhtActivity;
import cn.valdetix.android.app.ui.activity.SjlmActivity;
import cn.valdetix.android.app.ui.activity.StartActivity;
import cn.valdetix.android.app.ui.activity.XqqzActivity;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ExampleCardPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void titleBarScreensShowTheirTitleAndGoBack() {
        assertTitleAndBack(QzhtActivity.class, "亲子话题");
        assertTitleAndBack(SjlmActivity.class, "商家联盟");
        assertTitleAndBack(XqqzActivity.class, "兴趣群组");
        // a bar made in code has its views as well
        AppBar bar = new AppBar(TestSupport.start(QzhtActivity.class));
        bar.setTitle("班级群");
        assertEquals("班级群", ((TextView) bar.findViewById(R.id.app_title)).getText().toString());
    }

    @Test
    public void secondSplashGoesToLoginAfterAboutThreeSeconds() {
        StartActivity splash = TestSupport.start(StartActivity.class);
        // idleFor moves the looper's clock forward and runs whatever falls due. At 2900 ms nothing
        // has started, and after another 200 ms (3100 in all) the login screen has, so the splash
        // delay lies between these two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once it has started the login screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginBackIconClosesEveryScreenAndEndsTheApp() throws Exception {
        // a screen already closed is not kept for it
        ActivityController<SjlmActivity> closed = Robolectric.buildActivity(SjlmActivity.class).setup();
        closed.destroy();
        // ActivityCollector's static list is private, so it is read by reflection; a destroyed
        // screen must no longer be in it.
        java.lang.reflect.Field kept = ActivityCollector.class.getDeclaredField("activities");
        kept.setAccessible(true);
        assertFalse(((List<?>) kept.get(null)).contains(closed.get()));
        QzhtActivity topic = TestSupport.start(QzhtActivity.class);
        LoginActivity login = TestSupport.start(LoginActivity.class);
        // The login layout's first child is the back icon; clicking it finishes every screen the
        // collector holds and kills the process.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(0).performClick();
        assertTrue(topic.isFinishing());
        assertTrue(login.isFinishing());
        // ShadowProcess records the kill instead of ending the JVM, so the test can go on to check
        // it.
        assertTrue(ShadowProcess.wasKilled(Process.myTid()));
    }

    @Test
    public void requestPostRequestPostsTheFieldsAndReportsErrors() {
        String root = "http://127.0.0.1:" + TestSupport.server().port();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseBean> shown = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        // setMethod takes the full URL. setDialog(true) asks for a loading dialog, and the two
        // callbacks collect answers and error codes into the lists above.
        PostJsonHolder<BaseBean> holder = new PostJsonHolder<BaseBean>().setMethod(TestSupport.server().baseUrl())
                .setActivity(host).setDialog(true).setShowData(shown::add).setErrorCallBack(errors::add)
                .setObject(new LoginPostBean(TestSupport.PARENT, TestSupport.PASSWORD, "User.Login"));
        HttpConnect.getInstance().add(new RequestPostRequest<>(holder, BaseBean.class));
        // The dialog shows as soon as the request is queued, before any answer has arrived.
        assertTrue(holder.getDialog().isShowing());
        // pumpUntil returns the condition's last value, so assertTrue fails if no answer comes
        // within 10 s.
        assertTrue(TestSupport.pumpUntil(() -> !shown.isEmpty()));
        // the login answer names the parent, so phone, password and service went out
        assertTrue(shown.get(0).isSuccess());
        assertTrue(shown.get(0).getData().contains("李小米"));
        // The dialog is dismissed once the answer has been delivered.
        assertFalse(holder.getDialog().isShowing());

        // a picture is no JSON: code 1; a missing page fails the request: code 2
        HttpConnect.getInstance().add(new RequestPostRequest<>(holder.setMethod(root + "/files/parent2.png"), BaseBean.class));
        assertTrue(TestSupport.pumpUntil(() -> errors.size() == 1));
        HttpConnect.getInstance().add(new RequestPostRequest<>(holder.setMethod(root + "/files/none.png"), BaseBean.class));
        assertTrue(TestSupport.pumpUntil(() -> errors.size() == 2));
        // Codes arrive in the order of the requests: 1 for the body that is not JSON, then 2 for
        // the failed request.
        assertEquals(Arrays.asList(1, 2), errors);
        // Neither failed request reached the showData callback.
        assertEquals(1, shown.size());
    }

    @Test
    public void baseRecyclerAdapterShowsItsRowsAndData() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The subclass supplies only row creation and binding; counting, adding and removing rows
        // come from BaseRecyclerAdapter.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(host) {
            @Override
            protected RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
                // mContext and mData are fields the base adapter gives to its subclasses.
                return new RecyclerView.ViewHolder(new TextView(mContext)) {
                };
            }

            @Override
            protected void showViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mData.get(position));
            }
        };
        // A mutable list, because the adapter works on the very list it is given, as the assertion
        // on rows further down shows.
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.setmDatas(rows);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Pumping lets the RecyclerView lay out its two rows before they are read.
        TestSupport.pump(100);
        assertEquals(2, list.getChildCount());
        assertEquals("b", ((TextView) list.getChildAt(1)).getText().toString());
        // The base adapter's getItemViewType gives 1 for position 1.
        assertEquals(1, adapter.getItemViewType(1));

        adapter.addItemLast(Arrays.asList("c", "d"));
        adapter.remove(0);
        // addItemLast and remove changed rows itself: a, b plus c, d is a, b, c, d, and removing
        // index 0 leaves b, c, d.
        assertEquals(Arrays.asList("b", "c", "d"), rows);
        adapter.addItemTop(new ArrayList<>(Arrays.asList("x")));
        adapter.notifyDataSetChanged();
        TestSupport.pump(100);
        // After addItemTop with a new one-item list the adapter shows only x, so it no longer
        // works on rows.
        assertEquals(1, list.getChildCount());
        assertEquals("x", ((TextView) list.getChildAt(0)).getText().toString());
        adapter.removeAll();
        assertEquals(0, adapter.getItemCount());
        // removeAll emptied the adapter's own list, while rows keeps its three items.
        assertEquals(3, rows.size());
    }

    @Test
    public void sharedUtilsKeepsWhatWasStored() {
        Context context = RuntimeEnvironment.getApplication();
        // Each test gets a new application, so the getters return their defaults before anything
        // is stored.
        assertFalse(SharedUtils.getWelcomeFlag(context));
        assertEquals("选择城市", SharedUtils.getCityName(context));
        assertEquals("", SharedUtils.getFromFile(context, "username"));
        SharedUtils.putWelcomeFlag(context, true);
        SharedUtils.putLocationFlag(context, true);
        SharedUtils.putFirstFlag(context, true);
        SharedUtils.putCityName(context, "杭州");
        SharedUtils.putCityNameAreaID(context, "330100");
        // saveToFile writes a different store from the flag and city setters; the check on
        // cityName at the end depends on this.
        SharedUtils.saveToFile(context, "username", TestSupport.PARENT);
        assertTrue(SharedUtils.getWelcomeFlag(context));
        assertTrue(SharedUtils.getLocationFlag(context));
        assertTrue(SharedUtils.getFirstFlag(context));
        assertEquals("杭州", SharedUtils.getCityName(context));
        assertEquals("330100", SharedUtils.getCityNameAreaId(context));
        assertEquals(TestSupport.PARENT, SharedUtils.getFromFile(context, "username"));
        // the settings file is a file of its own
        assertEquals("", SharedUtils.getFromFile(context, "cityName"));
    }

    @Test
    public void exampleCardPopupShowsBelowItsAnchor() {
        QzhtActivity host = TestSupport.start(QzhtActivity.class);
        View anchor = host.findViewById(R.id.toolbar);
        ExampleCardPopup popup = new ExampleCardPopup(host);
        // With the arguments 4, 2, 0, 0, the popup's window y must equal the anchor's top in its
        // window plus the anchor's height.
        popup.showOnAnchor(anchor, 4, 2, 0, 0);
        TestSupport.pump(100);
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.fsBtn));
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        // The content's root view carries the popup window's WindowManager.LayoutParams, which
        // hold the position it was given.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertEquals(at[1] + anchor.getHeight(), window.y);
        popup.dismiss();
        assertFalse(popup.isShowing());
    }

    /**
     * Starts the screen with fresh queues, then checks its title, that the AppBar back image is
     * visible, and that tapping it finishes the screen.
     */
    private static void assertTitleAndBack(Class<? extends Activity> type, String title) {
        Activity screen = TestSupport.start(type);
        assertEquals(title, ((TextView) screen.findViewById(R.id.app_title)).getText().toString());
        ImageView back = ((AppBar) screen.findViewById(R.id.toolbar)).getAppLeftImg();
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }
}
