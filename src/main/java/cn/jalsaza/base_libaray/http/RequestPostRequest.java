/*
 * Sends a form-encoded POST built from a PostJsonHolder, decodes the reply as text, and turns it
 * into an object of the requested class with fastjson. The holder supplies the URL, the body map,
 * an optional progress dialog, the ShowData that receives the parsed object and the ErrorCallBack
 * for failures. Success and failure both dismiss the dialog first and then go to RequestListener,
 * which reports code 1 for a parse failure and code 2 for any network error.
 */
package cn.jalsaza.base_libaray.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.listener.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * POST请求配置
 */
public class RequestPostRequest<T> extends Request<String> {


  /**
   * The dialog is shown here, when the request object is built, not when it is queued;
   * deliverResponse, deliverError and cancel dismiss it.
   */
  PostJsonHolder<T> holder;
  Class<T> tClass;
  RequestListener listener;

  public RequestPostRequest(PostJsonHolder<T> mHolder, Class<T> mClass) {
    super(Method.POST, mHolder.getUrl(), new RequestListener<T>(mHolder, mClass));
    this.holder = mHolder;
    this.tClass = mClass;
    // deliverResponse and deliverError use this instance, not the one handed to the superclass
    // constructor.
    listener = new RequestListener<>(mHolder, mClass);
    if (mHolder.getDialog() != null) {
      mHolder.getDialog().show();
    }
  }

  /**
   * 重写父类的getParams方法,设置POST请求的参数,通过hashMap来设置相关参数
   */
  @Override
  protected Map<String, String> getParams() throws AuthFailureError {
    return holder.getRequestMapBody();
  }


  @Override
  protected Response<String> parseNetworkResponse(NetworkResponse response) {
    Response<String> result;
    try {
      // The charset comes from the Content-Type header, falling back to UTF-8; surrounding
      // whitespace is trimmed and cache headers are attached, and an unknown charset becomes a
      // ParseError.
      result = Response.success(
          new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")).trim(),
          HttpHeaderParser.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException e) {
      result = Response.error(new ParseError(e));
    }
    return result;
  }

  @Override
  protected void deliverResponse(String response) {
    Log.e("Message", ">>>" + response);
    if (holder.getDialog() != null && holder.getDialog().isShowing()) {
      holder.getDialog().dismiss();
    }
    listener.onSuccess(response);


  }

  @Override
  public void deliverError(VolleyError error) {
    if (holder.getDialog() != null && holder.getDialog().isShowing()) {
      holder.getDialog().dismiss();
    }
    // The original error is dropped: every failure reaches the listener with message "2", which
    // onError maps to code 2.
    listener.onError(new VolleyError("2"));

  }

  @Override
  public void cancel() {
    super.cancel();
    if (holder.getDialog() != null && holder.getDialog().isShowing()) {
      holder.getDialog().dismiss();
    }
  }

  public static class RequestListener<T> extends Listener<String> {

    Class<T> tClass;
    PostJsonHolder<T> holder;


    public RequestListener(PostJsonHolder holder, Class<T> tClass) {
      this.holder = holder;
      this.tClass = tClass;
    }

    @Override
    public void onSuccess(String response) {
      try {
        //解析json实体
        holder.getShowData().showData(JSON.parseObject(response, tClass));
      } catch (Exception e) {
        e.printStackTrace();
        // Any exception while parsing or showing, including one thrown inside showData, is
        // reported as code 1.
        onError(new VolleyError("1"));
      }
    }

    @Override
    public void onError(VolleyError error) {
      super.onError(error);
      // With no holder or no activity no callback runs; messages other than "1" and "2" are
      // ignored as well.
      if (holder == null || holder.getActivity() == null) {
        return;
      }
      if (!TextUtils.isEmpty(error.getMessage()) && error.getMessage().equals("1")) {  //解析异常
        if (holder.getErrorCallBack() != null) {
          holder.getErrorCallBack().onError(1);
        }
      } else if (!TextUtils.isEmpty(error.getMessage()) && error.getMessage().equals("2")) {//网络请求异常
        if (holder.getErrorCallBack() != null) {
          holder.getErrorCallBack().onError(2);
        }
      }

    }
  }


}
