/*
 * Shows the contacts held by DemoHelper in a ListView. The adapter wraps the fragment's own list,
 * so refresh only has to refill that list and notify. Until createView has built the adapter,
 * refresh does nothing.
 */
package cn.valdetix.android.app.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.valdetix.android.app.BaseFragment;
import cn.valdetix.android.app.DemoHelper;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The local contacts, one row each with avatar and nick. The host ContactListActivity saves each
 * server answer's nick and avatar into them before it calls refresh().
 */
public class ContactListFragment extends BaseFragment {
    /**
     * The adapter holds this same list object, so clearing and refilling it changes what the list
     * shows.
     */
    private final List<EaseUser> contacts = new ArrayList<>();
    private ArrayAdapter<EaseUser> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    public void createView(View rootView) {
        // createView must run before refresh, or refresh finds adapter null and returns.
        adapter = new ContactAdapter(getActivity(), contacts);
        ((ListView) rootView.findViewById(R.id.contact_list)).setAdapter(adapter);
    }

    @Override
    public void refreshData(View rootView) {
        // Every refreshData pass reloads from DemoHelper.
        refresh();
    }

    /**
     * Reloads the contacts from the local store and redraws the list.
     */
    public void refresh() {
        // Guards calls that arrive before the view exists.
        if (adapter == null) {
            return;
        }
        contacts.clear();
        // Takes a fresh snapshot each time; earlier entries are dropped by the clear above.
        contacts.addAll(DemoHelper.getInstance().getContacts());
        adapter.notifyDataSetChanged();
    }

    private static class ContactAdapter extends ArrayAdapter<EaseUser> {
        ContactAdapter(Context context, List<EaseUser> users) {
            // The same layout id is inflated in getView when no recycled row is available.
            super(context, R.layout.contact_item, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.contact_item, parent, false);
            }
            EaseUser user = getItem(position);
            // An empty or null nick falls back to the username.
            String nick = user.getNick();
            ((TextView) convertView.findViewById(R.id.name)).setText(nick == null || nick.isEmpty() ? user.getUsername() : nick);
            GlideUtils.LoadImageCircle(getContext(), user.getAvatar(), (ImageView) convertView.findViewById(R.id.avatar), new GlideCircleTransform(getContext()));
            return convertView;
        }
    }
}
