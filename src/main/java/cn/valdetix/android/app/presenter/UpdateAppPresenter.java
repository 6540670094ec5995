package cn.valdetix.android.app.presenter;

/**
 * Implementations send t under the given method name for this check.
 */
public interface UpdateAppPresenter<T> {
    /**
     * 获取数据
     * @param t
     * @param method
     */
    void getData(T t, String method);



}
