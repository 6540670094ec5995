/*
 * Lists stored friend-invite messages and then fills in the senders' profiles. onCreate loads the
 * messages from InviteMessgeDao, gives them and the userInfos list to NewFriendsMsgAdapter, resets
 * the unread count, and sends one avatar request per message. Each reply reaches queryContacts,
 * which appends users to userInfos and refreshes the adapter.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.GroupListBean;
import cn.valdetix.android.app.bean.post.GroupListPostBean;
import cn.valdetix.android.app.db.InviteMessgeDao;
import cn.valdetix.android.app.domain.InviteMessage;
import cn.valdetix.android.app.presenter.GetGroupListPresenter;
import cn.valdetix.android.app.presenter.impl.GetGroupListPresenterImpl;
import cn.valdetix.android.app.ui.adapter.NewFriendsMsgAdapter;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.GroupListView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.domain.EaseUser;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsMsgActivity extends BaseActivity implements GroupListView<BaseBean> {
    private ListView listView;
    NewFriendsMsgAdapter adapter;
    @Bind(R.id.toolbar)
    AppBar appBar;
    ImageView left;
    TextView add;
    private GetGroupListPresenter mGetGroupListPresenter;

    /**
     * Starts empty and grows only in queryContacts as avatar replies arrive.
     */
    public List<EaseUser> userInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_new_friends_msg);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        // The list view is looked up directly because it has no @Bind field.
        listView = (ListView) findViewById(R.id.list);
        InviteMessgeDao dao = new InviteMessgeDao(this);
        List<InviteMessage> msgs = dao.getMessagesList();
        Logger.e(msgs.size()+"<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        adapter = new NewFriendsMsgAdapter(this, 1, msgs, userInfos);
        listView.setAdapter(adapter);
        // Opening this screen marks all invites as read by resetting the stored unread count to 0.
        dao.saveUnreadMessageCount(0);
        mGetGroupListPresenter = new GetGroupListPresenterImpl(this, this);
        // Sends one request per message, keyed by the sender's phone. A sender who appears twice
        // is requested twice, and an empty message list sends none.
        for (InviteMessage msg : msgs) {
            GroupListPostBean postBean = new GroupListPostBean("User.getUserAvatar");
            postBean.setPhone(msg.getFrom());
            mGetGroupListPresenter.getGroupList(postBean, "User.getUserAvatar");
        }
    }

    /**
     * Titles the bar and turns its left image into a back button that finishes this screen.
     */
    protected void decorateAppbar() {
        appBar.setTitle("新的好友");
        left = appBar.getAppLeftImg();
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewFriendsMsgActivity.this.finish();
            }
        });
    }


    @Override
    public void queryGroupList(BaseBean baseBean) {
    }

    @Override
    public void onErrorResult(int code) {

    }

    @Override
    public void queryContacts(BaseBean baseBean) {
        // Replies with a null or empty info list are ignored. Otherwise every entry becomes an
        // EaseUser keyed by phone, with the username copied into both nickname fields, and the
        // adapter is notified once after the loop.
        GroupListBean contactsListBean = JSON.parseObject(baseBean.getData(), GroupListBean.class);
        if (contactsListBean != null && contactsListBean.getInfo() != null
                && contactsListBean.getInfo().size() != 0) {
            for (GroupListBean.AvatarAndNickname bean : contactsListBean.getInfo()) {
                EaseUser user = new EaseUser(bean.getPhone());
                user.setAvatar(bean.getAvatar());
                user.setNick(bean.getUsername());
                user.setNickname(bean.getUsername());
                userInfos.add(user);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
