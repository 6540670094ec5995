/*
 * Connects nine views of a TeacherBabySignActivity to its fields: the app bar, three
 * approval-status labels, the month label and icon, the month and week date views, and the student
 * spinner. bind looks each view up by id as required, so a layout lacking any of these ids fails
 * at bind time, and casts it to the field's type. unbind sets every one of the nine fields back to
 * null.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.SelectMonthDateView;
import cn.valdetix.android.app.view.SelectWeekDayView;

public class TeacherBabySignActivity$$ViewBinder<T extends TeacherBabySignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
    // Lookups run in this order and the first missing required id stops the bind, so a layout
    // without several ids reports the earliest one here.
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.refuse, "field 'refuse'");
    target.refuse = finder.castView(view, R.id.refuse, "field 'refuse'");
    view = finder.findRequiredView(source, R.id.been_apply, "field 'been_apply'");
    target.been_apply = finder.castView(view, R.id.been_apply, "field 'been_apply'");
    view = finder.findRequiredView(source, R.id.select_month, "field 'select_month'");
    target.select_month = finder.castView(view, R.id.select_month, "field 'select_month'");
    view = finder.findRequiredView(source, R.id.monthDateView, "field 'monthDateView'");
    target.monthDateView = finder.castView(view, R.id.monthDateView, "field 'monthDateView'");
    view = finder.findRequiredView(source, R.id.week_day_view, "field 'week_day_view'");
    target.week_day_view = finder.castView(view, R.id.week_day_view, "field 'week_day_view'");
    view = finder.findRequiredView(source, R.id.select_which_month, "field 'select_which_month'");
    target.select_which_month = finder.castView(view, R.id.select_which_month, "field 'select_which_month'");
    view = finder.findRequiredView(source, R.id.student_spinner, "field 'student_spinner'");
    target.student_spinner = finder.castView(view, R.id.student_spinner, "field 'student_spinner'");
  }

  /**
   * Nulls each bound field, so after unbind the activity no longer references its views and
   * touching them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.appBar = null;
    target.wait = null;
    target.refuse = null;
    target.been_apply = null;
    target.select_month = null;
    target.monthDateView = null;
    target.week_day_view = null;
    target.select_which_month = null;
    target.student_spinner = null;
  }
}
