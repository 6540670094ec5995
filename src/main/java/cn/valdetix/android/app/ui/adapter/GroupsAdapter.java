/*
 * Lists chat groups by name. Tapping a row opens ChatActivity for that group through the
 * BaseActivity passed to the constructor.
 */
package cn.valdetix.android.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.ui.activity.ChatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMGroup;

import java.util.List;

public class GroupsAdapter extends BaseQuickAdapter<EMGroup> {

    private BaseActivity currentActivity;
    private List<EMGroup> listData;

    public GroupsAdapter(List<EMGroup> data, BaseActivity activity) {
        super(R.layout.fragment_mygroup_info, data);
        this.currentActivity=activity;
        this.listData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EMGroup item) {
        ImageView view=helper.getView(R.id.avatar);
        TextView name=helper.getView(R.id.name);
        final LinearLayout all_layout=helper.getView(R.id.all_layout);
        name.setText(item.getGroupName());
        all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(currentActivity, ChatActivity.class);
                intent.putExtra("chatType", 2);//群聊
                // The group id is passed under the "userId" key together with chatType 2, the
                // value the inline note marks as group chat.
                intent.putExtra("userId", item.getGroupId());
                currentActivity.startActivity(intent);
            }
        });


    }
}
