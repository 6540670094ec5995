/*
 * Shows each comment as a row of user name, time and content, with no click handling of its own.
 */
package cn.valdetix.android.app.ui.adapter;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BjqOrYnqBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WdqzPlItemAdapter extends BaseQuickAdapter<BjqOrYnqBean.ListBean.CommentBean> {
    public WdqzPlItemAdapter(List<BjqOrYnqBean.ListBean.CommentBean> data) {
        super(R.layout.activity_bjq_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BjqOrYnqBean.ListBean.CommentBean item) {
        helper.setText(R.id.lxTxt, item.getUsername())
                .setText(R.id.sjTxt, item.getCtime())
                .setText(R.id.nrTxt, item.getContent());
    }
}
