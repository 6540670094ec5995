package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface NoticeDetailView<T> {
    void getNoticeDetail(T data);

    void setRead(T data);

    void onErrorResult(int code);
}
