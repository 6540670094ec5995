/*
 * EaseUser whose username is lower-cased before reaching the superclass; a null username throws
 * NullPointerException.
 */
package cn.valdetix.android.app.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase()); // 使用小写字母
    }
}
