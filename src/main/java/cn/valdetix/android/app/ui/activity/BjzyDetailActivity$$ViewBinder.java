/*
 * Generated binder that links seven views of the BjzyDetailActivity layout to its fields: userImg,
 * userName, sjTxt, nrTxt, pic, title_text and toolbar. bind looks up each id with
 * findRequiredView, which fails with the quoted field name if the id is absent, then casts the
 * view to the field's declared type. unbind sets the same seven fields back to null, so the
 * activity stops holding the views.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;

public class BjzyDetailActivity$$ViewBinder<T extends BjzyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair finds the view, then casts it; castView takes its target type from the field it is
    // assigned to.
    view = finder.findRequiredView(source, R.id.userImg, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.userImg, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.sjTxt, "field 'sjTxt'");
    target.sjTxt = finder.castView(view, R.id.sjTxt, "field 'sjTxt'");
    view = finder.findRequiredView(source, R.id.nrTxt, "field 'nrTxt'");
    target.nrTxt = finder.castView(view, R.id.nrTxt, "field 'nrTxt'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.userImg = null;
    target.userName = null;
    target.sjTxt = null;
    target.nrTxt = null;
    target.pic = null;
    target.title_text = null;
    target.toolbar = null;
  }
}
