package cn.valdetix.android.app.presenter;

/**
 * Implementations request sign-in days by sending t under the given method name.
 */
public interface QueryBabySignDaysPresenter<T> {

    /**
     * 获取宝宝的签到信息
     * @param t
     * @param method
     */
    void queryDays(T t, String method);
}
