/*
 * Gathers the parameters for a child's attendance queries: user, year, month, grade and
 * kindergarten. The service name is given at construction.
 */
package cn.valdetix.android.app.bean.post;

/**
 * Attend.checkOnList (userid, year, month; month 1-based) and Attend.checkOn.
 */
public class BabySignDaysPostBean {
    private int userid;
    private int year;
    /**
     * Month is 1-based, so a Calendar.MONTH value needs 1 added; for example, March gives 2 + 1 =
     * 3.
     */
    private int month;
    private int grade_id;
    private String kindergarden_id;
    private String service;

    public BabySignDaysPostBean(String service) {
        this.service = service;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setKindergarden_id(String kindergarden_id) {
        this.kindergarden_id = kindergarden_id;
    }
}
