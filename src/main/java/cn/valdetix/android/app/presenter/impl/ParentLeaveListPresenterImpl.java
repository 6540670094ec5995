/*
 * Fetches a parent's leave list over HTTP and hands the outcome to a ParentLeaveListView. The view
 * asks through getParentLeaveList, which passes the post bean and tag to an HttpModelImpl built in
 * the constructor, with this presenter as callback. onSuccess then forwards the BaseBean to
 * getLeaveList, and onError forwards only the numeric code.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.ParentLeaveListPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.ParentLeaveListPresenter;
import cn.valdetix.android.app.view.ui.ParentLeaveListView;

public class ParentLeaveListPresenterImpl implements ParentLeaveListPresenter<ParentLeaveListPostBean>, HttpResultCallBack<BaseBean> {

    ParentLeaveListView mParentLeaveListView;
    Activity activity;
    HttpModel httpModel;
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        // Every success goes to getLeaveList whatever the tag, since this presenter serves a
        // single kind of request.
        mParentLeaveListView.getLeaveList(baseBean);
    }

    @Override
    public void onError(int code, String tag) {
        mParentLeaveListView.onErrorResult(code);
    }
    public ParentLeaveListPresenterImpl(Activity activity, ParentLeaveListView parentLeaveListView){
        this.activity = activity;
        httpModel = new HttpModelImpl(activity);
        mParentLeaveListView = parentLeaveListView;
    }
    @Override
    public void getParentLeaveList(ParentLeaveListPostBean parentLeaveListPostBean, String  tag) {
        httpModel.getHttpData(parentLeaveListPostBean,this,tag);
    }
}
