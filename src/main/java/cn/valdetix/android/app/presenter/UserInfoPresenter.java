package cn.valdetix.android.app.presenter;

/**
 * getUserInfo and getWdwzData share one pair of type and method parameters.
 */
public interface UserInfoPresenter<T> {
    /**
     * 获取数据
     * @param t
     * @param method
     */
    void getUserInfo(T t, String method);
    void getWdwzData(T t, String method);


}
