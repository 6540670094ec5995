/*
 * Maps a reply whose info array lists group members with phone, user id, name and avatar.
 * GroupInfo, which holds a group's icon, name, member avatars and category id, shares the file but
 * is no field here, so a group list reply never fills it.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{"ret":0,"info":[{"phone":"","userid":"","username":"","avatar":""}]}
public class GroupListBean extends ResultBaseBean {
    /**
     * Null when the reply lacks info; each element becomes one AvatarAndNickname, in reply order.
     */
    private List<AvatarAndNickname> info;

    public List<AvatarAndNickname> getInfo() {
        return info;
    }

    public void setInfo(List<AvatarAndNickname> info) {
        this.info = info;
    }

    public static class AvatarAndNickname {
        private String phone;
        private String userid;
        private String username;
        private String avatar;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class GroupInfo {
        private String icon;
        private String group_name;
        /**
         * Holds plain strings, one per avatar, so it maps from a JSON array of strings such as
         * ["a","b"].
         */
        private List<String> avatar_list;
        /**
         * The name cateory_id is the JSON key that fastjson matches, so it has to stay spelled as
         * it is.
         */
        private int cateory_id;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<String> getAvatar_list() {
            return avatar_list;
        }

        public void setAvatar_list(List<String> avatar_list) {
            this.avatar_list = avatar_list;
        }

        public int getCateory_id() {
            return cateory_id;
        }

        public void setCateory_id(int cateory_id) {
            this.cateory_id = cateory_id;
        }
    }
}
