package cn.valdetix.android.app.presenter;

/**
 * Implementations send t under method, which may be other than login itself.
 */
public interface LoginPresenter<T> {
    /**
     * 上传用户数据
     * @param t
     * @param method
     */
    void postData(T t, String method);
}
