/*
 * Finds the toolbar and wawy views by id, casts them to the target's field types and stores them;
 * unbind sets both fields back to null. A missing id makes findRequiredView fail with the quoted
 * field description.
 */
package cn.valdetix.android.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class WawyActivity$$ViewBinder<T extends WawyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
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
