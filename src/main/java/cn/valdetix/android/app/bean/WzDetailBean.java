/*
 * Maps the reply for one article's detail: the inherited code and message, plus info with the
 * title, author name, content text and a list of attached files.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{"ret":0,"info":{"title":"","username":"","content":"","files":[{"file":""}]}}
public class WzDetailBean extends ResultBaseBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String title;
        private String username;
        private String content;
        /**
         * Stays null if the payload has no files key, so readers should check before iterating.
         */
        private List<FilesBean> files;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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
         * Each file entry carries only its file string. This nested type is separate from ZyBean's
         * file entry even though both hold one file string.
         */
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
