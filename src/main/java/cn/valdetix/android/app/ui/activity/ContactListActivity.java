/*
 * Shows the contact list after looking up avatars and nicknames for the current user and for each
 * locally stored contact. onCreate sends User.getUserAvatar requests through
 * GetGroupListPresenter: one for the user's own phone before the contacts, one per contact
 * username, and one more for the own phone after them. queryContacts turns each reply's entries
 * into EaseUser objects. It stores the user's own avatar on MyApplication, keeps the other entries
 * in lastMap and saves them through UserDao. Its first call adds ContactListFragment to
 * R.id.content, and later calls refresh and show that same fragment.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.DemoHelper;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.GroupListBean;
import cn.valdetix.android.app.bean.post.GroupListPostBean;
import cn.valdetix.android.app.db.UserDao;
import cn.valdetix.android.app.presenter.GetGroupListPresenter;
import cn.valdetix.android.app.presenter.impl.GetGroupListPresenterImpl;
import cn.valdetix.android.app.ui.fragment.ContactListFragment;
import cn.valdetix.android.app.view.ui.GroupListView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.domain.EaseUser;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表页面
 */
public class ContactListActivity extends BaseActivity implements GroupListView<BaseBean> {

    private ContactListFragment mContactListFragment;
    /**
     * Contacts from the replies, keyed by the reply's username rather than the phone; a later
     * entry with the same username replaces an earlier one.
     */
    public Map<String, EaseUser> lastMap = new HashMap<>();
    /**
     * Copy of DemoHelper's contacts taken in onCreate; each entry's username is sent as the phone
     * to look up.
     */
    public List<EaseUser> localUsers = new ArrayList<>();
    private GetGroupListPresenter mGetGroupListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ActivityCollector.addActivity(this);
        mGetGroupListPresenter = new GetGroupListPresenterImpl(this, this);
        GroupListPostBean myselft = new GroupListPostBean("User.getUserAvatar");
        myselft.setPhone(MyApplication.getInstance().getPhone());
        mGetGroupListPresenter.getGroupList(myselft, "User.getUserAvatar");
        localUsers.addAll(DemoHelper.getInstance().getContacts());
        for (EaseUser user : localUsers) {
            GroupListPostBean contactsBean = new GroupListPostBean("User.getUserAvatar");
            contactsBean.setPhone(user.getUsername());
            mGetGroupListPresenter.getGroupList(contactsBean, "User.getUserAvatar");
        }
        GroupListPostBean mine = new GroupListPostBean("User.getUserAvatar");
        mine.setPhone(MyApplication.getInstance().getPhone());
        mGetGroupListPresenter.getGroupList(mine, "User.getUserAvatar");
    }

    @Override
    public void queryGroupList(BaseBean baseBean) {

    }

    @Override
    public void onErrorResult(int code) {

    }

    @Override
    public void queryContacts(BaseBean baseBean) {
        Logger.e(JSON.toJSONString(baseBean));
        GroupListBean contactsListBean = JSON.parseObject(baseBean.getData(), GroupListBean.class);
        // A null or empty reply skips the update but still reaches the fragment code below, so the
        // list is shown even when no data came back.
        if (contactsListBean == null || contactsListBean.getInfo() == null || contactsListBean.getInfo().size() == 0) {
        } else {
            for (GroupListBean.AvatarAndNickname bean : contactsListBean.getInfo()) {
                EaseUser user = new EaseUser(bean.getPhone());
                user.setAvatar(bean.getAvatar());
                user.setNick(bean.getUsername());
                user.setNickname(bean.getUsername());
                //会员头像
                if (MyApplication.getInstance().getPhone().equals(bean.getPhone())) {
                    MyApplication.getInstance().setMyAvatarString(bean.getAvatar());
                }
                if (!user.getUsername().equals(MyApplication.getInstance().getPhone())) {
                    lastMap.put(bean.getUsername(), user);

                    UserDao dao = new UserDao(ContactListActivity.this);
                    dao.saveContact(user);
                }
            }
            // Refreshes only after the whole reply has been stored, and only once the fragment
            // exists; on the first reply the fragment is created below instead.
            if (mContactListFragment != null) {
                mContactListFragment.refresh();
            }
        }
        //添加显示会员列表
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added only once; commit() is asynchronous, so the add takes effect after
        // this method returns.
        if (mContactListFragment == null) {
            mContactListFragment = new ContactListFragment();
            transaction.add(R.id.content, mContactListFragment);

        } else {
            transaction.show(mContactListFragment);
        }
        transaction.commit();
    }
}
