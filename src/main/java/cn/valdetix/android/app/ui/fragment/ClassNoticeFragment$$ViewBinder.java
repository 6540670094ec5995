/*
 * Connects a ClassNoticeFragment to its layout. bind looks up the RecyclerView class_recycler by
 * id, fails when it is absent, and casts it into the target's field. unbind sets that field back
 * to null.
 */
package cn.valdetix.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class ClassNoticeFragment$$ViewBinder<T extends ClassNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_recycler, "field 'class_recycler'");
    target.class_recycler = finder.castView(view, R.id.class_recycler, "field 'class_recycler'");
  }

  @Override public void unbind(T target) {
    target.class_recycler = null;
  }
}
