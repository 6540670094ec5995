/*
 * Loads a user's info and their article list over HTTP for one UserInfoView. getUserInfo and
 * getWdwzData make the identical call to the HttpModelImpl built in the constructor, so the
 * request differs only by the post bean and tag. onSuccess routes each result back by tag.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.UserInfoPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.UserInfoPresenter;
import cn.valdetix.android.app.view.ui.UserInfoView;

public class UserInfoPresenterImpl implements UserInfoPresenter<UserInfoPostBean>,HttpResultCallBack<BaseBean> {

    Activity activity;
    UserInfoView infoView;
    HttpModel httpModel;
    public UserInfoPresenterImpl(Activity activity, UserInfoView infoView) {
        this.activity = activity;
        this.infoView=infoView;
        httpModel=new HttpModelImpl(activity);
    }
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        // Requires a non-null tag, since equals is called on it. "User.GetUserInfo" goes to
        // postData, "Article.getUserArticleList" to getData, and other tags are ignored.
        if (tag.equals("User.GetUserInfo")){
        infoView.postData(baseBean);
        }else if (tag.equals("Article.getUserArticleList")){
            infoView.getData(baseBean);
        }
    }

    @Override
    public void onError(int code, String tag) {
        infoView.onErrorResult(code);
    }


    @Override
    public void getUserInfo(UserInfoPostBean userInfoPostBean, String tag) {
        httpModel.getHttpData(userInfoPostBean,this,tag);
    }

    @Override
    public void getWdwzData(UserInfoPostBean userInfoPostBean, String tag) {
        httpModel.getHttpData(userInfoPostBean,this,tag);
    }
}
