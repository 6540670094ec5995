/*
 * Renders comments as a commenter name and content. For replies it adds a second name parsed with
 * fastjson from the comment's reply info.
 */
package cn.valdetix.android.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BjqOrYnqBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BjqPlItemAdapter extends BaseQuickAdapter<BjqOrYnqBean.ListBean.CommentBean> {
    public BjqPlItemAdapter(List<BjqOrYnqBean.ListBean.CommentBean> data) {
        super(R.layout.fragment_bjq_item_pl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BjqOrYnqBean.ListBean.CommentBean item) {
        TextView hf = helper.getView(R.id.hf);
        TextView name = helper.getView(R.id.name);
        TextView name1 = helper.getView(R.id.name1);
        helper.setText(R.id.nr, item.getContent());
        name.setText(item.getUsername() + " :");
        // A reused row may have shown a reply: start from the layout's state.
        hf.setVisibility(View.GONE);
        name1.setVisibility(View.GONE);
        name1.setText("");
        // Only is_reply equal to 1 shows the hf and name1 views; any other value leaves them
        // hidden by the reset above.
        if (item.getIs_reply() == 1) {
            hf.setVisibility(View.VISIBLE);
            name1.setVisibility(View.VISIBLE);
            // The literal "[]" means there are no reply details: both views stay visible, name
            // keeps its colon and name1 stays empty.
            if (!item.getReply_info().equals("[]")) {
                BjqOrYnqBean.ListBean.CommentBean.ReplyInfoBean replyInfoBean = JSON.parseObject(item.getReply_info(), BjqOrYnqBean.ListBean.CommentBean.ReplyInfoBean.class);
                // Drops the last character, the colon added above, so "Ann :" becomes "Ann " and
                // the colon then follows the replied-to name in name1.
                name.setText(name.getText().toString().substring(0, name.getText().toString().length() - 1));
                name1.setText(replyInfoBean.getReply_username() + " :");
            }
        }
    }
}
