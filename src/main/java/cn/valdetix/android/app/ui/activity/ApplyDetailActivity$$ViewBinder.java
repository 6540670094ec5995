/*
 * Binds the nine view fields of an ApplyDetailActivity to views in its layout: the toolbar, the
 * status, name, type, start, end and content texts, and the refuse and agree texts. unbind sets
 * all of them back to null.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class ApplyDetailActivity$$ViewBinder<T extends ApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The appBar field is bound to the view with id toolbar, so field name and id differ here. The
    // description string names the field in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
    target.appBar = finder.<AppBar>castView(view, R.id.toolbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.apply_status, "field 'apply_status'");
    target.apply_status = finder.<TextView>castView(view, R.id.apply_status, "field 'apply_status'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.apply_stype, "field 'apply_stype'");
    target.apply_stype = finder.<TextView>castView(view, R.id.apply_stype, "field 'apply_stype'");
    view = finder.findRequiredView(source, R.id.begin_time, "field 'begin_time'");
    target.begin_time = finder.<TextView>castView(view, R.id.begin_time, "field 'begin_time'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'end_time'");
    target.end_time = finder.<TextView>castView(view, R.id.end_time, "field 'end_time'");
    view = finder.findRequiredView(source, R.id.content_detail, "field 'content_detail'");
    target.content_detail = finder.<TextView>castView(view, R.id.content_detail, "field 'content_detail'");
    // refuse and agree are bound as plain TextViews; the activity registers click listeners on
    // them after binding.
    view = finder.findRequiredView(source, R.id.refuse, "field 'refuse'");
    target.refuse = finder.<TextView>castView(view, R.id.refuse, "field 'refuse'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.<TextView>castView(view, R.id.agree, "field 'agree'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the activity must not touch these views after
    // unbind.
    target.appBar = null;
    target.apply_status = null;
    target.name = null;
    target.apply_stype = null;
    target.begin_time = null;
    target.end_time = null;
    target.content_detail = null;
    target.refuse = null;
    target.agree = null;
  }
}
