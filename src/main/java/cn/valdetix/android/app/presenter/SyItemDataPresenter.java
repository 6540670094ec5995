/*
 * Declares one request call taking a typed bean and a method name.
 */
package cn.valdetix.android.app.presenter;

public interface SyItemDataPresenter<T> {
    void getItemData(T t, String method);
}
