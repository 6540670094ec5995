/*
 * Binds the single toolbar view of XqqzActivity's layout to its field, failing if R.id.toolbar is
 * missing, and nulls the field again on unbind.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class XqqzActivity$$ViewBinder<T extends XqqzActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
