package cn.valdetix.android.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database that UserDao and InviteMessgeDao share: contacts, friend invitations and the
 * unread invitation count (one row).
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static DbOpenHelper instance;
    private final Context appContext;

    private DbOpenHelper(Context appContext) {
        super(appContext, "app.db", null, 1);
        this.appContext = appContext;
    }

    /**
     * One helper per application; a new application (a fresh process or test host) gets its own.
     */
    public static synchronized DbOpenHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DbOpenHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contacts (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        // "from" is an SQL keyword, so the sender column is from_user.
        db.execSQL("CREATE TABLE invitations (from_user TEXT, reason TEXT, time INTEGER, status INTEGER)");
        db.execSQL("CREATE TABLE unread (id INTEGER PRIMARY KEY, count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
