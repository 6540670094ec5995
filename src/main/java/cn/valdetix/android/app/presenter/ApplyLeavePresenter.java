package cn.valdetix.android.app.presenter;

/**
 * Implementations submit t to the server under the given method name.
 */
public interface ApplyLeavePresenter<T> {
    /**
     * 上传
     * @param t
     * @param method
     */
    void commitLeave(T t, String method);
}
