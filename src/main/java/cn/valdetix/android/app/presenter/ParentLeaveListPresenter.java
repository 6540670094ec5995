/*
 * Declares one request call taking a typed bean and a method name.
 */
package cn.valdetix.android.app.presenter;

public interface ParentLeaveListPresenter<T> {
    void getParentLeaveList(T t, String method);
}
