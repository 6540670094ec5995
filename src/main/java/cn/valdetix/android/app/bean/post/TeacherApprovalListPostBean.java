/*
 * Holds the parameters for listing one grade's leave requests by status. The ids are ints and the
 * service is fixed at construction.
 */
package cn.valdetix.android.app.bean.post;

public class TeacherApprovalListPostBean {
    private int grade_id;
    private int status;
    private String service;

    public TeacherApprovalListPostBean(String service) {
        this.service = service;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
