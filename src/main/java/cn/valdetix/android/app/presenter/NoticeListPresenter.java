/*
 * Declares one request call; NoticeListPresenterImpl passes its bean to HttpModel.
 */
package cn.valdetix.android.app.presenter;

public interface NoticeListPresenter<T> {
    void postData(T t, String method);
}
