/*
 * Declares one request call taking a typed bean and a method name.
 */
package cn.valdetix.android.app.presenter;

public interface TeacherApprovalListPresenter<T> {

    void getTeacherApprovalList(T t, String method);
}
