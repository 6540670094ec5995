/*
 * Wires the views of a WzDetailActivity layout into its fields and clears them again. bind looks
 * up each id under source through the finder, which fails with the quoted field description if a
 * view is absent, and then casts the view to the field's type. unbind nulls the same six fields so
 * the activity stops holding the views.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class WzDetailActivity$$ViewBinder<T extends WzDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wzTitle, "field 'wzTitle'");
    target.wzTitle = finder.castView(view, R.id.wzTitle, "field 'wzTitle'");
    view = finder.findRequiredView(source, R.id.fromPerson, "field 'fromPerson'");
    target.fromPerson = finder.castView(view, R.id.fromPerson, "field 'fromPerson'");
    view = finder.findRequiredView(source, R.id.fromT, "field 'fromT'");
    target.fromT = finder.castView(view, R.id.fromT, "field 'fromT'");
    view = finder.findRequiredView(source, R.id.wzContent, "field 'wzContent'");
    target.wzContent = finder.castView(view, R.id.wzContent, "field 'wzContent'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
  }

  /**
   * Nulls exactly the fields that bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.wzTitle = null;
    target.fromPerson = null;
    target.fromT = null;
    target.wzContent = null;
    target.pic = null;
  }
}
