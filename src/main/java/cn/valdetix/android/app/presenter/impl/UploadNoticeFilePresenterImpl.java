/*
 * Uploads a notice file and publishes a notice over HTTP, reporting both to an
 * UploadNoticeFileView. Both requests go through getData to the HttpModelImpl made in the
 * constructor, and onSuccess tells the results apart only by tag.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.UploadNoticeFilePostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.UploadNoticeFilePresenter;
import cn.valdetix.android.app.view.UploadNoticeFileView;

public class UploadNoticeFilePresenterImpl implements UploadNoticeFilePresenter<UploadNoticeFilePostBean>,HttpResultCallBack<BaseBean> {

    Activity activity;
    UploadNoticeFileView uploadNoticeFileView;
    HttpModel httpModel;

    public UploadNoticeFilePresenterImpl( Activity activity,UploadNoticeFileView uploadNoticeFileView) {
        this.activity = activity;
        this.uploadNoticeFileView=uploadNoticeFileView;
        httpModel=new HttpModelImpl(activity);
    }

    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        // The tag must be non-null because equals is called on it. "Upload.uploadNoticeFile" goes
        // to getData and "Notice.publishNotice" to postData. Any other tag, including one that
        // differs only in letter case, makes no view call.
        if (tag.equals("Upload.uploadNoticeFile")){
            uploadNoticeFileView.getData(baseBean);
        }
        else if (tag.equals("Notice.publishNotice")){
            uploadNoticeFileView.postData(baseBean);
        }
    }

    @Override
    public void onError(int code, String tag) {
        // A failure from either request lands here, with the tag discarded.
        uploadNoticeFileView.onErrorResult(code);
    }


    @Override
    public void getData(UploadNoticeFilePostBean uploadNoticeFilePostBean, String tag) {
        httpModel.getHttpData(uploadNoticeFilePostBean,this,tag);
    }
}
