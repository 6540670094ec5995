/*
 * Request body that pairs a content id with a service name, both given to the constructor and both
 * replaceable through setters.
 */
package cn.valdetix.android.app.bean.post;

public class WzDetailPostBean {
    String content_id;
    String service;

    /**
     * Both parameters are Strings and the content id comes first, so passing them the other way
     * round compiles and swaps the values.
     */
    public WzDetailPostBean(String content_id, String service) {
        this.content_id = content_id;
        this.service = service;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
