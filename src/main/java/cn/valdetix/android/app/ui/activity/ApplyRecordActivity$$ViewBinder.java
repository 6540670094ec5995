/*
 * Connects the two view fields of the leave-record screen, its app bar and its RecyclerView, to
 * their widgets by resource id, failing with the field name if either is missing. unbind nulls
 * both fields again.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

public class ApplyRecordActivity$$ViewBinder<T extends cn.valdetix.android.app.ui.activity.ApplyRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The toolbar id feeds the appBar field, as on the leave-application screen.
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.toolbar, "field 'appBar'");
		target.appBar = finder.castView(view, cn.valdetix.android.app.R.id.toolbar, "field 'appBar'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.record_recycler, "field 'record_recycler'");
		target.record_recycler = finder.castView(view, cn.valdetix.android.app.R.id.record_recycler, "field 'record_recycler'");
	}

	@Override 
	public void unbind(T target) {
		target.appBar = null;
		target.record_recycler = null;
	}
}
