/*
 * Binds JtzyActivity's zyRecycler and toolbar fields to their views by id when bind runs. unbind
 * sets both fields back to null.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class JtzyActivity$$ViewBinder<T extends cn.valdetix.android.app.ui.activity.JtzyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zyRecycler, "field 'zyRecycler'");
    target.zyRecycler = finder.castView(view, R.id.zyRecycler, "field 'zyRecycler'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.zyRecycler = null;
    target.toolbar = null;
  }
}
