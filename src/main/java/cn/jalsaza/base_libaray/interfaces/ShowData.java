/*
 * Receives one parsed response object; RequestListener.onSuccess passes it the fastjson result.
 */
package cn.jalsaza.base_libaray.interfaces;

/**
 * 返回数据回调接口
 */

public interface ShowData<T> {
  void showData(T object);
}
