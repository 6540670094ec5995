/*
 * Connects GroupMembersActivity's recycler_list and appBar fields to their layout views through
 * required, cast lookups. unbind nulls both fields again.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class GroupMembersActivity$$ViewBinder<T extends GroupMembersActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
        target.recycler_list = finder.castView(view, R.id.recycler_list, "field 'recycler_list'");
        // The toolbar id fills the appBar field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
    }

    @Override public void unbind(T target) {
        target.recycler_list = null;
        target.appBar = null;
    }
}
