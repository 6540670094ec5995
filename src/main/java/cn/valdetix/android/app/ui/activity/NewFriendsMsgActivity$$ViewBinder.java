/*
 * Binds NewFriendsMsgActivity's appBar field to the view with id toolbar in bind, failing if that
 * view is missing, and nulls it in unbind.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class NewFriendsMsgActivity$$ViewBinder<T extends NewFriendsMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
  }

  @Override public void unbind(T target) {
    target.appBar = null;
  }
}
