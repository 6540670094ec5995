/*
 * Connects the XgmmActivity layout to its fields and routes taps on tjBtn to the activity's
 * onClick. Each view is looked up under source and cast to its field's type, failing with the
 * quoted description if it is missing. unbind nulls all seven fields.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class XgmmActivity$$ViewBinder<T extends XgmmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.yzmBtn, "field 'yzmBtn'");
    target.yzmBtn = finder.castView(view, R.id.yzmBtn, "field 'yzmBtn'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.oldmm, "field 'oldmm'");
    target.oldmm = finder.castView(view, R.id.oldmm, "field 'oldmm'");
    view = finder.findRequiredView(source, R.id.mm, "field 'mm'");
    target.mm = finder.castView(view, R.id.mm, "field 'mm'");
    view = finder.findRequiredView(source, R.id.qrmm, "field 'qrmm'");
    target.qrmm = finder.castView(view, R.id.qrmm, "field 'qrmm'");
    // tjBtn is fetched once and used both for the field and for the listener, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.tjBtn, "field 'tjBtn' and method 'onClick'");
    target.tjBtn = finder.castView(view, R.id.tjBtn, "field 'tjBtn'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.yzmBtn = null;
    target.phone = null;
    target.oldmm = null;
    target.mm = null;
    target.qrmm = null;
    target.tjBtn = null;
  }
}
