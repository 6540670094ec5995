/*
 * Connects ApplyLeaveView to HttpModel: commitLeave sends the bean through this presenter's own
 * HttpModelImpl with this object as the callback, and the reply comes back through onSuccess or
 * onError to the view.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.ApplyLeavePostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.ApplyLeavePresenter;
import cn.valdetix.android.app.view.ui.ApplyLeaveView;

/**
 * 提交请假申请
 */

public class ApplyLeavePresenterImpl implements ApplyLeavePresenter<ApplyLeavePostBean>, HttpResultCallBack<BaseBean>{

    Activity activity;
    HttpModel httpModel;
    ApplyLeaveView mApplyLeaveView;

    public ApplyLeavePresenterImpl(Activity activity, ApplyLeaveView mApplyLeaveView) {
        this.activity=activity;
        httpModel=new HttpModelImpl(activity);
        this.mApplyLeaveView=mApplyLeaveView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
        // Every successful result goes to commitLeave on the view, whatever the method name was.
        mApplyLeaveView.commitLeave(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
        // Error codes reach the view without the method name.
        mApplyLeaveView.onErrorResult(errorCode);
    }

    @Override
    public void commitLeave(ApplyLeavePostBean applyLeavePostBean, String method) {
           httpModel.getHttpData(applyLeavePostBean,this,method);
    }


}
