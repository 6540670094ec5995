package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface SyDataView<T> {
    void getData(T data);

    void onErrorResult(int code);
}
