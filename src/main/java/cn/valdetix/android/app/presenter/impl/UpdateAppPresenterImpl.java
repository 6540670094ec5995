/*
 * Requests app update data over HTTP and reports it to an UpdateVersionView. getData passes the
 * post bean and tag to the HttpModelImpl built in the constructor, with this presenter as
 * callback. A success goes to updateApp regardless of tag.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.UpdateAppPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.UpdateAppPresenter;
import cn.valdetix.android.app.view.ui.UpdateVersionView;

public class UpdateAppPresenterImpl implements UpdateAppPresenter<UpdateAppPostBean>, HttpResultCallBack<BaseBean> {

    UpdateVersionView mUpdateVersionView;
    Activity activity;
    HttpModel httpModel;

    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        mUpdateVersionView.updateApp(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        // Errors go to updateVersionErrorResult, not onErrorResult, so the view must implement
        // that method to see failures. Only the code is passed on.
        mUpdateVersionView.updateVersionErrorResult(code);
    }

    public UpdateAppPresenterImpl(Activity activity, UpdateVersionView updateVersionView) {
        this.activity = activity;
        httpModel = new HttpModelImpl(activity);
        mUpdateVersionView = updateVersionView;
    }

    @Override
    public void getData(UpdateAppPostBean updateAppPostBean, String tag) {
        httpModel.getHttpData(updateAppPostBean, this, tag);
    }
}
