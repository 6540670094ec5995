/*
 * Queries a child's sign days and submits check-ins over HTTP, reporting both to one BabySignView.
 * Requests go through queryDays to an HttpModelImpl built in the constructor, and onSuccess picks
 * the view method from the tag it receives.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.BabySignDaysPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.QueryBabySignDaysPresenter;
import cn.valdetix.android.app.view.ui.BabySignView;

public class QueryBabySignDaysPresenterImpl implements QueryBabySignDaysPresenter<BabySignDaysPostBean>, HttpResultCallBack<BaseBean> {

    BabySignView mBabySignView;
    Activity activity;
    HttpModel httpModel;
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        // The literal is compared first, so a null tag matches neither branch instead of throwing.
        // A tag other than these two strings makes no view call.
        if ("Attend.checkOnList".equals(tag)) {
            mBabySignView.querySignDays(baseBean);
        } else if ("Attend.checkOn".equals(tag)) {
            mBabySignView.checkOn(baseBean);
        }
    }

    @Override
    public void onError(int code, String tag) {
        // Failures of either request reach the same onErrorResult, because the tag is not passed
        // on.
        mBabySignView.onErrorResult(code);
    }
    public QueryBabySignDaysPresenterImpl(Activity activity, BabySignView babySignView){
        this.activity = activity;
        httpModel = new HttpModelImpl(activity);
        mBabySignView = babySignView;
    }
    @Override
    public void queryDays(BabySignDaysPostBean babySignDaysPostBean,String  tag) {
        httpModel.getHttpData(babySignDaysPostBean,this,tag);
    }
}
