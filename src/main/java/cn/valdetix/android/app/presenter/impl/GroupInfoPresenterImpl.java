/*
 * Passes GroupInfoPostBean requests to its own HttpModelImpl and returns results to GroupInfoView,
 * with this object as the callback.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.GroupInfoPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.GroupInfoPresenter;
import cn.valdetix.android.app.view.ui.GroupInfoView;

public class GroupInfoPresenterImpl implements GroupInfoPresenter<GroupInfoPostBean>, HttpResultCallBack<BaseBean> {
    Activity activity;
    HttpModel httpModel;
    GroupInfoView mGroupInfoView;


    public GroupInfoPresenterImpl(Activity activity, GroupInfoView groupInfoView) {

        this.activity = activity;
        this.httpModel=new HttpModelImpl(activity);
        this.mGroupInfoView=groupInfoView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
                // All successes go to queryGroupInfo regardless of method name.
                mGroupInfoView.queryGroupInfo(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
        // Error codes are passed on without the method name.
        mGroupInfoView.onErrorResult(errorCode);
    }

    @Override
    public void getGroupInfo(GroupInfoPostBean groupInfoPostBean, String method) {
        // The view hears back only through onSuccess or onError above; a response with isSuccess
        // false reaches neither.
        httpModel.getHttpData(groupInfoPostBean,this,method);
    }
}
