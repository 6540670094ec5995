/*
 * Saves and loads contacts in the shared database, mapping an EaseUser's username, nick and avatar
 * to and from the contacts table.
 */
package cn.valdetix.android.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Locally stored contacts, one row per username.
 */
public class UserDao {
    private final DbOpenHelper helper;

    public UserDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    /**
     * Stores the contact, replacing an earlier row with the same username.
     */
    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNick());
        values.put("avatar", user.getAvatar());
        helper.getWritableDatabase().replace("contacts", null, values);
    }

    public List<EaseUser> getContactList() {
        List<EaseUser> users = new ArrayList<>();
        // No sort order is given, so contacts come back in whatever order the database yields.
        Cursor cursor = helper.getReadableDatabase().query("contacts", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // A row's username becomes the constructor argument. nick and avatar may be null if
            // they were saved as null.
            EaseUser user = new EaseUser(cursor.getString(cursor.getColumnIndex("username")));
            String nick = cursor.getString(cursor.getColumnIndex("nick"));
            user.setNick(nick);
            // The stored nick fills both nick and nickname, because the table keeps only one name
            // column.
            user.setNickname(nick);
            user.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
            users.add(user);
        }
        cursor.close();
        return users;
    }
}
