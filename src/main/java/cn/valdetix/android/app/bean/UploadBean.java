/*
 * Maps the reply to a file upload: the inherited result code and message, plus an info object with
 * the attachment id and the uploaded file's path and full URL.
 */
package cn.valdetix.android.app.bean;

//{"ret":0,"msg":"","info":{"attachmentid":"","url_path":"","url_full":""}}
public class UploadBean extends ResultBaseBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String attachmentid;
        /**
         * url_path and url_full are kept as separate strings, as in the sample; nothing here joins
         * or checks them.
         */
        private String url_path;
        private String url_full;

        public String getAttachmentid() {
            return attachmentid;
        }

        public void setAttachmentid(String attachmentid) {
            this.attachmentid = attachmentid;
        }

        public String getUrl_path() {
            return url_path;
        }

        public void setUrl_path(String url_path) {
            this.url_path = url_path;
        }

        public String getUrl_full() {
            return url_full;
        }

        public void setUrl_full(String url_full) {
            this.url_full = url_full;
        }
    }
}
