/*
 * Gathers the app's shared string, flag and number constants in one class; because it extends
 * EaseConstant, code that reads constants through Constants also reaches every constant inherited
 * from that parent.
 */
package cn.valdetix.android.app.util;

import com.hyphenate.easeui.EaseConstant;

/**
 * new gen app Constant
 */
public class Constants extends EaseConstant {

    public static final String ACCOUNT_REMOVED = "account_removed";

    public static final boolean DEBUGABLE = true;
    public static final String DEFAULT_CHARSET = "utf-8";
    public static final String FIRSTLOADAPP = "firstloadapp";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

    /**
     * Kept as text, unlike the int CURRENTNUMBASE below; both hold ten, but they are separate
     * values, so changing one leaves the other as it is.
     */
    public static final String PAGE_NUM = "10";
    public static final int CURRENTNUMBASE = 10;

    public static final String SERVER_URL = "http://10.58.160.98:8080/ebbapi/mobi/articleinfo/uploadFiles";
}
