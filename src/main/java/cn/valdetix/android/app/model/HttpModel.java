/*
 * Generic contract for fetching data: the caller passes a bean of type T and a method string, and
 * the BaseBean result is delivered through HttpResultCallBack.
 */
package cn.valdetix.android.app.model;

import cn.jalsaza.base_libaray.interfaces.HttpResultCallBack;
import cn.valdetix.android.app.bean.BaseBean;

public interface HttpModel<T> {
    void getHttpData(T bean, HttpResultCallBack<BaseBean> httpResultCallBack , String method);
}
