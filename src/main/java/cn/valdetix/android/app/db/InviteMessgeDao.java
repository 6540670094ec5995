/*
 * Stores friend invitations and an unread count in the shared database. saveMessage appends a row,
 * getMessagesList reads every row back as InviteMessage objects ordered by time, and
 * saveUnreadMessageCount overwrites a single counter row.
 */
package cn.valdetix.android.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.valdetix.android.app.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend invitations, newest first, and the count of unread ones.
 */
public class InviteMessgeDao {
    private final DbOpenHelper helper;

    public InviteMessgeDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    public void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("from_user", message.getFrom());
        values.put("reason", message.getReason());
        values.put("time", message.getTime());
        values.put("status", message.getStatus());
        // insert adds a new row on every call, so saving the same invitation twice gives two rows;
        // the table has no key to merge them.
        helper.getWritableDatabase().insert("invitations", null, values);
    }

    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<>();
        // Sorted by the time column, newest first; rows with equal times come back in no defined
        // order.
        Cursor cursor = helper.getReadableDatabase().query("invitations", null, null, null, null, null, "time DESC");
        while (cursor.moveToNext()) {
            InviteMessage message = new InviteMessage();
            message.setFrom(cursor.getString(cursor.getColumnIndex("from_user")));
            message.setReason(cursor.getString(cursor.getColumnIndex("reason")));
            message.setTime(cursor.getLong(cursor.getColumnIndex("time")));
            message.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            messages.add(message);
        }
        cursor.close();
        return messages;
    }

    public void saveUnreadMessageCount(int count) {
        ContentValues values = new ContentValues();
        // The fixed id 1 together with replace keeps at most one row. replace removes the existing
        // row with that key and inserts the new count.
        values.put("id", 1);
        values.put("count", count);
        helper.getWritableDatabase().replace("unread", null, values);
    }
}
