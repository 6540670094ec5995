/*
 * Maps the login reply. info is an array, although the sample has a single entry, and each
 * InfoBean carries the account's ids, name, role and video login.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{"ret":0,"info":[{"phone":"","user_id":"1","kindergarden_id":"1","grade_id":"1","username":"","role":1,...}]}
public class LoginBean extends ResultBaseBean {
    /**
     * Null if the reply has no info key, and empty for []; the sample holds one entry.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * role: 1 parent, 2 teacher.
     */
    public static class InfoBean {
        private String phone;
        /**
         * The ids arrive quoted, as "1", so the user, kindergarden and grade ids are Strings and
         * need parsing wherever a number is needed.
         */
        private String user_id;
        private String kindergarden_id;
        private String grade_id;
        private String username;
        /**
         * role arrives unquoted, so it is an int; a reply without it leaves 0, which is neither 1
         * nor 2.
         */
        private int role;
        /**
         * video_account and video_password come after the sample's shown keys; if the reply leaves
         * them out, they stay null.
         */
        private String video_account;
        private String video_password;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getKindergarden_id() {
            return kindergarden_id;
        }

        public void setKindergarden_id(String kindergarden_id) {
            this.kindergarden_id = kindergarden_id;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getVideo_account() {
            return video_account;
        }

        public void setVideo_account(String video_account) {
            this.video_account = video_account;
        }

        public String getVideo_password() {
            return video_password;
        }

        public void setVideo_password(String video_password) {
            this.video_password = video_password;
        }
    }
}
