/*
 * Connects DtFbActivity's four view fields to views looked up by id. bind finds each required view
 * in the source, casts it and stores it in the target field, so it has to run before the activity
 * touches those fields. unbind nulls the same four fields.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class DtFbActivity$$ViewBinder<T extends DtFbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the quoted field text names the field in its
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.iamge, "field 'iamge'");
    target.iamge = finder.castView(view, R.id.iamge, "field 'iamge'");
  }

  /**
   * Drops the view references so the views are not held after the screen is gone.
   */
  @Override public void unbind(T target) {
    target.appBar = null;
    target.title = null;
    target.content = null;
    target.iamge = null;
  }
}
