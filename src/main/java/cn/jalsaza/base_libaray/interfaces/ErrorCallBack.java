package cn.jalsaza.base_libaray.interfaces;

/**
 * volley 公用事件  例如异常  解析错误  网络请求失败等。。
 */

public interface ErrorCallBack {
  /**
   * code==1 ：解析异常
   * code==2  网络请求失败
   */
  void onError(int code);
}
