/*
 * Robolectric tests of the baby-video flow: from the parent's home screen they open the camera
 * grid, start the player for one camera and close it again. Each test first waits with
 * TestSupport.pumpUntil for the application's list or the login to be ready before it opens any
 * screen. The player learns its camera from MyApplication's id, which is set either by tapping a
 * grid cell or directly with setId. The third test points the dpsdk.tree property at a tree with
 * no Channel elements, which the DPSDK core still accepts at login.
 */
package cn.valdetix.android.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.valdetix.android.app.ui.activity.BbspActivity;
import cn.valdetix.android.app.ui.activity.BbspDetailActivity;
import cn.valdetix.android.app.util.GroupListManager;
import cn.valdetix.android.app.view.AppBar;

import static cn.valdetix.android.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void parentWatchesACameraFullScreenAndLeaves() {
        MainActivity main = TestSupport.home(TestSupport.PARENT);
        MyApplication app = MyApplication.getInstance();
        // pumpUntil returns false if the list never fills, so the assertion fails instead of the
        // test going on with an empty list.
        assertTrue(TestSupport.pumpUntil(() -> !app.getList().isEmpty()));
        BbspActivity cameras = openVideo(main);
        RecyclerView grid = (RecyclerView) cameras.findViewById(R.id.spRecycler);
        // one cell per camera of the example tree, named as the tree names it
        assertEquals(3, grid.getAdapter().getItemCount());
        // Reads the cell views the grid has laid out, so all three cells must be attached
        // children, in the order of the tree.
        assertEquals("大一班教室", text(grid.getChildAt(0), R.id.jswzTxt));
        assertEquals("户外操场", text(grid.getChildAt(1), R.id.jswzTxt));
        assertEquals("餐厅", text(grid.getChildAt(2), R.id.jswzTxt));

        TestSupport.tap(grid.getChildAt(1));
        Intent next = shadowOf(cameras).getNextStartedActivity();
        assertEquals(BbspDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tap stores the second cell's camera id on the application; the player is then built
        // from the recorded intent.
        assertEquals("1000001$1$0$1", app.getId());
        BbspDetailActivity player = Robolectric.buildActivity(BbspDetailActivity.class, next).setup().get();
        // the stream opened, so the progress dialog is gone
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AppBar bar = (AppBar) player.findViewById(R.id.toolbar);
        View strip = player.findViewById(R.id.view);
        // The toolbar's right image switches to full screen: landscape, toolbar hidden, bottom
        // strip shown. The strip's btn undoes all three.
        bar.getAppRightImg().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());
        player.findViewById(R.id.btn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());

        // Back closes the stream and finishes the player; the toast reports the close result.
        player.onBackPressed();
        assertEquals("Close video success!", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void unknownCameraOpensNoStreamAndItsCloseFails() {
        TestSupport.home(TestSupport.PARENT);
        MyApplication app = MyApplication.getInstance();
        // Unlike the first test, a timeout here is not checked.
        TestSupport.pumpUntil(() -> !app.getList().isEmpty());
        // An id with no matching Channel: the DPSDK core answers ERR_CAMERA, so no stream sequence
        // is ever handed out.
        app.setId("1000001$9$9$9");
        BbspDetailActivity player = TestSupport.start(BbspDetailActivity.class);
        // The progress dialog is dismissed even though the stream failed to open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((AppBar) player.findViewById(R.id.toolbar)).getAppLeftImg().performClick();
        // With no open stream, the close gets ERR_SEQ (or ERR_CAMERA), so the failure toast shows,
        // yet the player still finishes.
        assertEquals("Close video failed!", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void withoutCamerasThereIsNoList() throws Exception {
        File tree = File.createTempFile("tree", ".xml");
        try {
            Files.write(tree.toPath(), "<Organization name=\"视频监控\"/>".getBytes("UTF-8"));
            // The tree file is read at each login, so the property must be set before home() logs
            // in.
            System.setProperty("dpsdk.tree", tree.getPath());
            MainActivity main = TestSupport.home(TestSupport.PARENT);
            MyApplication app = MyApplication.getInstance();
            // Handle 1 means the login went through; a null task means the group-list loading has
            // ended.
            assertTrue(TestSupport.pumpUntil(() -> app.getM_loginHandle() == 1
                    && GroupListManager.getInstance().getTask() == null));
            BbspActivity cameras = openVideo(main);
            assertTrue(TestSupport.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals("获取视频列表失败，请重新登录", ShadowToast.getTextOfLatestToast());
            // With no cameras no adapter is ever set, so a null adapter means no list.
            assertNull(((RecyclerView) cameras.findViewById(R.id.spRecycler)).getAdapter());
        } finally {
            // Cleared so later tests read the default /dpsdk-tree.xml from the class path again.
            System.clearProperty("dpsdk.tree");
            tree.delete();
        }
    }

    /** Taps the garden tab's baby video entry and opens the screen it starts. */
    private static BbspActivity openVideo(MainActivity main) {
        main.findViewById(R.id.baby_video).performClick();
        // Robolectric only records the start, so the activity is built by hand from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BbspActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BbspActivity.class, next).setup().get();
    }

}
