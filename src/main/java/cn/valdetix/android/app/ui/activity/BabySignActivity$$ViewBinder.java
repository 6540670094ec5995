/*
 * Connects the eleven views that BabySignActivity declares to their layout ids, and releases them
 * again. bind looks up each id in the given source, casts the found view to the field's type and
 * stores it on the activity. unbind sets the same eleven fields back to null. bind can only
 * succeed after the layout is in place, since every lookup is required.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class BabySignActivity$$ViewBinder<T extends cn.valdetix.android.app.ui.activity.BabySignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so a
    // missing view stops binding instead of leaving a null field. The toolbar id goes into the
    // field appBar, which is why the quoted name differs from the id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.leave_apply, "field 'leave_apply'");
    target.leave_apply = finder.castView(view, R.id.leave_apply, "field 'leave_apply'");
    view = finder.findRequiredView(source, R.id.leave_wait, "field 'leave_wait'");
    target.leave_wait = finder.castView(view, R.id.leave_wait, "field 'leave_wait'");
    view = finder.findRequiredView(source, R.id.leave_record, "field 'leave_record'");
    target.leave_record = finder.castView(view, R.id.leave_record, "field 'leave_record'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.select_month, "field 'select_month'");
    target.select_month = finder.castView(view, R.id.select_month, "field 'select_month'");
    view = finder.findRequiredView(source, R.id.monthDateView, "field 'monthDateView'");
    target.monthDateView = finder.castView(view, R.id.monthDateView, "field 'monthDateView'");
    view = finder.findRequiredView(source, R.id.week_day_view, "field 'week_day_view'");
    target.week_day_view = finder.castView(view, R.id.week_day_view, "field 'week_day_view'");
    view = finder.findRequiredView(source, R.id.select_which_month, "field 'select_which_month'");
    target.select_which_month = finder.castView(view, R.id.select_which_month, "field 'select_which_month'");
    view = finder.findRequiredView(source, R.id.qiandao, "field 'qiandao'");
    target.qiandao = finder.castView(view, R.id.qiandao, "field 'qiandao'");
    view = finder.findRequiredView(source, R.id.today_sign_record_value, "field 'today_sign_record_value'");
    target.today_sign_record_value = finder.castView(view, R.id.today_sign_record_value, "field 'today_sign_record_value'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views go with the layout. After this, any use of these fields
    // on the activity sees null until bind runs again.
    target.appBar = null;
    target.leave_apply = null;
    target.leave_wait = null;
    target.leave_record = null;
    target.name = null;
    target.select_month = null;
    target.monthDateView = null;
    target.week_day_view = null;
    target.select_which_month = null;
    target.qiandao = null;
    target.today_sign_record_value = null;
  }
}
