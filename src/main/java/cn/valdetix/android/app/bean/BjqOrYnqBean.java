/*
 * Maps a list reply of posts. Each ListBean carries the author, text, time, liker names, file
 * links and the like and comment counts, while the comments stay as JSON text that is parsed
 * separately into CommentBean and, for replies, ReplyInfoBean. The getter and setter names mirror
 * the JSON keys, so renaming one, such as atatar, stops fastjson from filling it.
 */
package cn.valdetix.android.app.bean;

import java.io.Serializable;
import java.util.List;

//{"ret":0,"list":[{"content_id":"1","atatar":"","username":"","ctime":"","content":"",
// "praise":[{"username":""}],"praise_count":1,"comment_count":0,"is_praise":1,"files":[{"file":""}],"comment":[]}]}
public class BjqOrYnqBean extends ResultBaseBean {
    /**
     * Null when the reply has no list key; an empty array gives an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * comment keeps the comment array as JSON text (a list of CommentBean).
     */
    public static class ListBean implements Serializable {
        private String content_id;
        private String atatar;
        private String username;
        private String ctime;
        private String content;
        /**
         * The names of users who liked the post; praise_count is a separate server value and is
         * not taken from the size of this list.
         */
        private List<PraiseBean> praise;
        private int praise_count;
        /**
         * comment_count also comes from the server, so it need not equal the number of entries in
         * the comment text.
         */
        private int comment_count;
        private int is_praise;
        /**
         * Each FilesBean holds one file string; a post without files gives null if the key is
         * missing, or an empty list for [].
         */
        private List<FilesBean> files;
        private String comment;

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public String getAtatar() {
            return atatar;
        }

        public void setAtatar(String atatar) {
            this.atatar = atatar;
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

        public List<PraiseBean> getPraise() {
            return praise;
        }

        public void setPraise(List<PraiseBean> praise) {
            this.praise = praise;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public static class PraiseBean implements Serializable {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * This FilesBean is a different type from MrspBean.ListBean.FilesBean despite the same
         * shape; only this one is Serializable.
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

        /**
         * reply_info is "[]" or the JSON text of a ReplyInfoBean.
         */
        public static class CommentBean {
            private String userid;
            private String comment_id;
            private String username;
            private String content_id;
            private String content;
            private String ctime;
            private int is_reply;
            /**
             * Held as text so that both shapes of reply_info can be stored; it becomes a
             * ReplyInfoBean only when it holds an object.
             */
            private String reply_info;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getContent_id() {
                return content_id;
            }

            public void setContent_id(String content_id) {
                this.content_id = content_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public int getIs_reply() {
                return is_reply;
            }

            public void setIs_reply(int is_reply) {
                this.is_reply = is_reply;
            }

            public String getReply_info() {
                return reply_info;
            }

            public void setReply_info(String reply_info) {
                this.reply_info = reply_info;
            }

            /**
             * Only reply_username is mapped; fastjson ignores any other keys in the reply_info
             * object when it parses into this class.
             */
            public static class ReplyInfoBean {
                private String reply_username;

                public String getReply_username() {
                    return reply_username;
                }

                public void setReply_username(String reply_username) {
                    this.reply_username = reply_username;
                }
            }
        }
    }
}
