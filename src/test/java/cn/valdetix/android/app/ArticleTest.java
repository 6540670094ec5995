/*
 * Robolectric tests that drive the homework list, detail and publish form, the recipe and garden
 * article lists and the article detail through their views, then read the results back from the
 * rendered rows. row and find locate a list row by the text of one of its views, and row waits for
 * the list to load first. picture, and the pickPhoto and takePhoto helpers built on it, press a
 * popup button and feed the started activity's result back to the form. Published titles and
 * content carry System.nanoTime, so the row made by this run can be told apart from any left by
 * earlier runs.
 */
package cn.valdetix.android.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import cn.valdetix.android.app.ui.activity.BjzyDetailActivity;
import cn.valdetix.android.app.ui.activity.JtzyActivity;
import cn.valdetix.android.app.ui.activity.MrspActivity;
import cn.valdetix.android.app.ui.activity.PublishHomeworkActivity;
import cn.valdetix.android.app.ui.activity.WawyActivity;
import cn.valdetix.android.app.ui.activity.WzDetailActivity;
import cn.valdetix.android.app.view.AppBar;

import static cn.valdetix.android.app.TestSupport.text;
import static cn.valdetix.android.app.TestSupport.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Homework, publishing it, recipes and garden articles, and taking or picking a picture. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /** A 32x32 PNG, as a gallery would hand it over. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAKUlEQVR42u3NQQkAAAgEsMttGptqCh/CYP9luk5FIBAIBAKBQCAQfAkWW21keWq3DxAAAAAASUVORK5CYII=";

    @Test
    public void homeworkListOpensTheHomework() {
        TestSupport.signIn(TestSupport.PARENT, TestSupport.PASSWORD);
        JtzyActivity list = TestSupport.start(JtzyActivity.class);
        // a parent can't publish
        assertEquals(View.GONE, appBar(list).getAppRightText().getVisibility());
        // row fails with the title as its message if no row with that title appears.
        View row = row(list.findViewById(R.id.zyRecycler), R.id.zybtTxt, "手工作业：纸飞机");
        assertEquals("2026-12-15 16:00", text(row, R.id.sjTxt));
        assertTrue(text(row, R.id.nrTxt).startsWith("请和孩子一起折一架纸飞机"));
        // One item in the row's nested picture list means the homework shows a single picture.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.tpRecycler)).getAdapter().getItemCount());
        assertTrue(loaded(row.findViewById(R.id.userImg)));

        // The tap only records the started intent; the detail screen is then built from that
        // intent by hand.
        TestSupport.tap(row);
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        BjzyDetailActivity detail = Robolectric.buildActivity(BjzyDetailActivity.class, next).setup().get();
        assertEquals("手工作业：纸飞机", text(detail, R.id.title_text));
        assertEquals("王老师", text(detail, R.id.userName));
        assertEquals("2026-12-15 16:00", text(detail, R.id.sjTxt));
        assertTrue(text(detail, R.id.nrTxt).startsWith("请和孩子一起折一架纸飞机"));
        assertTrue(loaded(detail.findViewById(R.id.pic)));
    }

    @Test
    public void teacherPublishesHomeworkWithAPickedPicture() {
        TestSupport.signIn(TestSupport.TEACHER, TestSupport.PASSWORD);
        JtzyActivity list = TestSupport.start(JtzyActivity.class);
        TextView publishEntry = appBar(list).getAppRightText();
        assertEquals("发布作业", publishEntry.getText().toString());
        publishEntry.performClick();
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PublishHomeworkActivity.class.getName(), next.getComponent().getClassName());
        PublishHomeworkActivity form = Robolectric.buildActivity(PublishHomeworkActivity.class, next).setup().get();

        ImageView image = (ImageView) form.findViewById(R.id.iamge);
        // pickPhoto runs the whole popup and gallery round trip and waits for the upload's answer
        // before it returns.
        pickPhoto(form);
        // the picked picture shows in the form
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        String title = "画一幅冬天 " + System.nanoTime();
        ((TextView) form.findViewById(R.id.title)).setText(title);
        ((TextView) form.findViewById(R.id.content)).setText("用蜡笔画雪人和雪花。");
        appBar(form).getAppRightText().performClick();
        // pumpUntil returns whether the condition came true, so the assert fails if the form never
        // finishes after publishing.
        assertTrue(TestSupport.pumpUntil(form::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A fresh list screen loads again, so finding the new row shows that the homework reached
        // the list with its one picture.
        JtzyActivity again = TestSupport.start(JtzyActivity.class);
        View row = row(again.findViewById(R.id.zyRecycler), R.id.zybtTxt, title);
        assertEquals("用蜡笔画雪人和雪花。", text(row, R.id.nrTxt));
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.tpRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void homeworkNeedsTitleAndContentAndPictureIsOptional() {
        TestSupport.signIn(TestSupport.TEACHER, TestSupport.PASSWORD);
        PublishHomeworkActivity form = TestSupport.start(PublishHomeworkActivity.class);
        TextView publish = appBar(form).getAppRightText();
        // With both fields empty, only the title message shows, because the title is checked
        // first.
        publish.performClick();
        assertEquals("请先输入标题", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.title)).setText("背一首古诗");
        publish.performClick();
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        // Half a second of pumping with the form still open shows that a failed check does not
        // close it.
        TestSupport.pump(500);
        assertFalse(form.isFinishing());

        // a cancelled camera hands nothing over
        Intent camera = picture(form, R.id.btn_take_photo, Activity.RESULT_CANCELED, null);
        // The camera button asks for MediaStore's image-capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // After a cancelled result, the image keeps a drawable that is not a bitmap.
        assertFalse(((ImageView) form.findViewById(R.id.iamge)).getDrawable() instanceof BitmapDrawable);

        String content = "静夜思 " + System.nanoTime();
        ((TextView) form.findViewById(R.id.content)).setText(content);
        publish.performClick();
        assertTrue(TestSupport.pumpUntil(form::isFinishing));
        View row = row(TestSupport.start(JtzyActivity.class).findViewById(R.id.zyRecycler), R.id.nrTxt, content);
        // An empty nested picture list shows the homework was published without a picture.
        assertEquals(0, ((RecyclerView) row.findViewById(R.id.tpRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void recipesOpenTheRecipe() {
        TestSupport.signIn(TestSupport.PARENT, TestSupport.PASSWORD);
        MrspActivity list = TestSupport.start(MrspActivity.class);
        View row = row(list.findViewById(R.id.wawy), R.id.bt, "本周食谱");
        assertEquals("2026-12-14 08:00", text(row, R.id.time));
        assertTrue(text(row, R.id.nr).startsWith("周一：南瓜粥"));
        assertTrue(loaded(row.findViewById(R.id.img)));

        TestSupport.tap(row);
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        // The row passes the article's id on as the content_id string extra.
        assertEquals("3", next.getStringExtra("content_id"));
        WzDetailActivity detail = Robolectric.buildActivity(WzDetailActivity.class, next).setup().get();
        // The detail fills its fields after it starts, so the test waits for a non-empty title
        // before reading them.
        TestSupport.pumpUntil(() -> text(detail, R.id.wzTitle).length() > 0);
        assertEquals("本周食谱", text(detail, R.id.wzTitle));
        assertEquals("王老师", text(detail, R.id.fromPerson));
        assertTrue(text(detail, R.id.wzContent).startsWith("周一：南瓜粥"));
        assertTrue(loaded(detail.findViewById(R.id.pic)));
    }

    @Test
    public void gardenArticlesShowGreyWithoutAPicture() {
        TestSupport.signIn(TestSupport.PARENT, TestSupport.PASSWORD);
        WawyActivity list = TestSupport.start(WawyActivity.class);
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.wawy);
        // garden articles only (no recipe), newest first
        assertNull(find(recycler, R.id.bt, "本周食谱"));
        View open = row(recycler, R.id.bt, "家长开放日安排");
        View sports = row(recycler, R.id.bt, "冬季运动会圆满结束");
        // Child order follows adapter order, so a smaller index means the row sits higher in the
        // list.
        assertTrue(recycler.indexOfChild(open) < recycler.indexOfChild(sports));
        // A row without a picture holds a plain ColorDrawable, while the row with a picture gets a
        // loaded image.
        assertTrue(((ImageView) open.findViewById(R.id.img)).getDrawable() instanceof ColorDrawable);
        assertTrue(loaded(sports.findViewById(R.id.img)));

        TestSupport.tap(open);
        WzDetailActivity detail = Robolectric.buildActivity(WzDetailActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        TestSupport.pumpUntil(() -> text(detail, R.id.wzTitle).length() > 0);
        assertEquals("家长开放日安排", text(detail, R.id.wzTitle));
        assertTrue(((ImageView) detail.findViewById(R.id.pic)).getDrawable() instanceof ColorDrawable);
    }

    /** Opens the form's picture popup, takes a photo and hands the camera's thumbnail back. */
    static void takePhoto(Activity form) {
        // The "data" extra carries a 16x16 bitmap, the form in which an image-capture result
        // without an output Uri returns its thumbnail.
        picture(form, R.id.btn_take_photo, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
    }

    /** Opens the form's picture popup and picks a PNG that the gallery serves. */
    static void pickPhoto(Activity form) {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // registerInputStream makes the shadow content resolver serve the decoded PNG bytes when
        // the form opens this Uri.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(Base64.decode(PNG, Base64.DEFAULT)));
        picture(form, R.id.btn_pick_photo, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Taps the picture button and a popup button, and answers the started intent as the host would. */
    private static Intent picture(Activity form, int button, int resultCode, Intent result) {
        form.findViewById(R.id.iamge).performClick();
        // The image view opens the popup, and the button is then found through the latest popup
        // window Robolectric recorded.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        Intent asked = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // getNextStartedActivityForResult takes the form's request off the shadow's queue, and
        // receiveResult delivers resultCode and result to the form with the matching request code.
        Shadows.shadowOf(form).receiveResult(asked, resultCode, result);
        // the upload's answer arrives
        TestSupport.pump(1000);
        // The intent is returned so callers can check what was asked for, such as the camera
        // action.
        return asked;
    }

    /** The row whose text view titleId reads title, once the list has loaded. */
    static View row(View list, int titleId, String title) {
        // The result is ignored here; a timeout falls through to assertNotNull, which names the
        // missing title.
        TestSupport.pumpUntil(() -> find(list, titleId, title) != null);
        View row = find(list, titleId, title);
        assertNotNull(title, row);
        return row;
    }

    static View find(View list, int titleId, String title) {
        ViewGroup rows = (ViewGroup) list;
        // Only attached children are searched, so a RecyclerView row must be laid out to be found,
        // and the first match wins.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (title.equals(text(rows.getChildAt(i), titleId))) return rows.getChildAt(i);
        return null;
    }

    static AppBar appBar(Activity activity) {
        // findViewById is generic, so the toolbar comes back typed as AppBar without a cast.
        return activity.findViewById(R.id.toolbar);
    }

}
