/*
 * Passes GetStudentsListPostBean requests to its own HttpModelImpl with itself as the callback and
 * hands every result to StudentListView.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.GetStudentsListPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.GetStudentsListPresenter;
import cn.valdetix.android.app.view.ui.StudentListView;

public class GetStudentsListPresenterImpl implements GetStudentsListPresenter<GetStudentsListPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    HttpModel httpModel;
    StudentListView mStudentListView;

    public GetStudentsListPresenterImpl(Activity activity, StudentListView mStudentListView) {

        this.activity = activity;
        this.httpModel=new HttpModelImpl(activity);
        this.mStudentListView=mStudentListView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
           // Every success goes to getStudentsList; the method name is not checked, so any method
           // sent through getStudents lands here.
           mStudentListView.getStudentsList(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
        // Error codes reach the view; the method name is dropped.
        mStudentListView.onErrorResult(errorCode);
    }

    @Override
    public void getStudents(GetStudentsListPostBean getStudentsListPostBean, String method) {
        // A response whose isSuccess is false never reaches onSuccess or onError, since
        // HttpModelImpl only shows its message.
        httpModel.getHttpData(getStudentsListPostBean,this,method);
    }
}
