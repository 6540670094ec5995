/*
 * Connects a GardenNoticeFragment to its layout. bind looks up the RecyclerView garden_recycler by
 * id, fails when it is absent, and casts it into the target's field. unbind sets that field back
 * to null.
 */
package cn.valdetix.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class GardenNoticeFragment$$ViewBinder<T extends GardenNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.garden_recycler, "field 'garden_recycler'");
    target.garden_recycler = finder.castView(view, R.id.garden_recycler, "field 'garden_recycler'");
  }

  @Override public void unbind(T target) {
    target.garden_recycler = null;
  }
}
