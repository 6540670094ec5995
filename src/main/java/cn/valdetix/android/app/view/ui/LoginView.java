package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface LoginView<T> {
    void creatHuanxin(T data);

    void postData(T data);

    void onErrorResult(int code);
}
