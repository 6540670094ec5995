/*
 * Reads and updates the user's profile and uploads a picture over HTTP, all for one
 * UpdateInfoView. Every request goes through getData to the HttpModelImpl made in the constructor.
 * The same callback therefore receives all results, and onSuccess routes them by tag.
 */
package cn.valdetix.android.app.presenter.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.post.UpdateInfoPostBean;
import cn.valdetix.android.app.model.HttpModel;
import cn.valdetix.android.app.model.impl.HttpModelImpl;
import cn.valdetix.android.app.presenter.UpdateInfoPresenter;
import cn.valdetix.android.app.view.ui.UpdateInfoView;

public class UpdateInfoPresenterImpl implements UpdateInfoPresenter<UpdateInfoPostBean>,HttpResultCallBack<BaseBean> {

    Activity activity;
    UpdateInfoView updateInfoView;
    HttpModel httpModel;
    public UpdateInfoPresenterImpl(Activity activity,UpdateInfoView updateInfoView) {
        this.activity = activity;
        this.updateInfoView=updateInfoView;
        httpModel=new HttpModelImpl(activity);
    }
    @Override
    public void onSuccess(BaseBean baseBean, String tag) {
        // equals is called on the tag itself, so the tag must not be null here. For example, a
        // result tagged "User.GetUserInfo" reaches getData, while a tag matching none of the three
        // strings is dropped.
        if (tag.equals("User.UpdateUserInfo")){
        updateInfoView.updateData(baseBean);
        }
        else  if (tag.equals("User.GetUserInfo")){
            updateInfoView.getData(baseBean);
        }
        else  if (tag.equals("Upload.UploadFile")){
            updateInfoView.uploadPic(baseBean);
        }
    }

    @Override
    public void onError(int code, String tag) {
        updateInfoView.onErrorResult(code);
    }


    @Override
    public void getData(UpdateInfoPostBean updateInfoPostBean, String tag) {
        httpModel.getHttpData(updateInfoPostBean,this,tag);
    }
}
