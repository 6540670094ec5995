/*
 * Passes GroupMemberPostBean requests to its own HttpModelImpl, with itself registered as
 * callback, and gives results to GroupMemberView.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.GroupMemberPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.GroupMemberPresenter;
import cn.valdetix.android.app.view.ui.GroupMemberView;

public class GroupMemberPresenterImpl implements GroupMemberPresenter<GroupMemberPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    HttpModel httpModel;
    GroupMemberView mGroupMemberView;


    public GroupMemberPresenterImpl(Activity activity, GroupMemberView groupMemberView) {

        this.activity = activity;
        // Each presenter creates its own HttpModelImpl bound to the same activity it was given.
        this.httpModel=new HttpModelImpl(activity);
        this.mGroupMemberView=groupMemberView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
         // Every success reaches queryGroupMembers, whatever method name was sent.
         mGroupMemberView.queryGroupMembers(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
        // The view receives only the error code, not which method failed.
        mGroupMemberView.onErrorResult(errorCode);
    }

    @Override
    public void getGroupMembers(GroupMemberPostBean groupMemberPostBean, String method) {
        // this is both presenter and HttpResultCallBack, so the result returns to onSuccess or
        // onError in this class.
        httpModel.getHttpData(groupMemberPostBean,this,method);
    }
}
