/*
 * Turns each InviteMessage into a row, looking up the inviter in a separate user list to get the
 * nick and avatar. The name falls back to the raw from value whenever there is no match or the
 * nick is empty.
 */
package cn.valdetix.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.domain.InviteMessage;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * One row per friend invitation: avatar and nick of the inviter, then the reason. The user list
 * fills later; until a user with username == from is in it, the row shows the from name.
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {
    /**
     * Kept as the given reference, not copied, so users added to that list later show up the next
     * time rows are drawn.
     */
    private List<EaseUser> users;

    public NewFriendsMsgAdapter(Context context, int resource, List<InviteMessage> objects, List<EaseUser> users) {
        super(context, resource, objects);
        this.users = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every field is set again below, so no stale data carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.new_friends_msg_item, parent, false);
        }
        InviteMessage msg = getItem(position);
        EaseUser user = null;
        // Linear search per row; the first user whose username equals from wins.
        for (EaseUser u : users) {
            if (u.getUsername().equals(msg.getFrom())) {
                user = u;
                break;
            }
        }
        // A null or empty nick, or no matching user, makes the row show msg.getFrom().
        String nick = user == null ? null : user.getNick();
        ((TextView) convertView.findViewById(R.id.name)).setText(nick == null || nick.isEmpty() ? msg.getFrom() : nick);
        ((TextView) convertView.findViewById(R.id.message)).setText(msg.getReason());
        // With no matching user, a null avatar is handed to GlideUtils.
        GlideUtils.LoadImageCircle(getContext(), user == null ? null : user.getAvatar(), (ImageView) convertView.findViewById(R.id.avatar), new GlideCircleTransform(getContext()));
        return convertView;
    }
}
