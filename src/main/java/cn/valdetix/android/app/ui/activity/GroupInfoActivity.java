/*
 * Shows a group's detail screen. onCreate sets the layout, binds the views, styles the app bar and
 * reads the group id from the launching Intent. It then asks the presenter for the
 * "Group.groupDetail" record. queryGroupInfo, the view callback, parses the JSON payload and fills
 * in the icon, the name, up to two member avatars and, for category 2, two extra sections. The
 * same group id is handed to GroupMembersActivity when the members row is tapped.
 */
package cn.valdetix.android.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BaseBean;
import cn.valdetix.android.app.bean.ResponseGroupInfoBean;
import cn.valdetix.android.app.bean.post.GroupInfoPostBean;
import cn.valdetix.android.app.presenter.GroupInfoPresenter;
import cn.valdetix.android.app.presenter.impl.GroupInfoPresenterImpl;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.GlideCircleTransform;
import cn.valdetix.android.app.view.SwitchView;
import cn.valdetix.android.app.view.ui.GroupInfoView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.List;

public class GroupInfoActivity extends BaseActivity implements GroupInfoView<BaseBean> {

    @Bind(R.id.switch_view)
    SwitchView switch_view;
    @Bind(R.id.toolbar)
    AppBar appBar;
    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.group_id)
    TextView groupName;
    @Bind(R.id.one_pic)
    ImageView one_pic;
    @Bind(R.id.two_pic)
    ImageView two_pic;
    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.everyday_layout)
    RelativeLayout everyday_layout;
    @Bind(R.id.group_content)
    TextView group_content;
    @Bind(R.id.query_all_members)
    RelativeLayout query_all_members;
    /**
     * Read from the "groupId" extra, and null if the extra is absent. It is used both for the
     * detail request and for the members screen.
     */
    private String groupID;
    private GroupInfoPresenter mGroupInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_info);

        ActivityCollector.addActivity(this);
        // Must come after setContentView, because the binder's required lookups search the
        // inflated layout. appBar is used on the next line and would still be null before this
        // call.
        ButterKnife.bind(this);
        appBar.setBackgroundResource(R.color.one_level_bar_color);
        decorateAppbar();

        groupID = getIntent().getStringExtra("groupId");
        query_all_members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GroupInfoActivity.this,GroupMembersActivity.class);
                // The key "groupID" is the one GroupMembersActivity reads. It differs in case from
                // the "groupId" key read above.
                i.putExtra("groupID",groupID);
                startActivity(i);
            }
        });
        // Created only after groupID is read, because the request built below carries that id.
        mGroupInfoPresenter = new GroupInfoPresenterImpl(this,this);

        // The same method name goes to both the bean constructor and the presenter call, so the
        // two must be kept in step.
        GroupInfoPostBean postBean = new GroupInfoPostBean("Group.groupDetail");
        postBean.setHxgroup_id(groupID);
        mGroupInfoPresenter.getGroupInfo(postBean,"Group.groupDetail");

        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(GroupInfoActivity.this,"empty",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Errors are ignored. The screen keeps whatever the layout showed before the request.
     */
    @Override
    public void onErrorResult(int errorCode) {

    }

    /**
     * Titles the bar and shows its left image as a back button that finishes this activity.
     */
    protected  void  decorateAppbar(){
        appBar.setTitle("班级群");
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
    public void queryGroupInfo(BaseBean baseBean) {

        // A payload that parses to null, or has no info part, returns early and leaves every view
        // as the layout set it.
        ResponseGroupInfoBean bean = JSON.parseObject(baseBean.getData(), ResponseGroupInfoBean.class);
        if (bean == null||bean.getInfo()==null){
            return;
        }
        // The group icon is cropped to a circle and shows ic_launcher until it loads. No error
        // image is set, unlike the avatar slots.
        Glide.with(this).load(bean.getInfo().getIcon()).
                placeholder(R.drawable.ic_launcher).transform(new GlideCircleTransform(this)).into(head);
        groupName.setText(bean.getInfo().getGroup_name());
        // Entries 0 and 1 of the avatar list fill the two fixed slots; a slot with no entry keeps
        // the layout's image. A failed load shows default_head.
        List<String> avatars = bean.getInfo().getAvatar_list();
        if (avatars != null && avatars.size() > 0)
            Glide.with(this).load(avatars.get(0)).placeholder(R.drawable.ic_launcher).error(R.drawable.default_head).transform(new GlideCircleTransform(this)).into(one_pic);
        if (avatars != null && avatars.size() > 1)
            Glide.with(this).load(avatars.get(1)).placeholder(R.drawable.ic_launcher).error(R.drawable.default_head).transform(new GlideCircleTransform(this)).into(two_pic);
        // Only category id 2 makes the everyday section and the group content visible. Any other
        // value leaves their visibility as the layout defines it.
        if (bean.getInfo().getCateory_id() == 2) {
            everyday_layout.setVisibility(View.VISIBLE);
            group_content.setVisibility(View.VISIBLE);
        }
    }
}
