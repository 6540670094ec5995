/*
 * Declares the same three callbacks as DtfbView without extending it, so implementing one does not
 * implement the other.
 */
package cn.valdetix.android.app.view;

/**
 * 文件上传接口回调
 */
public interface UploadNoticeFileView<T> {
    void postData(T data);

    void getData(T result);

    void onErrorResult(int code);
}
