/*
 * Posts a WzDetailPostBean over HTTP and returns the result to a WzDetailView. postData forwards
 * the bean and tag to the HttpModelImpl built in the constructor, with this presenter as callback.
 * onSuccess hands the BaseBean to the view's postData and onError the code to onErrorResult,
 * neither looking at the tag.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.WzDetailPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.WzDetailPresenter;
import cn.valdetix.android.app.view.ui.WzDetailView;

public class WzDetailPresenterImpl implements WzDetailPresenter<WzDetailPostBean>,HttpResultCallBack<BaseBean> {

    Activity activity;
    WzDetailView wzDetailView;
    HttpModel httpModel;
    public WzDetailPresenterImpl(Activity activity, WzDetailView wzDetailView) {
        this.activity = activity;
        this.wzDetailView=wzDetailView;
        httpModel=new HttpModelImpl(activity);
    }
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        wzDetailView.postData(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        wzDetailView.onErrorResult(code);
    }


    @Override
    public void postData(WzDetailPostBean wzDetailPostBean, String tag) {
        // This method and the view's postData share a name but are separate; results come back
        // only through onSuccess or onError.
        httpModel.getHttpData(wzDetailPostBean,this,tag);
    }
}
