/*
 * Binds QzhtActivity's toolbar field to the required view with id toolbar and clears it on unbind;
 * binding fails if the layout lacks that id.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class QzhtActivity$$ViewBinder<T extends QzhtActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
