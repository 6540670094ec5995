/*
 * Wires NoticeRadioActivity's close button, tab strip and pager to views found by id in the given
 * source, and clears those fields again on unbind. Each lookup is required, so a layout missing
 * any of the three ids fails in bind. Clicks on the close button go through a debouncing listener
 * to target.onClick, so a burst of rapid taps counts as one.
 */
package cn.valdetix.android.app.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valdetix.android.app.R;

public class NoticeRadioActivity$$ViewBinder<T extends NoticeRadioActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // One id serves both the field and the click handler, so the listener goes on the same view
    // that was just cast into target.finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
    target.tabFindFragmentTitle = finder.castView(view, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  /**
   * Nulls each bound field so the activity drops its view references; the listener set in bind
   * stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.finish = null;
    target.tabFindFragmentTitle = null;
    target.pager = null;
  }
}
