/*
 * Wires GrxxActivity's views into its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. The ncTxt view also gets a
 * click listener that forwards to target.onClick. unbind sets the same nine fields back to null,
 * so bind must run before the activity uses them and they are null again after unbind.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valdetix.android.app.R;

public class GrxxActivity$$ViewBinder<T extends cn.valdetix.android.app.ui.activity.GrxxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.userImg, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.userImg, "field 'userImg'");
    // The description names both the field and the click method, so a missing ncTxt view is
    // reported against both uses.
    view = finder.findRequiredView(source, R.id.ncTxt, "field 'ncTxt' and method 'onClick'");
    target.ncTxt = finder.castView(view, R.id.ncTxt, "field 'ncTxt'");
    // The debouncing listener drops a second click that arrives while a previous click on a bound
    // view is still being handled, so a double tap opens the nickname dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.sfTxt, "field 'sfTxt'");
    target.sfTxt = finder.castView(view, R.id.sfTxt, "field 'sfTxt'");
    view = finder.findRequiredView(source, R.id.bjTxt, "field 'bjTxt'");
    target.bjTxt = finder.castView(view, R.id.bjTxt, "field 'bjTxt'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.bjView, "field 'bjView'");
    target.bjView = finder.castView(view, R.id.bjView, "field 'bjView'");
    view = finder.findRequiredView(source, R.id.txView, "field 'txView'");
    target.txView = finder.castView(view, R.id.txView, "field 'txView'");
  }

  /**
   * Clears every field that bind assigned, so the target keeps no reference to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.userImg = null;
    target.ncTxt = null;
    target.textView2 = null;
    target.sfTxt = null;
    target.bjTxt = null;
    target.editText = null;
    target.bjView = null;
    target.txView = null;
  }
}
