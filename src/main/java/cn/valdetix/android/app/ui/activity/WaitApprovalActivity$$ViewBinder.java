/*
 * Looks up the toolbar and record_recycler views by id in the given source, casts them and stores
 * them in the target's appBar and record_recycler fields; unbind sets both back to null.
 */
package cn.valdetix.android.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class WaitApprovalActivity$$ViewBinder<T extends WaitApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so the layout
    // must contain both views.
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
