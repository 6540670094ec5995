package cn.valdetix.android.app.view.ui;

/**
 * Callback for a request: data callbacks get the reply, onErrorResult the error code.
 */
public interface GroupMemberView<T> {
    void queryGroupMembers(T data);

    void onErrorResult(int code);
}
