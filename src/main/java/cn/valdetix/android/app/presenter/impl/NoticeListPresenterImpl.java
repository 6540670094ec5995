/*
 * Sends NoticeListPostBean requests through its own HttpModelImpl and passes results to
 * QueryNoticeListView, registering itself as the callback.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.NoticeListPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.NoticeListPresenter;
import cn.valdetix.android.app.view.ui.QueryNoticeListView;

public class NoticeListPresenterImpl implements NoticeListPresenter<NoticeListPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    HttpModel httpModel;
    QueryNoticeListView view;


    public NoticeListPresenterImpl(Activity activity, QueryNoticeListView queryNoticeListView) {
        this.activity=activity;
        // The model keeps this activity for both the request and any toast it shows.
        this.httpModel=new HttpModelImpl(activity);
        this.view=queryNoticeListView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
                // Each success goes to queryNoticeList with no check on the method name.
                view.queryNoticeList(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
           // The view receives only the error code.
           view.onErrorResult(errorCode);
    }

    @Override
    public void postData(NoticeListPostBean noticeListPostBean, String method) {
        // The view gets nothing when the response has isSuccess false, because HttpModelImpl then
        // only shows the message.
        httpModel.getHttpData(noticeListPostBean,this,method);
    }
}
