/*
 * Binds the app bar and the record list of a TeacherApprovalListActivity to their fields. Each
 * view is required, so a layout missing either id fails the bind, and unbind clears both fields.
 */
package cn.valdetix.android.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class TeacherApprovalListActivity$$ViewBinder<T extends TeacherApprovalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.record_recycler, "field 'record_recycler'");
    target.record_recycler = finder.castView(view, R.id.record_recycler, "field 'record_recycler'");
  }

  @Override public void unbind(T target) {
    target.appBar = null;
    target.record_recycler = null;
  }
}
