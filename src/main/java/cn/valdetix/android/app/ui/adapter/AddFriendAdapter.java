/*
 * Binds a list of user name strings to rows with an add button and, when a matching profile list
 * is supplied, an avatar and nickname. Each row's button opens FriendValidateActivity with the
 * row's string as "addName" and finishes the hosting AddFriendActivity. The profile list is read
 * in parallel with the name list: the row's position in listData picks the EaseUser, so both lists
 * must line up index for index.
 */
package cn.valdetix.android.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.ui.activity.AddFriendActivity;
import cn.valdetix.android.app.ui.activity.FriendValidateActivity;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class AddFriendAdapter extends BaseQuickAdapter<String> {
    private Context context;
    private AddFriendActivity currentActivity;
    List<String> listData;
    private List<EaseUser> applyUsers;
    /**
     * applyUsers may be null or empty, in which case rows show the raw string and no avatar is
     * loaded.
     */
    public AddFriendAdapter(Context context, List<String> data, AddFriendActivity activity,List<EaseUser> applyUsers) {
        super(R.layout.activity_add_friend_item, data);
        this.context = context;
        this.currentActivity = activity;
        this.applyUsers=applyUsers;
        listData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        Button add = helper.getView(R.id.indicator);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(currentActivity, FriendValidateActivity.class);
                i.putExtra("addName",item);
                currentActivity.startActivity(i);
                // Finishing the host takes the search screen off the back stack, so backing out of
                // the validation screen does not return to it.
                currentActivity.finish();
            }
        });

        ImageView avatar = helper.getView(R.id.avatar);
        TextView name = helper.getView(R.id.name);
        if (applyUsers==null||applyUsers.size()==0){
            name.setText(item);
        }else {
            // indexOf returns the first equal string, so with duplicate names such as ["a","a"]
            // both rows show applyUsers.get(0); an applyUsers list shorter than listData makes get
            // throw.
            Glide.with(context).load(applyUsers.get(listData.indexOf(item)).getAvatar()).placeholder(R.drawable.ic_launcher).transform(new GlideCircleTransform(context)).into(avatar);
            name.setText(applyUsers.get(listData.indexOf(item)).getNickname());
        }

    }
}
