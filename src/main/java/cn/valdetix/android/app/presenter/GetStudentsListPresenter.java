/*
 * Declares one request call; GetStudentsListPresenterImpl passes its bean to HttpModel.
 */
package cn.valdetix.android.app.presenter;

public interface GetStudentsListPresenter<T> {
    void getStudents(T t, String method);
}
