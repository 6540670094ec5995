/*
 * Fills the view fields of a GardenFragment from an inflated layout and clears them again. bind
 * looks up each view by its resource id and fails if any view is missing, then casts it to the
 * field's declared type and stores it directly in the fragment's package-visible field. unbind
 * sets every one of those fields back to null. ButterKnife.bind and ButterKnife.unbind call this
 * binder for the fragment and pass the finder and the view to search.
 */
package cn.valdetix.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

/**
 * Generic over GardenFragment subclasses, so one binder serves the fragment and any class
 * extending it. It must stay in the fragment's package because it writes the fragment's
 * package-private fields directly.
 */
public class GardenFragment$$ViewBinder<T extends GardenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder knows how to search it. The
   * fields are filled in a fixed order, and the first missing id aborts the whole bind. Any fields
   * already assigned by then keep their values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is overwritten by the next
    // findRequiredView call.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted field
    // description appears in the error message. Each @Bind field in GardenFragment is therefore
    // mandatory in fragment_garden.
    view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
    // castView converts the found View to the field's declared type (TextView here). A mismatch
    // between the layout element and the field type fails at bind time rather than on a later
    // method call.
    target.notice = finder.castView(view, R.id.notice, "field 'notice'");
    view = finder.findRequiredView(source, R.id.baby_video, "field 'baby_video'");
    target.baby_video = finder.castView(view, R.id.baby_video, "field 'baby_video'");
    view = finder.findRequiredView(source, R.id.class_homework, "field 'class_homework'");
    target.class_homework = finder.castView(view, R.id.class_homework, "field 'class_homework'");
    view = finder.findRequiredView(source, R.id.baby_sign, "field 'baby_sign'");
    target.baby_sign = finder.castView(view, R.id.baby_sign, "field 'baby_sign'");
    view = finder.findRequiredView(source, R.id.bady_circle_title_lay, "field 'bady_circle_title_lay'");
    target.bady_circle_title_lay = finder.castView(view, R.id.bady_circle_title_lay, "field 'bady_circle_title_lay'");
    view = finder.findRequiredView(source, R.id.everyday_meal_title_lay, "field 'everyday_meal_title_lay'");
    target.everyday_meal_title_lay = finder.castView(view, R.id.everyday_meal_title_lay, "field 'everyday_meal_title_lay'");
    view = finder.findRequiredView(source, R.id.love_my_garden_title_lay, "field 'love_my_garden_title_lay'");
    target.love_my_garden_title_lay = finder.castView(view, R.id.love_my_garden_title_lay, "field 'love_my_garden_title_lay'");
    // The quoted description uses the Java field name (mainMenuLay), not the resource id
    // (main_menu_lay). That keeps an error message pointing at the fragment field that needs the
    // view.
    view = finder.findRequiredView(source, R.id.main_menu_lay, "field 'mainMenuLay'");
    target.mainMenuLay = finder.castView(view, R.id.main_menu_lay, "field 'mainMenuLay'");
    view = finder.findRequiredView(source, R.id.txt_baby_circle_title, "field 'txtBabyCircleTitle'");
    target.txtBabyCircleTitle = finder.castView(view, R.id.txt_baby_circle_title, "field 'txtBabyCircleTitle'");
    view = finder.findRequiredView(source, R.id.txt_baby_circle_right_pic, "field 'txtBabyCircleRightPic'");
    target.txtBabyCircleRightPic = finder.castView(view, R.id.txt_baby_circle_right_pic, "field 'txtBabyCircleRightPic'");
    view = finder.findRequiredView(source, R.id.txt_baby_circle_content, "field 'txtBabyCircleContent'");
    target.txtBabyCircleContent = finder.castView(view, R.id.txt_baby_circle_content, "field 'txtBabyCircleContent'");
    view = finder.findRequiredView(source, R.id.bady_circle_title_pic, "field 'badyCircleTitlePic'");
    target.badyCircleTitlePic = finder.castView(view, R.id.bady_circle_title_pic, "field 'badyCircleTitlePic'");
    // The divider fields are declared as plain View, so no cast is needed and the found view is
    // assigned as is.
    view = finder.findRequiredView(source, R.id.divide, "field 'divide'");
    target.divide = view;
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.publish_txt_content, "field 'publishTxtContent'");
    target.publishTxtContent = finder.castView(view, R.id.publish_txt_content, "field 'publishTxtContent'");
    view = finder.findRequiredView(source, R.id.lay_bady_circle, "field 'layBadyCircle'");
    target.layBadyCircle = finder.castView(view, R.id.lay_bady_circle, "field 'layBadyCircle'");
    view = finder.findRequiredView(source, R.id.everyday_meal_title_pic, "field 'everydayMealTitlePic'");
    target.everydayMealTitlePic = finder.castView(view, R.id.everyday_meal_title_pic, "field 'everydayMealTitlePic'");
    view = finder.findRequiredView(source, R.id.txt_everyday_meal_title, "field 'txtEverydayMealTitle'");
    target.txtEverydayMealTitle = finder.castView(view, R.id.txt_everyday_meal_title, "field 'txtEverydayMealTitle'");
    view = finder.findRequiredView(source, R.id.txt_everyday_meal_right_pic, "field 'txtEverydayMealRightPic'");
    target.txtEverydayMealRightPic = finder.castView(view, R.id.txt_everyday_meal_right_pic, "field 'txtEverydayMealRightPic'");
    view = finder.findRequiredView(source, R.id.txt_everyday_meal_content, "field 'txtEverydayMealContent'");
    target.txtEverydayMealContent = finder.castView(view, R.id.txt_everyday_meal_content, "field 'txtEverydayMealContent'");
    view = finder.findRequiredView(source, R.id.divide_everyday, "field 'divideEveryday'");
    target.divideEveryday = view;
    view = finder.findRequiredView(source, R.id.everyday_meal_title, "field 'everydayMealTitle'");
    target.everydayMealTitle = finder.castView(view, R.id.everyday_meal_title, "field 'everydayMealTitle'");
    view = finder.findRequiredView(source, R.id.everyday_meal_publish_txt_content, "field 'everydayMealPublishTxtContent'");
    target.everydayMealPublishTxtContent = finder.castView(view, R.id.everyday_meal_publish_txt_content, "field 'everydayMealPublishTxtContent'");
    view = finder.findRequiredView(source, R.id.everyday_meal_publish_pic_content, "field 'everydayMealPublishPicContent'");
    target.everydayMealPublishPicContent = finder.castView(view, R.id.everyday_meal_publish_pic_content, "field 'everydayMealPublishPicContent'");
    view = finder.findRequiredView(source, R.id.everyday_meal, "field 'everydayMeal'");
    target.everydayMeal = finder.castView(view, R.id.everyday_meal, "field 'everydayMeal'");
    view = finder.findRequiredView(source, R.id.love_my_garden_title_pic, "field 'loveMyGardenTitlePic'");
    target.loveMyGardenTitlePic = finder.castView(view, R.id.love_my_garden_title_pic, "field 'loveMyGardenTitlePic'");
    view = finder.findRequiredView(source, R.id.txt_love_my_garden_title, "field 'txtLoveMyGardenTitle'");
    target.txtLoveMyGardenTitle = finder.castView(view, R.id.txt_love_my_garden_title, "field 'txtLoveMyGardenTitle'");
    view = finder.findRequiredView(source, R.id.txt_love_my_garden_right_pic, "field 'txtLoveMyGardenRightPic'");
    target.txtLoveMyGardenRightPic = finder.castView(view, R.id.txt_love_my_garden_right_pic, "field 'txtLoveMyGardenRightPic'");
    view = finder.findRequiredView(source, R.id.txt_love_my_garden_content, "field 'txtLoveMyGardenContent'");
    target.txtLoveMyGardenContent = finder.castView(view, R.id.txt_love_my_garden_content, "field 'txtLoveMyGardenContent'");
    view = finder.findRequiredView(source, R.id.divide_love_my_garden, "field 'divideLoveMyGarden'");
    target.divideLoveMyGarden = view;
    view = finder.findRequiredView(source, R.id.love_my_garden_title, "field 'loveMyGardenTitle'");
    target.loveMyGardenTitle = finder.castView(view, R.id.love_my_garden_title, "field 'loveMyGardenTitle'");
    view = finder.findRequiredView(source, R.id.love_my_garden_publish_txt_content, "field 'loveMyGardenPublishTxtContent'");
    target.loveMyGardenPublishTxtContent = finder.castView(view, R.id.love_my_garden_publish_txt_content, "field 'loveMyGardenPublishTxtContent'");
    view = finder.findRequiredView(source, R.id.love_my_garden_publish_pic_content, "field 'loveMyGardenPublishPicContent'");
    target.loveMyGardenPublishPicContent = finder.castView(view, R.id.love_my_garden_publish_pic_content, "field 'loveMyGardenPublishPicContent'");
    view = finder.findRequiredView(source, R.id.love_my_garden, "field 'loveMyGarden'");
    target.loveMyGarden = finder.castView(view, R.id.love_my_garden, "field 'loveMyGarden'");
    // The last required view is the RecyclerView that GardenFragment later fills with a horizontal
    // picture list. If it is missing, every field above is already set when the exception is
    // thrown.
    view = finder.findRequiredView(source, R.id.tp, "field 'tp'");
    target.tp = finder.castView(view, R.id.tp, "field 'tp'");
  }

  /**
   * Releases the fragment's references to views from a destroyed layout so they can be collected.
   * After this call every bound field is null, and fragment code that touches them would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order bind assigns them, and each field bind sets has a
    // matching null assignment here. A field added to bind needs a line here too.
    target.notice = null;
    target.baby_video = null;
    target.class_homework = null;
    target.baby_sign = null;
    target.bady_circle_title_lay = null;
    target.everyday_meal_title_lay = null;
    target.love_my_garden_title_lay = null;
    target.mainMenuLay = null;
    target.txtBabyCircleTitle = null;
    target.txtBabyCircleRightPic = null;
    target.txtBabyCircleContent = null;
    target.badyCircleTitlePic = null;
    target.divide = null;
    target.teacherName = null;
    target.publishTxtContent = null;
    target.layBadyCircle = null;
    target.everydayMealTitlePic = null;
    target.txtEverydayMealTitle = null;
    target.txtEverydayMealRightPic = null;
    target.txtEverydayMealContent = null;
    target.divideEveryday = null;
    target.everydayMealTitle = null;
    target.everydayMealPublishTxtContent = null;
    target.everydayMealPublishPicContent = null;
    target.everydayMeal = null;
    target.loveMyGardenTitlePic = null;
    target.txtLoveMyGardenTitle = null;
    target.txtLoveMyGardenRightPic = null;
    target.txtLoveMyGardenContent = null;
    target.divideLoveMyGarden = null;
    target.loveMyGardenTitle = null;
    target.loveMyGardenPublishTxtContent = null;
    target.loveMyGardenPublishPicContent = null;
    target.loveMyGarden = null;
    target.tp = null;
  }
}
