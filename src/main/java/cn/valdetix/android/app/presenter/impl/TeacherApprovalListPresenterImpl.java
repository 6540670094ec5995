/*
 * Fetches the teacher approval list over HTTP for a TeacherApprovalListView.
 * getTeacherApprovalList passes the post bean and tag to the HttpModelImpl made in the
 * constructor, with this presenter as the callback. onSuccess forwards the BaseBean to
 * getApprovalList and onError forwards the code to onErrorResult.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.TeacherApprovalListPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.TeacherApprovalListPresenter;
import cn.valdetix.android.app.view.ui.TeacherApprovalListView;

public class TeacherApprovalListPresenterImpl implements TeacherApprovalListPresenter<TeacherApprovalListPostBean>, HttpResultCallBack<BaseBean> {

    TeacherApprovalListView mTeacherApprovalListView;
    Activity activity;
    HttpModel httpModel;
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        mTeacherApprovalListView.getApprovalList(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        mTeacherApprovalListView.onErrorResult(code);
    }
    public TeacherApprovalListPresenterImpl(Activity activity, TeacherApprovalListView teacherApprovalListView){
        this.activity = activity;
        // The model is created before the view is stored. No request can start until the
        // constructor returns, so callbacks always find the view set.
        httpModel = new HttpModelImpl(activity);
        mTeacherApprovalListView = teacherApprovalListView;
    }
    @Override
    public void getTeacherApprovalList(TeacherApprovalListPostBean teacherApprovalListPostBean, String tag) {
        httpModel.getHttpData(teacherApprovalListPostBean,this,tag);
    }
}
