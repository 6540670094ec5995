/*
 * Delivers either a typed result or an integer error number, each with the action name.
 */
package cn.jalsaza.base_libaray.interfaces;

public interface HttpResultCallBack<T> {
  void onSuccess(T result, String action);

  void onError(int errorNo, String action);
}
