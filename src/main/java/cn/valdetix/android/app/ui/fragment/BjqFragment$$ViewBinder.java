/*
 * Connects a BjqFragment to its layout. bind looks up the RecyclerView bjq and the
 * SwipeRefreshLayout swipeLayout by id through the ButterKnife finder, fails when an id is absent,
 * and casts each view into the target's field. unbind sets both fields back to null.
 */
package cn.valdetix.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class BjqFragment$$ViewBinder<T extends BjqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bjq, "field 'bjq'");
    target.bjq = finder.castView(view, R.id.bjq, "field 'bjq'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.bjq = null;
    target.swipeLayout = null;
  }
}
