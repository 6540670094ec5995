/*
 * Declares one request call; GroupInfoPresenterImpl passes its bean to HttpModel.
 */
package cn.valdetix.android.app.presenter;

public interface GroupInfoPresenter<T> {
    void getGroupInfo(T t, String method);
}
