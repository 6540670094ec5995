package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface BjqOrYnqView<T> {
    void getData(T data);

    void DzPostData(T data);

    void HfPostData(T data);

    void plPostData(T data);

    void onErrorResult(int code);
}
