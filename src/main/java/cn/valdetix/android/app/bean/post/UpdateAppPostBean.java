package cn.valdetix.android.app.bean.post;

/**
 * Request of UpdateAppPresenter; nothing sends it yet.
 */
public class UpdateAppPostBean {
}
