/*
 * Sends an XgmmPost over HTTP for an XgmmView. getData hands the post and tag to the HttpModelImpl
 * made in the constructor, naming this presenter as callback. onSuccess forwards every BaseBean to
 * the view's getData and onError forwards the code alone, so the view cannot tell results apart by
 * tag.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.XgmmPost;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.XgmmPresenter;
import cn.valdetix.android.app.view.ui.XgmmView;

public class XgmmPresenterImpl implements XgmmPresenter<XgmmPost>, HttpResultCallBack<BaseBean> {

    Activity activity;
    XgmmView xgmmView;
    HttpModel httpModel;
    public XgmmPresenterImpl(Activity activity, XgmmView xgmmView) {
        this.activity = activity;
        this.xgmmView=xgmmView;
        httpModel=new HttpModelImpl(activity);
    }
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        xgmmView.getData(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        xgmmView.onErrorResult(code);
    }


    @Override
    public void getData(XgmmPost xgmmPost, String tag) {
        httpModel.getHttpData(xgmmPost,this,tag);
    }
}
