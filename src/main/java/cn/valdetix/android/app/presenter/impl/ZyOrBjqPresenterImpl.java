/*
 * Fetches data for a ZyOrBjqView over HTTP. getData passes the post bean and tag to the
 * HttpModelImpl made in the constructor, with this presenter as callback. Each success goes to the
 * view's getData and each failure's code to onErrorResult, with the tag unused in both.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.ZyOrBjqPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.ZyOrBjqPresenter;
import cn.valdetix.android.app.view.ui.ZyOrBjqView;

public class ZyOrBjqPresenterImpl implements ZyOrBjqPresenter<ZyOrBjqPostBean>,HttpResultCallBack<BaseBean>{

    Activity activity;
    ZyOrBjqView zyOrBjqView;
    HttpModel httpModel;

    public ZyOrBjqPresenterImpl(Activity activity, ZyOrBjqView zyOrBjqView) {
        this.activity = activity;
        this.zyOrBjqView=zyOrBjqView;
        httpModel=new HttpModelImpl(activity);
    }
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        zyOrBjqView.getData(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        zyOrBjqView.onErrorResult(code);
    }


    @Override
    public void getData(ZyOrBjqPostBean zyOrBjqPostBean, String tag) {
        // The presenter passes itself as the callback, so any number of calls share the one view
        // and model held in its fields.
        httpModel.getHttpData(zyOrBjqPostBean,this,tag);
    }
}
