/*
 * Binds the toolbar view of BbspDetailActivity's layout into the target's toolbar field when bind
 * runs, failing with the quoted field name if the id is absent, and clears that field again on
 * unbind.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class BbspDetailActivity$$ViewBinder<T extends BbspDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
