package cn.valdetix.android.app.presenter;

/**
 * Implementations send t under the given method name for this detail.
 */
public interface WzDetailPresenter<T> {
    /**
     * 获取数据
     * @param t
     * @param method
     */
    void postData(T t, String method);

}
