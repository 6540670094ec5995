/*
 * Maps a reply whose list array gives each group member's name and avatar, with one GroupMember
 * per element in reply order.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{"ret":0,"list":[{"username":"","avatar":""}]}
public class GroupMemberListBean extends ResultBaseBean {
    /**
     * Null when the reply has no list key; members carry no id here, only username and avatar.
     */
    private List<GroupMember> list;

    public List<GroupMember> getList() {
        return list;
    }

    public void setList(List<GroupMember> list) {
        this.list = list;
    }

    public static class GroupMember {
        private String username;
        private String avatar;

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
}
