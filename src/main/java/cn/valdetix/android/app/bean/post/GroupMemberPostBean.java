/*
 * Request body with the same shape as GroupInfoPostBean: a group id string with a getter and
 * setter, and a service fixed by the constructor.
 */
package cn.valdetix.android.app.bean.post;

public class GroupMemberPostBean {
    String hxgroup_id;

    public String getHxgroup_id() {
        return hxgroup_id;
    }

    public void setHxgroup_id(String hxgroup_id) {
        this.hxgroup_id = hxgroup_id;
    }

    public GroupMemberPostBean(String service) {
        this.service = service;
    }

    private String service;
}
