/*
 * Holds the parameters for listing leave requests by user and status. status defaults to 0
 * (pending) unless set.
 */
package cn.valdetix.android.app.bean.post;

/**
 * Attend.leaveList: status 0 pending, 9 all.
 */
public class ParentLeaveListPostBean {
    private int userid;
    private int status;
    private String service;

    public ParentLeaveListPostBean(String service) {
        this.service = service;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
