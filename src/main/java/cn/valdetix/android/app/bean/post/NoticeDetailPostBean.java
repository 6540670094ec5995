/*
 * Holds the parameters for fetching one notice: the user and notice ids as ints, plus the service
 * name. Ids that are never set stay 0.
 */
package cn.valdetix.android.app.bean.post;

public class NoticeDetailPostBean {
    private int userid;
    private int notice_id;
    private String service;

    public NoticeDetailPostBean(String service) {
        this.service = service;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }
}
