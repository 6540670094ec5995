package cn.valdetix.android.app.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

/**
 * Binds bjq and swipeLayout by id. findRequiredView throws if either view is missing from the
 * layout.
 */
public class BjqFragment$$ViewBinder<T extends BjqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bjq, "field 'bjq'");
    target.bjq = (RecyclerView) finder.castView(view, R.id.bjq, "field 'bjq'");
    view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  /**
   * Clears both view references so the fragment no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.bjq = null;
    target.swipeLayout = null;
  }
}
