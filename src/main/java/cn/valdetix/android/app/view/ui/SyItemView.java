package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface SyItemView<T> {
    void postData(T data);

    void onErrorResult(int code);
}
