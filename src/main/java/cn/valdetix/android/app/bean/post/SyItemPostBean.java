/*
 * Holds the parameters for a paged list request by kindergarten and type: page number, page size
 * (count) and the service name, all set by the one constructor.
 */
package cn.valdetix.android.app.bean.post;

public class SyItemPostBean {
    private String kindergarden_id;
    private int type;
    private int page;
    private int count;
    private String service;

    public SyItemPostBean(String kindergarden_id, int type, int page, int count, String service) {
        this.kindergarden_id = kindergarden_id;
        this.type = type;
        this.page = page;
        this.count = count;
        this.service = service;
    }
}
