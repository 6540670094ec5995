/*
 * Connects each view field of the leave-application screen to its widget in the inflated layout,
 * and clears those fields again. bind handles one field per pair of calls. findRequiredView looks
 * up the widget by resource id, and castView converts it to the field's declared type before it is
 * stored on the target. The text such as "field 'appBar'" names the field in ButterKnife's error
 * when a required view is missing. unbind sets the same eleven fields back to null, so the
 * activity no longer holds its widgets after it is unbound.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

public class ApplyLeaveActivity$$ViewBinder<T extends cn.valdetix.android.app.ui.activity.ApplyLeaveActivity> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for every lookup, since each found view is stored on the target
		// at once.
		View view;
		// The layout id is toolbar but the field is appBar, so the message names the field rather
		// than the id.
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.toolbar, "field 'appBar'");
		target.appBar = finder.castView(view, cn.valdetix.android.app.R.id.toolbar, "field 'appBar'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.thing_btn, "field 'thing_btn'");
		target.thing_btn = finder.castView(view, cn.valdetix.android.app.R.id.thing_btn, "field 'thing_btn'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.ill_btn, "field 'ill_btn'");
		target.ill_btn = finder.castView(view, cn.valdetix.android.app.R.id.ill_btn, "field 'ill_btn'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.group_radio, "field 'group_radio'");
		target.group_radio = finder.castView(view, cn.valdetix.android.app.R.id.group_radio, "field 'group_radio'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.begin_time, "field 'begin_time'");
		target.begin_time = finder.castView(view, cn.valdetix.android.app.R.id.begin_time, "field 'begin_time'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.end_time, "field 'end_time'");
		target.end_time = finder.castView(view, cn.valdetix.android.app.R.id.end_time, "field 'end_time'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.end_right_arrow, "field 'end_right_arrow'");
		target.end_right_arrow = finder.castView(view, cn.valdetix.android.app.R.id.end_right_arrow, "field 'end_right_arrow'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.begin_right_arrow, "field 'begin_right_arrow'");
		target.begin_right_arrow = finder.castView(view, cn.valdetix.android.app.R.id.begin_right_arrow, "field 'begin_right_arrow'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.content, "field 'content'");
		target.content = finder.castView(view, cn.valdetix.android.app.R.id.content, "field 'content'");
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.commit_btn, "field 'commit_btn'");
		target.commit_btn = finder.castView(view, cn.valdetix.android.app.R.id.commit_btn, "field 'commit_btn'");
		// The name field is bound last. A missing name view still fails the whole bind, because
		// every lookup here is required.
		view = finder.findRequiredView(source, cn.valdetix.android.app.R.id.name, "field 'name'");
		target.name = finder.castView(view, cn.valdetix.android.app.R.id.name, "field 'name'");
	}

	@Override 
	public void unbind(T target) {
		target.appBar = null;
		target.thing_btn = null;
		target.ill_btn = null;
		target.group_radio = null;
		target.begin_time = null;
		target.end_time = null;
		target.end_right_arrow = null;
		target.begin_right_arrow = null;
		target.content = null;
		target.commit_btn = null;
		target.name = null;
	}
}
