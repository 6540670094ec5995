/*
 * Screen where the user types some text, taps the search text and sees the users the server
 * returns for it. onCreate binds the views and creates the presenter, passing this activity as its
 * GroupListView. It also builds a RecyclerView adapter over two lists, data and listUsers, which
 * the activity fills and the adapter is given. A tap clears both lists and sends a
 * User.getUserAvatar request with the typed text as the phone field. queryContacts turns the reply
 * into EaseUser entries and refreshes the list; queryGroupList and onErrorResult do nothing.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.GroupListBean;
import cn.valdetix.android.app.bean.post.GroupListPostBean;
import cn.valdetix.android.app.presenter.GetGroupListPresenter;
import cn.valdetix.android.app.presenter.impl.GetGroupListPresenterImpl;
import cn.valdetix.android.app.ui.adapter.AddFriendAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.util.StrUtils;
import cn.valdetix.android.app.view.ui.GroupListView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */
public class AddFriendActivity extends BaseActivity implements  GroupListView<BaseBean> {

    @Bind(R.id.recycler_list)
    RecyclerView recycler_list;
    @Bind(R.id.searche_text)
    TextView searche_text;
    @Bind(R.id.edit_note)
    EditText edit_note;
    /**
     * Holds at most one entry, the last searched text, because each tap clears it before adding.
     */
    List<String> data;
    private GetGroupListPresenter mGetGroupListPresenter;
    private AddFriendAdapter mAddFriendAdapter;

    /**
     * Created when the field is initialized, so it already exists when onCreate hands it to the
     * adapter.
     */
    List<EaseUser> listUsers=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ActivityCollector.addActivity(this);
        // recycler_list, searche_text and edit_note stay null until this bind, so it must come
        // before any of them is used below.
        ButterKnife.bind(this);
        mGetGroupListPresenter = new GetGroupListPresenterImpl(this,this);
        data=new ArrayList<>();

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        mAddFriendAdapter = new AddFriendAdapter(this,data,this,
                listUsers);
        recycler_list.setAdapter(mAddFriendAdapter);

        searche_text.setText("搜索");
        searche_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are emptied before the input check, so a tap with empty input also
                // drops the previous results.
                data.clear();
                listUsers.clear();
                if(StrUtils.isEmpty(edit_note.getText().toString())){
                    Toast.makeText(AddFriendActivity.this,"请输入要添加的名字",Toast.LENGTH_SHORT).show();
                }else {
                    data.add(edit_note.getText().toString());
                    mAddFriendAdapter.notifyDataSetChanged();
                    // The same method name goes both into the post bean and into the getGroupList
                    // call.
                    GroupListPostBean postBean = new GroupListPostBean("User.getUserAvatar");
                    postBean.setPhone(edit_note.getText().toString());
                    mGetGroupListPresenter.getGroupList(postBean, "User.getUserAvatar");
                }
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

        GroupListBean contactsListBean = JSON.parseObject(baseBean.getData(), GroupListBean.class);
        // Nothing is added when parsing yields null, no info list, or an empty one. Otherwise each
        // entry becomes an EaseUser keyed by its phone, with the username set as both nick and
        // nickname, appended after any users already in the list.
        if(contactsListBean!=null&&contactsListBean.getInfo()!=null&&contactsListBean.getInfo().size()!=0){
            for (GroupListBean.AvatarAndNickname gb : contactsListBean.getInfo()) {
                EaseUser ease_u=new EaseUser(gb.getPhone());
                ease_u.setAvatar(gb.getAvatar());
                ease_u.setNick(gb.getUsername());
                ease_u.setNickname(gb.getUsername());
                listUsers.add(ease_u);
            }
            // Only notifies if the adapter exists; it is created in onCreate.
            if(mAddFriendAdapter!=null){
                mAddFriendAdapter.notifyDataSetChanged();
            }
        }

    }
}
