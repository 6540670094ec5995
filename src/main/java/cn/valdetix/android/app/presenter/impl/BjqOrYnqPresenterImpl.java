/*
 * Routes several Article requests through one HttpModelImpl and sends each successful result to
 * the BjqOrYnqView method for that request, chosen by the echoed method name. For example,
 * getData(bean, "Article.praise") issues the request and a successful reply calls DzPostData.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.BjqOrYnqPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.BjqOrYnqPresenter;
import cn.valdetix.android.app.view.ui.BjqOrYnqView;

public class BjqOrYnqPresenterImpl  implements BjqOrYnqPresenter<BjqOrYnqPostBean>, HttpResultCallBack<BaseBean> {

    Activity activity;
    BjqOrYnqView bjqOrYnqView;
    HttpModel httpModel;

    public BjqOrYnqPresenterImpl(Activity activity, BjqOrYnqView bjqOrYnqView) {

        this.activity = activity;
        this.bjqOrYnqView = bjqOrYnqView;
        this.httpModel=new HttpModelImpl(activity);
    }

    @Override
    public void onSuccess(BaseBean Bean, String method) {
        // equals is called on method, so it must not be null; a name matching none of the four
        // branches is dropped with no view call.
        if (method.equals("Article.getFeedArticleList"))
        {
            bjqOrYnqView.getData(Bean);
        }
        else if (method.equals("Article.praise"))
        {
            bjqOrYnqView.DzPostData(Bean);          //点赞
        }
        else if (method.equals("Article.reply"))
        {
            bjqOrYnqView.HfPostData(Bean);         //回复
        }
        else if (method.equals("Article.comment"))
        {
            bjqOrYnqView.plPostData(Bean);    //评论
        }
    }

    @Override
    public void onError(int errorCode, String method) {
        // All four requests share this one error handler, which does not pass on the method name.
        bjqOrYnqView.onErrorResult(errorCode);
    }

    @Override
    public void getData(BjqOrYnqPostBean bjqOrYnqPostBean, String method) {
        httpModel.getHttpData(bjqOrYnqPostBean,this,method);
    }
}
