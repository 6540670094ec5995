/*
 * Serves two requests for LeaveDetailView through one HttpModelImpl, told apart by the echoed
 * method name: "Attend.leaveDetail" reaches queryApplyDetail and "Attend.leaveReview" reaches
 * agreeOrRefuse.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.ParentApplyDetailPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.LeaveDetailPresenter;
import cn.valdetix.android.app.view.ui.LeaveDetailView;

public class LeaveDetailPresenterImpl implements LeaveDetailPresenter<ParentApplyDetailPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    HttpModel httpModel;
    LeaveDetailView mLeaveDetailView;

    public LeaveDetailPresenterImpl(Activity activity, LeaveDetailView mLeaveDetailView) {
        this.activity=activity;
        this.httpModel=new HttpModelImpl(activity);
        this.mLeaveDetailView=mLeaveDetailView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
        // The literal is the equals receiver, so a null method matches nothing rather than
        // throwing; any other name yields no view call.
        if("Attend.leaveDetail".equals(method))
              mLeaveDetailView.queryApplyDetail(Bean);
        else if("Attend.leaveReview".equals(method))
              mLeaveDetailView.agreeOrRefuse(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
        // Both requests share this handler, and the view is not told which one failed.
        mLeaveDetailView.onErrorResult(errorCode);
    }

    @Override
    public void queryLeaveDetail(ParentApplyDetailPostBean parentApplyDetailPostBean, String method) {
        // The same call also sends the review request when method is "Attend.leaveReview".
        httpModel.getHttpData(parentApplyDetailPostBean,this,method);
    }
}
