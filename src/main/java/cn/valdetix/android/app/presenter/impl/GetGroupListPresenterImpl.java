/*
 * Issues GroupListPostBean requests through its own HttpModelImpl and routes successes by the
 * echoed method name: "Group.groupList" reaches queryGroupList and "User.getUserAvatar" reaches
 * queryContacts.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.GroupListPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.GetGroupListPresenter;
import cn.valdetix.android.app.view.ui.GroupListView;

public class GetGroupListPresenterImpl implements GetGroupListPresenter<GroupListPostBean>, HttpResultCallBack<BaseBean> {
    Activity activity;
    HttpModel httpModel;
    GroupListView mGroupListView;

    public GetGroupListPresenterImpl(Activity activity, GroupListView mGroupListView) {

        this.activity = activity;
        this.httpModel=new HttpModelImpl(activity);
        this.mGroupListView=mGroupListView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
            // The literal is the receiver of equals, so a null method matches nothing instead of
            // throwing; unmatched names produce no view call.
            if("Group.groupList".equals(method))
                   mGroupListView.queryGroupList(Bean);
            else if("User.getUserAvatar".equals(method))
                   mGroupListView.queryContacts(Bean);

    }

    @Override
    public void onError(int errorCode, String method) {
        // Failures from both requests end here, with no method name passed to the view.
        mGroupListView.onErrorResult(errorCode);
    }

    @Override
    public void getGroupList(GroupListPostBean groupListPostBean, String method) {
        // The caller picks the request by the method argument, e.g. "User.getUserAvatar" to get
        // the queryContacts result.
        httpModel.getHttpData(groupListPostBean,this,method);
    }
}
