/*
 * Loads data for a SyDataView over HTTP. The constructor keeps the view and builds an
 * HttpModelImpl from the activity. getData hands the post bean and tag to that model with this
 * presenter as callback, and the two callbacks forward the BaseBean or the error code straight to
 * the view.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.SyDataPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.SyDataPresenter;
import cn.valdetix.android.app.view.ui.SyDataView;

public class SyDataPresenterImpl implements SyDataPresenter<SyDataPostBean>,HttpResultCallBack<BaseBean> {

    Activity activity;
    SyDataView syDataView;
    HttpModel httpModel;
    public SyDataPresenterImpl(Activity activity, SyDataView syDataView) {
        this.activity = activity;
        this.syDataView=syDataView;
        httpModel=new HttpModelImpl(activity);
    }
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        // The tag is ignored, so every success reaches getData.
        syDataView.getData(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        syDataView.onErrorResult(code);
    }


    @Override
    public void getData(SyDataPostBean syDataPostBean, String tag) {
        httpModel.getHttpData(syDataPostBean,this,tag);
    }
}
