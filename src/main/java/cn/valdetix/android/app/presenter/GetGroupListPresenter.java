/*
 * Declares one request call; GetGroupListPresenterImpl passes its bean to HttpModel.
 */
package cn.valdetix.android.app.presenter;

public interface GetGroupListPresenter<T> {
    void getGroupList(T t, String method);
}
