/*
 * Generic callback for posting data, receiving a result and reporting an int error code.
 */
package cn.valdetix.android.app.view;

public interface DtfbView<T> {
    void postData(T data);

    void getData(T result);

    void onErrorResult(int code);
}
