/*
 * Builds a POST request from a caller's post object and callbacks and queues it through
 * HttpConnect. NormalPostRequest then parses the reply into a BaseBean for showData. Any failure
 * reaches errorCallBack as code 1 or 2.
 */
package cn.valdetix.android.app.http;

import android.app.Activity;

import cn.jalsaza.base_libaray.http.PostJsonHolder;
import cn.jalsaza.base_libaray.interfaces.ErrorCallBack;
import cn.jalsaza.base_libaray.interfaces.ShowData;
import cn.jalsaza.base_libaray.volley.HttpConnect;
import cn.valdetix.android.app.bean.BaseBean;

public class HttpService {
    // The system property api.url points the app at another server (runs and tests use the stand-in).
    public static final String  IP=System.getProperty("api.url", "http://203.0.113.10/api/Public/bbzx/");


    /**
     * On success, showData receives the parsed BaseBean. A parse failure calls
     * errorCallBack.onError(1), and a network failure calls errorCallBack.onError(2), both through
     * NormalPostRequest.RequestListener.
     */
    public static void getHttpData(Activity activity, ShowData<BaseBean> showData, Object post,ErrorCallBack errorCallBack,boolean isShowDialog , String method){

        PostJsonHolder<BaseBean> holder=new PostJsonHolder<>();
        holder.setMethod(IP)
                .setActivity(activity)
                .setDialog(isShowDialog)
                .setShowData(showData)
                .setErrorCallBack(errorCallBack)
                .setObject(post);
       // Building the request shows the holder's dialog, if one exists, before the request is
       // queued on the instance from HttpConnect.getInstance().
       HttpConnect.getInstance().add(new NormalPostRequest<>(holder, BaseBean.class));
    }
}
