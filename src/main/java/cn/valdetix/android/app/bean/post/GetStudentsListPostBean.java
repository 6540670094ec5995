/*
 * Request body that holds a service name, set only through the constructor, and an integer
 * grade_id that can be read and changed.
 */
package cn.valdetix.android.app.bean.post;

public class GetStudentsListPostBean {
    int grade_id;
    private String service;

    public GetStudentsListPostBean(String service) {
        this.service = service;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }
}
