/*
 * Binds MrspActivity's toolbar and wawy fields to their views in bind and nulls both in unbind.
 * Both lookups are required, so a layout missing either id makes bind fail.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class MrspActivity$$ViewBinder<T extends MrspActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wawy, "field 'wawy'");
    target.wawy = finder.castView(view, R.id.wawy, "field 'wawy'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.wawy = null;
  }
}
