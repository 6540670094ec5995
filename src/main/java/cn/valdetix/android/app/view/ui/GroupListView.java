package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface GroupListView<T> {
    void queryGroupList(T data);

    void queryContacts(T data);

    void onErrorResult(int code);
}
