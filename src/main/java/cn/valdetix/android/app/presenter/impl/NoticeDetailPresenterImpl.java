/*
 * Handles two requests for NoticeDetailView through one HttpModelImpl: "Notice.noticeDetail"
 * results reach getNoticeDetail and "Notice.setReaded" results reach setRead, chosen by the echoed
 * method name.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.NoticeDetailPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.NoticeDetailPresenter;
import cn.valdetix.android.app.view.ui.NoticeDetailView;

public class NoticeDetailPresenterImpl implements NoticeDetailPresenter<NoticeDetailPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    HttpModel httpModel;
    NoticeDetailView view;

    public NoticeDetailPresenterImpl(Activity activity, NoticeDetailView noticeDetailView) {
        this.activity=activity;
        this.httpModel=new HttpModelImpl(activity);
        this.view=noticeDetailView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
                // The literal is the equals receiver, so a null method matches no branch;
                // unmatched names get no view call.
                if("Notice.noticeDetail".equals(method))
                        view.getNoticeDetail(Bean);
                else if("Notice.setReaded".equals(method))
                        view.setRead(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
          // One error handler for both requests; the method name is not passed on.
          view.onErrorResult(errorCode);
    }

    @Override
    public void postData(NoticeDetailPostBean noticeDetailPostBean, String method) {
          // Call with "Notice.setReaded" to send the second request; both requests use this bean
          // type.
          httpModel.getHttpData(noticeDetailPostBean,this,method);
    }
}
