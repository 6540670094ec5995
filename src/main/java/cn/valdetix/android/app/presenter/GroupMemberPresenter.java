/*
 * Declares one request call; GroupMemberPresenterImpl passes its bean to HttpModel.
 */
package cn.valdetix.android.app.presenter;

public interface GroupMemberPresenter<T> {
    void getGroupMembers(T t, String method);
}
