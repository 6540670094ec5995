/*
 * Holds the parameters for a paged list by grade and type: page, page size (count) and the service
 * name, set once by the constructor.
 */
package cn.valdetix.android.app.bean.post;

public class ZyOrBjqPostBean {
    private String grade_id;
    private int type;
    private int page;
    private int count;
    private String service;

    public ZyOrBjqPostBean(String grade_id, int type, int page, int count, String service) {
        this.grade_id = grade_id;
        this.type = type;
        this.page = page;
        this.count = count;
        this.service = service;
    }
}
