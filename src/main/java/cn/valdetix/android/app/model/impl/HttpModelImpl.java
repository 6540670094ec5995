/*
 * Wraps HttpService.getHttpData so presenters receive results through HttpResultCallBack: a
 * response whose isSuccess is true reaches onSuccess, an error code reaches onError, and the
 * method name is echoed into both so one presenter can tell its requests apart.
 */
package cn.valdetix.android.app.model.impl;

import android.app.Activity;

import cn.jalsaza.base_libaray.interfaces.ErrorCallBack;
import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.jalsaza.base_libaray.interfaces.ShowData;
import cn.jalsaza.base_libaray.util.ToastCommonUtil;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.http.HttpService;
import cn.valdetix.android.app.model.HttpModel;

public class HttpModelImpl implements HttpModel {

    /**
     * Used both to start the request and as the context for the toast shown on a rejected
     * response.
     */
    private Activity activity;

    public HttpModelImpl(Activity activity){
        this.activity = activity;

    }

    @Override
    public void getHttpData(Object Bean, final HttpResultCallBack callBack, final String Method) {
        HttpService.getHttpData(activity, new ShowData<BaseBean>() {
            @Override
            public void showData(BaseBean baseBean) {
                if(baseBean.isSuccess()){
                    callBack.onSuccess(baseBean,Method);
                }
                else {
                    // A response with isSuccess false only shows its message here; neither
                    // callback method runs, so the caller gets no result for that request.
                    ToastCommonUtil.showMessage(activity, baseBean.getMsg());
                }

            }
        }, Bean, new ErrorCallBack() {
            @Override
            public void onError(int errorCode) {
                callBack.onError(errorCode, Method);
            }
        }, true, Method);
    }

}
