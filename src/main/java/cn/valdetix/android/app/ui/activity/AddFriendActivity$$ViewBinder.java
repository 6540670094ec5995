/*
 * Binds the three view fields of an AddFriendActivity to views looked up in its layout, and sets
 * them back to null on unbind.
 */
package cn.valdetix.android.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.valdetix.android.app.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView looks the view up by id, and the quoted field
    // description is used in the error raised if the view is absent; castView then casts it to the
    // field's type.
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
    target.recycler_list = finder.<RecyclerView>castView(view, R.id.recycler_list, "field 'recycler_list'");
    view = finder.findRequiredView(source, R.id.searche_text, "field 'searche_text'");
    target.searche_text = finder.<TextView>castView(view, R.id.searche_text, "field 'searche_text'");
    view = finder.findRequiredView(source, R.id.edit_note, "field 'edit_note'");
    target.edit_note = finder.<EditText>castView(view, R.id.edit_note, "field 'edit_note'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the activity can no longer reach the views through these fields.
    target.recycler_list = null;
    target.searche_text = null;
    target.edit_note = null;
  }
}
