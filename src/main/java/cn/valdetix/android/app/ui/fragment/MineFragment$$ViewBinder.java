/*
 * Looks up the required itemRecycler view in the given source, casts it and assigns it to the
 * MineFragment target's field, failing with the field name in the message if it is absent; unbind
 * sets that field back to null.
 */
package cn.valdetix.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class MineFragment$$ViewBinder<T extends MineFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemRecycler, "field 'itemRecycler'");
    target.itemRecycler = finder.castView(view, R.id.itemRecycler, "field 'itemRecycler'");
  }

  @Override public void unbind(T target) {
    target.itemRecycler = null;
  }
}
