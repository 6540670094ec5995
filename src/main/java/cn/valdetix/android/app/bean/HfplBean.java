/*
 * Maps a reply whose info object returns the id of a comment as text.
 */
package cn.valdetix.android.app.bean;

//{"ret":0,"info":{"comment_id":"1"}}
public class HfplBean extends ResultBaseBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * Quoted in the reply, as "1", so it is kept as a String.
         */
        private String comment_id;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }
    }
}
