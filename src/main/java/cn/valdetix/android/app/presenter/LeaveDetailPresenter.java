/*
 * Declares one request call; LeaveDetailPresenterImpl passes its bean to HttpModel.
 */
package cn.valdetix.android.app.presenter;

public interface LeaveDetailPresenter<T> {

    void queryLeaveDetail(T t, String method);
}
