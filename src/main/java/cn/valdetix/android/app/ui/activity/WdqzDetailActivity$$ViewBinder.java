/*
 * Looks up nine views of WdqzDetailActivity by id, casts each to its field type and stores it on
 * the target; unbind sets every one back to null. All ids must be present in the layout the
 * activity inflates, activity_bjq_detail, since findRequiredView fails with the quoted field
 * description for any that is missing.
 */
package cn.valdetix.android.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class WdqzDetailActivity$$ViewBinder<T extends WdqzDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent and reuses the local view variable, so the order of the pairs does
   * not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pl, "field 'pl'");
    target.pl = finder.castView(view, R.id.pl, "field 'pl'");
    view = finder.findRequiredView(source, R.id.userImg, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.userImg, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.lxTxt, "field 'lxTxt'");
    target.lxTxt = finder.castView(view, R.id.lxTxt, "field 'lxTxt'");
    view = finder.findRequiredView(source, R.id.sjTxt, "field 'sjTxt'");
    target.sjTxt = finder.castView(view, R.id.sjTxt, "field 'sjTxt'");
    view = finder.findRequiredView(source, R.id.nrTxt, "field 'nrTxt'");
    target.nrTxt = finder.castView(view, R.id.nrTxt, "field 'nrTxt'");
    view = finder.findRequiredView(source, R.id.tpRecycler, "field 'tpRecycler'");
    target.tpRecycler = finder.castView(view, R.id.tpRecycler, "field 'tpRecycler'");
    view = finder.findRequiredView(source, R.id.dzTxt, "field 'dzTxt'");
    target.dzTxt = finder.castView(view, R.id.dzTxt, "field 'dzTxt'");
    // plView is the LinearLayout the activity hides when the post's praise count is 0.
    view = finder.findRequiredView(source, R.id.plView, "field 'plView'");
    target.plView = finder.castView(view, R.id.plView, "field 'plView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.pl = null;
    target.userImg = null;
    target.lxTxt = null;
    target.sjTxt = null;
    target.nrTxt = null;
    target.tpRecycler = null;
    target.dzTxt = null;
    target.plView = null;
  }
}
