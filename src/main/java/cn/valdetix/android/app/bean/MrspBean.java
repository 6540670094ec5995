/*
 * Maps a list reply of items, each with an id, time, title, text and file links. Its ListBean and
 * FilesBean share their names with those in BjqOrYnqBean, but they are separate types and, unlike
 * those, not Serializable.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{"ret":0,"list":[{"content_id":"1","ctime":"","title":"","content":"","files":[{"file":""}]}]}
public class MrspBean extends ResultBaseBean {
    /**
     * Null when the reply lacks a list key; element order follows the reply.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String content_id;
        /**
         * ctime is kept as text; no date parsing happens here.
         */
        private String ctime;
        private String title;
        private String content;
        /**
         * One FilesBean for each {"file":...} object; file is kept as the text sent.
         */
        private List<FilesBean> files;

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public static class FilesBean {
            private String file;

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }
        }
    }
}
