package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, updateVersionErrorResult the error code.
 */
public interface UpdateVersionView<T> {
    void updateApp(T data);

    void updateVersionErrorResult(int code);
}
