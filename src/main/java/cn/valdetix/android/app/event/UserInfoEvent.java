/*
 * Event wrapping a single user-info bean, set by the constructor and read through its getter.
 */
package cn.valdetix.android.app.event;

import cn.valdetix.android.app.bean.UserInfoBean;

public class UserInfoEvent {
    private UserInfoBean.InfoBean infoBean;

    public UserInfoBean.InfoBean getInfoBean() {
        return infoBean;
    }

    public UserInfoEvent(UserInfoBean.InfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
