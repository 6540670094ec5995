/*
 * Lists group rows that each open the group chat screen when tapped. Every row shows the same
 * fixed name and description and sends the same chat extras, so the String items only decide how
 * many rows appear.
 */
package cn.valdetix.android.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.ui.activity.ChatActivity;
import cn.valdetix.android.app.ui.activity.XqqzActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class XqqzAdapter extends BaseQuickAdapter<String> {
    /**
     * Serves both as the Intent's context and as the caller of startActivity for the chat screen.
     */
    XqqzActivity currentActivity;

    public XqqzAdapter(List<String> data, XqqzActivity currentActivity) {
        super(R.layout.activity_xqqz_item, data);
        this.currentActivity = currentActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.xqqzName, "每日一练兴趣群")
                .setText(R.id.xqqzDetail, "我是群的简介，我是群的简介");
        LinearLayout item_layout = helper.getView(R.id.item_layout);
        // setOnClickListener replaces any earlier listener, so a recycled row holds only the one
        // from its latest bind.
        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(currentActivity, ChatActivity.class);
                // The same fixed value is passed as both groupId and userId.
                i.putExtra("groupId", "1460007374321");
                i.putExtra("from", "everyday");
                // 2 = group chat
                i.putExtra("chatType", 2);
                i.putExtra("userId", "1460007374321");
                currentActivity.startActivity(i);
            }
        });
    }
}
