/*
 * Shows each group member's username and a circular avatar, loading the avatar through Glide with
 * the GroupMembersActivity that owns the list.
 */
package cn.valdetix.android.app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.GroupMemberListBean;
import cn.valdetix.android.app.ui.activity.GroupMembersActivity;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberListBean.GroupMember> {
    private GroupMembersActivity currentActivity;
    private List<GroupMemberListBean.GroupMember> listData;
    public GroupMemberAdapter(List<GroupMemberListBean.GroupMember> data, GroupMembersActivity activity) {
        super(R.layout.activity_group_member_item, data);
        this.currentActivity = activity;
        this.listData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberListBean.GroupMember item) {

        TextView name=helper.getView(R.id.name);
        name.setText(item.getUsername());
        ImageView avatar=helper.getView(R.id.avatar);
        // The launcher icon shows while loading and default_head if loading fails;
        // GlideCircleTransform is applied to the loaded image, and using the activity ties the
        // request to that activity's lifecycle.
        Glide.with(currentActivity).load(item.getAvatar()).placeholder(R.drawable.ic_launcher).error(R.drawable.default_head).transform(new GlideCircleTransform(currentActivity)).into(avatar);
    }
}
