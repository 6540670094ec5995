/*
 * Fills each row with an item's two names and an opening-hours line that is the same for every
 * row.
 */
package cn.valdetix.android.app.ui.adapter;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.SpInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BbspAdapter extends BaseQuickAdapter<SpInfoBean> {

    public BbspAdapter(List<SpInfoBean> data) {
        super(R.layout.activity_bbsp_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpInfoBean item) {
        // The hours text is a fixed literal and is not read from the SpInfoBean.
        helper.setText(R.id.jswzTxt, item.getWzName())
                .setText(R.id.bjmcTxt, item.getYeyName())
                .setText(R.id.sjTxt, "开放时间：每日9:00-17:00");
    }
}
