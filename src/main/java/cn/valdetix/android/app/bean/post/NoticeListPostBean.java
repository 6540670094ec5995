/*
 * Gathers the parameters for listing notices: grade and kindergarten ids, the list type, the user
 * id and the service name.
 */
package cn.valdetix.android.app.bean.post;

/**
 * Notice.noticeList: type 1 the kindergarten's notices, 2 the grade's.
 */
public class NoticeListPostBean {
    private String grade_id;
    private String kindergarden_id;
    /**
     * type is a string here, so the values 1 and 2 are passed as "1" and "2".
     */
    private String type;
    private int userid;
    private String service;

    public NoticeListPostBean(String service) {
        this.service = service;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setKindergarden_id(String kindergarden_id) {
        this.kindergarden_id = kindergarden_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
