package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface BabySignView<T> {
    void querySignDays(T data);

    void checkOn(T data);

    void onErrorResult(int code);
}
