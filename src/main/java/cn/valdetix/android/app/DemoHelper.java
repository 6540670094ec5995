package cn.valdetix.android.app;

import android.content.Context;

import cn.valdetix.android.app.db.UserDao;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * Chat-side helper: gives access to the locally stored contacts. init may be called more than once.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Context appContext;
    private UserDao userDao;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * A second call with the same application does nothing.
     */
    public synchronized void init(Context context) {
        if (appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            userDao = new UserDao(appContext);
        }
    }

    public List<EaseUser> getContacts() {
        return userDao.getContactList();
    }
}
