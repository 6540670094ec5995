/*
 * Maps a reply whose info object carries a result_id; getInfo returns null when the reply has no
 * info key.
 */
package cn.valdetix.android.app.bean;

//{"ret":0,"info":{"result_id":"1"}}
public class BeenReadBean extends ResultBaseBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * Kept as a String because the reply sends the id quoted, as "1".
         */
        private String result_id;

        public String getResult_id() {
            return result_id;
        }

        public void setResult_id(String result_id) {
            this.result_id = result_id;
        }
    }
}
