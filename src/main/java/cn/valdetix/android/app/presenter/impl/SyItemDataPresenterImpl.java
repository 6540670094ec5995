/*
 * Sends a SyItemPostBean over HTTP on behalf of a SyItemView. getItemData passes the bean and tag
 * to the HttpModelImpl made in the constructor, naming this presenter as callback. A success is
 * forwarded to postData and a failure's code to onErrorResult, neither checking the tag.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.SyItemPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.SyItemDataPresenter;
import cn.valdetix.android.app.view.ui.SyItemView;

public class SyItemDataPresenterImpl implements SyItemDataPresenter<SyItemPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    SyItemView syItemView;
    HttpModel httpModel;

    public SyItemDataPresenterImpl(Activity activity, SyItemView syItemView) {
        this.activity = activity;
        this.syItemView=syItemView;
        // Each presenter instance builds its own model from the activity it was given.
        httpModel=new HttpModelImpl(activity);
    }
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        syItemView.postData(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        syItemView.onErrorResult(code);
    }


    @Override
    public void getItemData(SyItemPostBean syItemPostBean, String tag) {
        httpModel.getHttpData(syItemPostBean,this,tag);
    }
}
