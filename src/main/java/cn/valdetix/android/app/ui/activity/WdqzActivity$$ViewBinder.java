/*
 * Binds four views of WdqzActivity by id and routes clicks on two of them to the target's onClick.
 * finish and photo each get a DebouncingOnClickListener that forwards the clicked view, so onClick
 * can tell them apart by id; tabFindFragmentTitle and pager are only assigned. unbind nulls all
 * four fields but leaves the click listeners on the views.
 */
package cn.valdetix.android.app.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.valdetix.android.app.R;

public class WdqzActivity$$ViewBinder<T extends WdqzActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target and finder are final because the anonymous listeners capture target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // The debouncing wrapper ignores a click that arrives right after another, so a double tap
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
    target.tabFindFragmentTitle = finder.castView(view, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.finish = null;
    target.tabFindFragmentTitle = null;
    target.photo = null;
    target.pager = null;
  }
}
