/*
 * Finds the required bjq and swipeLayout views in the source, casts them and assigns them to the
 * YnqFragment target's fields, failing with the named field if either is absent. unbind sets both
 * fields back to null.
 */
package cn.valdetix.android.app.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class YnqFragment$$ViewBinder<T extends YnqFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
