/*
 * Sends LoginPostBean requests through its own HttpModelImpl and routes successes by method name:
 * "User.CreateHXUser" reaches creatHuanxin, any other name reaches postData.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.LoginPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.LoginPresenter;
import cn.valdetix.android.app.view.ui.LoginView;

public class LoginPresenterImpl implements LoginPresenter<LoginPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    HttpModel httpModel;
    LoginView loginView;

    public LoginPresenterImpl(Activity activity, LoginView loginView) {
        this.activity=activity;
        this.httpModel=new HttpModelImpl(activity);
        this.loginView=loginView;
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
        // The else branch has no condition, so a null or unrecognised method still ends in
        // postData rather than being dropped.
        if("User.CreateHXUser".equals(method))
              loginView.creatHuanxin(Bean);
        else
           loginView.postData(Bean);
    }

    @Override
    public void onError(int errorCode, String method) {
        // Errors from either request reach the view without the method name.
        loginView.onErrorResult(errorCode);
    }

    @Override
    public void postData(LoginPostBean loginPostBean, String method) {

        // The method argument chooses which request is sent and which view method gets the reply.
        httpModel.getHttpData(loginPostBean,this,method);
    }
}
