/*
 * Maps a user-profile reply: the inherited code and message, plus info, a list of profile entries.
 * Each entry holds avatar, background image, name, signature, identity and grade name, all as
 * strings.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{"ret":0,"info":[{"avatar":"","background":"","username":"","signature":"","identity":"","grade_name":""}]}
public class UserInfoBean extends ResultBaseBean {
    /**
     * info is a list even though the sample holds one profile. Code that wants a single profile
     * takes the first element and must allow for a null or empty list when the call fails.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private String avatar;
        private String background;
        private String username;
        private String signature;
        /**
         * identity is kept as a raw string; this class gives no meaning to its values.
         */
        private String identity;
        private String grade_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }
    }
}
