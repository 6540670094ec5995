/*
 * Binds the two views of BbspActivity, the recycler and the toolbar, by id, and sets them back to
 * null on unbind.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class BbspActivity$$ViewBinder<T extends cn.valdetix.android.app.ui.activity.BbspActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.spRecycler, "field 'spRecycler'");
    target.spRecycler = finder.castView(view, R.id.spRecycler, "field 'spRecycler'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.spRecycler = null;
    target.toolbar = null;
  }
}
