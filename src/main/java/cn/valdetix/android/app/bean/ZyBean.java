/*
 * Maps a list reply of posts: the inherited code and message, plus a list of entries. Each entry
 * has a title, author avatar and name, creation time, content and attached files.
 */
package cn.valdetix.android.app.bean;

import java.io.Serializable;
import java.util.List;

//{"ret":0,"list":[{"title":"","avatar":"","username":"","ctime":"","content":"","files":[{"file":""}]}]}
public class ZyBean extends ResultBaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable lets an entry pass through Java serialization, for example as an Intent extra.
     * That works only while every field is serializable, which is why FilesBean implements it too.
     */
    public static class ListBean implements Serializable {
        private String title;
        private String avatar;
        private String username;
        /**
         * ctime is kept as the server's string; no time parsing happens here.
         */
        private String ctime;
        private String content;
        private List<FilesBean> files;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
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

        /**
         * Holds one attachment's file string. Without Serializable here, serializing a ListBean
         * that has files would fail at run time.
         */
        public static class FilesBean implements Serializable {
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
