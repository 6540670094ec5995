/*
 * Volley POST request driven entirely by a PostJsonHolder. The constructor shows the holder's
 * dialog. getParams supplies the holder's map body, and parseNetworkResponse turns the bytes into
 * a trimmed string. deliverResponse and deliverError both dismiss the dialog and then hand off to
 * RequestListener. The listener parses JSON into tClass for ShowData, or maps failures to
 * ErrorCallBack codes 1 (parse) and 2 (network).
 */
package cn.valdetix.android.app.http;

import android.text.TextUtils;
import android.util.Log;

import cn.jalsaza.base_libaray.http.PostJsonHolder;
import cn.valdetix.android.app.util.StrUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.listener.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class NormalPostRequest<T> extends Request<String>{
    PostJsonHolder<T> holder;
    RequestListener listener;
    Class<T>  tClass;
    /**
     * The RequestListener given to super is a separate instance from the listener field.
     * deliverResponse and deliverError in this class call only the field.
     */
    public NormalPostRequest(PostJsonHolder<T> mHolder, Class<T> mClass) {
        super(Method.POST,mHolder.getUrl(),new RequestListener(mHolder,mClass));
        holder=mHolder;
        tClass=mClass;
        listener=new RequestListener<>(holder,mClass);
        if (mHolder.getDialog()!=null){
            mHolder.getDialog().show();
        }
    }




    /**
     * Volley uses this map to build the POST body. The same map is logged as JSON first, so both
     * calls must return equivalent content.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Logger.e(JSON.toJSONString(holder.getRequestMapBody()));
        return holder.getRequestMapBody();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> netWorkResponse = null;
        String responseStr = null;
        try {
            // The charset comes from the Content-Type header and falls back to utf-8 when none is
            // given. An unsupported charset name produces a ParseError instead of a success.
            responseStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers,"utf-8"));
            // Trimming strips surrounding whitespace, so a body such as "\n{...}\n" reaches the
            // JSON parser as "{...}".
            responseStr= responseStr.trim();
            netWorkResponse = Response.success(responseStr,HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            netWorkResponse = Response.error(new ParseError(e));
        }
        return netWorkResponse;
    }

    @Override
    protected void deliverResponse(String response) {
        Log.e("Message","--返回结果:--"+StrUtils.convert(response));
        // The dialog is dismissed before the listener runs, so it closes whether parsing later
        // succeeds or fails.
        if (holder.getDialog()!=null&& holder.getDialog().isShowing()){
            holder.getDialog().dismiss();
        }
        listener.onSuccess(response);
    }
    @Override
    public void deliverError(VolleyError error) {
        if (holder.getDialog()!=null&& holder.getDialog().isShowing()){
            holder.getDialog().dismiss();
        }
        // The original VolleyError is dropped. Every transport or server failure reaches the
        // listener as message "2", which becomes errorCallBack.onError(2).
        listener.onError(new VolleyError("2"));
    }
    public static class RequestListener<T> extends Listener<String>{

        PostJsonHolder<T> holder;
        Class<T>  tClass;
        public RequestListener(PostJsonHolder holder,Class<T> mClass) {
            this.holder=holder;
            tClass=mClass;
        }

        /**
         * Any exception is caught and turned into error "1", whether it comes from
         * JSON.parseObject, from showData itself, or from a null ShowData. A malformed body
         * therefore ends in errorCallBack.onError(1).
         */
        @Override
        public void onSuccess(String response) {
            try {

                holder.getShowData().showData(JSON.parseObject(response,tClass));
            }catch (Exception e){
                e.printStackTrace();
                onError(new VolleyError("1"));
            }
        }

        @Override
        public void onError(VolleyError error) {
            super.onError(error);
            // Callbacks fire only when the holder has an activity. An empty message, or any
            // message other than "1" or "2", is ignored.
            if (holder!=null&&holder.getActivity()!=null) {
                    if (!TextUtils.isEmpty(error.getMessage())&&error.getMessage().equals("1")) {
                        if (holder.getErrorCallBack()!=null)
                            holder.getErrorCallBack().onError(1);
                    }else if (!TextUtils.isEmpty(error.getMessage())&&error.getMessage().equals("2")) {
                        if (holder.getErrorCallBack()!=null)
                            holder.getErrorCallBack().onError(2);
                    }
                }

        }
    }
}
