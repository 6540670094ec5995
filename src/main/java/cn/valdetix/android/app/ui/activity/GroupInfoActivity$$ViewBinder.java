/*
 * Connects the ten view fields of a GroupInfoActivity to the views with the matching layout ids,
 * and disconnects them again. bind looks up each id in source through the ButterKnife finder and
 * casts the view to the field's type. Every lookup is a required one, so the layout must already
 * be in place when bind runs. unbind sets the same ten fields back to null.
 */
package cn.valdetix.android.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step finds the view by id, then casts it to the field's declared type. The quoted field
     * name is only the label used if a lookup or cast fails.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switch_view, "field 'switch_view'");
        target.switch_view = finder.castView(view, R.id.switch_view, "field 'switch_view'");
        // The toolbar id fills the appBar field, and the group_id id below fills groupName. So a
        // field name and its id need not match.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.toolbar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.group_id, "field 'groupName'");
        target.groupName = finder.castView(view, R.id.group_id, "field 'groupName'");
        view = finder.findRequiredView(source, R.id.one_pic, "field 'one_pic'");
        target.one_pic = finder.castView(view, R.id.one_pic, "field 'one_pic'");
        view = finder.findRequiredView(source, R.id.two_pic, "field 'two_pic'");
        target.two_pic = finder.castView(view, R.id.two_pic, "field 'two_pic'");
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = finder.castView(view, R.id.empty, "field 'empty'");
        view = finder.findRequiredView(source, R.id.everyday_layout, "field 'everyday_layout'");
        target.everyday_layout = finder.castView(view, R.id.everyday_layout, "field 'everyday_layout'");
        view = finder.findRequiredView(source, R.id.group_content, "field 'group_content'");
        target.group_content = finder.castView(view, R.id.group_content, "field 'group_content'");
        view = finder.findRequiredView(source, R.id.query_all_members, "field 'query_all_members'");
        target.query_all_members = finder.castView(view, R.id.query_all_members, "field 'query_all_members'");
    }

    /**
     * Nulls the same fields bind set, so the target keeps no view references once it is unbound.
     */
    @Override public void unbind(T target) {
        target.switch_view = null;
        target.appBar = null;
        target.head = null;
        target.groupName = null;
        target.one_pic = null;
        target.two_pic = null;
        target.empty = null;
        target.everyday_layout = null;
        target.group_content = null;
        target.query_all_members = null;
    }
}
