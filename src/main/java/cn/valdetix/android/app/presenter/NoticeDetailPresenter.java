/*
 * Declares one request call; NoticeDetailPresenterImpl passes its bean to HttpModel.
 */
package cn.valdetix.android.app.presenter;

public interface NoticeDetailPresenter<T> {

    void postData(T t, String method);
}
