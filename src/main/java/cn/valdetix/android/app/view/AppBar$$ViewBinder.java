/*
 * Fills AppBar's ten annotated child fields from an inflated layout and clears them again. bind
 * looks up each id in the source view, casts the view to the field's type and stores it straight
 * into the package-private field. unbind nulls the same fields so the bar stops holding those
 * views. AppBar reaches this class through ButterKnife.bind in initView, before its listener or
 * attribute code touches any field.
 */
package cn.valdetix.android.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class AppBar$$ViewBinder<T extends AppBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup in turn.
    View view;
    // findRequiredView throws when the id is missing from the source tree; the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.app_left_img, "field 'appLeftImg'");
    // castView casts to the declared field type, so a layout view of another class fails here
    // instead of at first use.
    target.appLeftImg = finder.castView(view, R.id.app_left_img, "field 'appLeftImg'");
    view = finder.findRequiredView(source, R.id.app_left_text, "field 'appLeftText'");
    target.appLeftText = finder.castView(view, R.id.app_left_text, "field 'appLeftText'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
    view = finder.findRequiredView(source, R.id.app_right_img, "field 'appRightImg'");
    target.appRightImg = finder.castView(view, R.id.app_right_img, "field 'appRightImg'");
    view = finder.findRequiredView(source, R.id.app_right_text, "field 'appRightText'");
    target.appRightText = finder.castView(view, R.id.app_right_text, "field 'appRightText'");
    // rl_bar is the container whose background setAppBarBgColor changes.
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rl_bar'");
    target.rl_bar = finder.castView(view, R.id.rl_bar, "field 'rl_bar'");
    view = finder.findRequiredView(source, R.id.app_right_img_two, "field 'app_right_img_two'");
    target.app_right_img_two = finder.castView(view, R.id.app_right_img_two, "field 'app_right_img_two'");
    view = finder.findRequiredView(source, R.id.title_group, "field 'title_group'");
    target.title_group = finder.castView(view, R.id.title_group, "field 'title_group'");
    view = finder.findRequiredView(source, R.id.radio_left, "field 'radio_left'");
    target.radio_left = finder.castView(view, R.id.radio_left, "field 'radio_left'");
    view = finder.findRequiredView(source, R.id.radio_right, "field 'radio_right'");
    target.radio_right = finder.castView(view, R.id.radio_right, "field 'radio_right'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind fills; a field added to bind needs a matching line here.
    target.appLeftImg = null;
    target.appLeftText = null;
    target.appTitle = null;
    target.appRightImg = null;
    target.appRightText = null;
    target.rl_bar = null;
    target.app_right_img_two = null;
    target.title_group = null;
    target.radio_left = null;
    target.radio_right = null;
  }
}
