/*
 * Sends PicUploadPostBean requests through one HttpModelImpl and routes each success to DtfbView
 * by method name: "Upload.UploadFile" reaches getData and "Article.publishGradeArticle" reaches
 * postData.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.PicUploadPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.DtfbPresenter;
import cn.valdetix.android.app.view.DtfbView;

public class DtfbPresenterImpl implements DtfbPresenter<PicUploadPostBean>, HttpResultCallBack<BaseBean> {
    Activity activity;
    DtfbView dtfbView;
    HttpModel httpModel;

    public DtfbPresenterImpl(Activity activity, DtfbView dtfbView) {

        this.activity = activity;
        this.dtfbView = dtfbView;
        this.httpModel=new HttpModelImpl(activity);
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
        // method must be non-null because equals is called on it; any other name gets no view
        // call.
        if (method.equals("Upload.UploadFile"))
        {
            dtfbView.getData(Bean);
        }
        else if (method.equals("Article.publishGradeArticle"))
        {
            dtfbView.postData(Bean);      //发布动态
        }
    }

    @Override
    public void onError(int errorCode, String method) {
        // Errors from either request land in the same view handler without the method name.
        dtfbView.onErrorResult(errorCode);
    }

    @Override
    public void getData(PicUploadPostBean picUploadPostBean, String method) {
        // The same entry point serves both requests; the method argument alone picks which one is
        // sent.
        httpModel.getHttpData(picUploadPostBean,this,method);
    }
}
