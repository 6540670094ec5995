package cn.valdetix.android.app.bean;

/**
 * Response bean whose info field holds a single GroupListBean.GroupInfo.
 */
public class ResponseGroupInfoBean extends ResultBaseBean{
    private GroupListBean.GroupInfo info;

    public GroupListBean.GroupInfo getInfo() {
        return info;
    }

    public void setInfo(GroupListBean.GroupInfo info) {
        this.info = info;
    }
}
