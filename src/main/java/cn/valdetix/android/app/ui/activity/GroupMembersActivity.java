/*
 * Lists a group's members. onCreate sets the layout, binds the views, styles the app bar, and
 * gives the list a FullyLinearLayoutManager. It then reads the group id from the Intent and
 * requests "Group.groupMemberList" through the presenter. queryGroupMembers parses the JSON
 * payload into a GroupMemberListBean and attaches a new GroupMemberAdapter over its list.
 */
package cn.valdetix.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.GroupMemberListBean;
import cn.valdetix.android.app.bean.post.GroupMemberPostBean;
import cn.valdetix.android.app.presenter.GroupMemberPresenter;
import cn.valdetix.android.app.presenter.impl.GroupMemberPresenterImpl;
import cn.valdetix.android.app.ui.adapter.GroupMemberAdapter;
import cn.valdetix.android.app.util.FullyLinearLayoutManager;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.ui.GroupMemberView;

import com.alibaba.fastjson.JSON;

public class GroupMembersActivity extends BaseActivity implements GroupMemberView<BaseBean> {

    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.recycler_list)
    RecyclerView recycler_list;
    /**
     * Taken from the "groupID" extra, the key GroupInfoActivity writes. It is null if the screen
     * is started without that extra.
     */
    String groupID;
    private GroupMemberPresenter mGroupMemberPresenter;
    private GroupMemberAdapter mGroupMemberAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_member);

        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        // The layout manager is set here, before any adapter arrives. The list can then lay out as
        // soon as queryGroupMembers attaches one.
        recycler_list.setLayoutManager(layoutManager);

        groupID = getIntent().getStringExtra("groupID");
        mGroupMemberPresenter = new GroupMemberPresenterImpl(this,this);

        // The method name must match in the bean and in the presenter call, as on the detail
        // screen.
        GroupMemberPostBean postBean = new GroupMemberPostBean("Group.groupMemberList");
        postBean.setHxgroup_id(groupID);
        mGroupMemberPresenter.getGroupMembers(postBean,"Group.groupMemberList");
    }

    /**
     * Errors are ignored, so the list simply stays empty.
     */
    @Override
    public void onErrorResult(int errorCode) {

    }

    /**
     * Titles the bar and turns its left image into a back button that closes this screen.
     */
    protected  void  decorateAppbar(){
        appBar.setTitle("群成员");
        ImageView back = appBar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void queryGroupMembers(BaseBean baseBean) {
        GroupMemberListBean listBean = JSON.parseObject(baseBean.getData(), GroupMemberListBean.class);
        // A null payload, a missing list or an empty list all return without setting an adapter.
        // The RecyclerView then shows nothing.
        if (listBean == null||listBean.getList() == null||listBean.getList().size() == 0) {
            return;
        }
        // Each response builds a fresh adapter and replaces any earlier one, rather than updating
        // it in place.
        mGroupMemberAdapter = new GroupMemberAdapter(listBean.getList(), this);
        recycler_list.setAdapter(mGroupMemberAdapter);
    }
}
