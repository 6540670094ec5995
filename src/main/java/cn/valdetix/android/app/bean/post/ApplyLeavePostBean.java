/*
 * Collects the parameters of a leave application: who applies, their grade and kindergarten, leave
 * type, reason, and start and end times. The constructor fixes the service name.
 */
package cn.valdetix.android.app.bean.post;

/**
 * Attend.leaveApply: type 1 personal leave, 2 sick leave; times as "yyyy-MM-dd HH:mm:ss".
 */
public class ApplyLeavePostBean {
    private int userid;
    private int grade_id;
    private String kindergarden_id;
    private int type;
    private String reason;
    private String stime;
    private String etime;
    /**
     * Only the constructor sets service; every other field keeps its default (0 or null) until its
     * setter runs.
     */
    private String service;

    public ApplyLeavePostBean(String service) {
        this.service = service;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setKindergarden_id(String kindergarden_id) {
        this.kindergarden_id = kindergarden_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }
}
