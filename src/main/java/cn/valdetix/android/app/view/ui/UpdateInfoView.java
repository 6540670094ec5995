package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface UpdateInfoView<T> {
    void updateData(T data);

    void getData(T data);

    void uploadPic(T data);

    void onErrorResult(int code);
}
