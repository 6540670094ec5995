/*
 * Request body for a group-list query: a service name fixed by the constructor, plus kindergarten
 * id, grade id, type, top_group_id and phone, each with its own getter and setter. Fields that are
 * never set keep their Java defaults: null for the strings and 0 for type.
 */
package cn.valdetix.android.app.bean.post;

public class GroupListPostBean {
    String kindergarden_id;
    String grade_id;
    int type;
    /**
     * Starts at 1 rather than 0, so a caller that never calls setTop_group_id still reads 1 from
     * getTop_group_id.
     */
    int top_group_id = 1;
    String phone;

    public GroupListPostBean(String service) {
        this.service = service;
    }

    public String getKindergarden_id() {
        return kindergarden_id;
    }

    public void setKindergarden_id(String kindergarden_id) {
        this.kindergarden_id = kindergarden_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTop_group_id() {
        return top_group_id;
    }

    public void setTop_group_id(int top_group_id) {
        this.top_group_id = top_group_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String service;
}
