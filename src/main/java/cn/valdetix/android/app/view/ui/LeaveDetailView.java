package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface LeaveDetailView<T> {
    void queryApplyDetail(T data);

    void agreeOrRefuse(T data);

    void onErrorResult(int code);
}
