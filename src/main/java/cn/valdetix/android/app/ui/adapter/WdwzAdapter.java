/*
 * Binds a post's time, text, like count and comment count plus a four-column grid of its images
 * for each list row. Unlike the feed adapters, it hides the like and comment panel on every row
 * and registers no clicks.
 */
package cn.valdetix.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BjqOrYnqBean;
import cn.valdetix.android.app.util.FullyGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WdwzAdapter extends BaseQuickAdapter<BjqOrYnqBean.ListBean> {
    public WdwzAdapter(List<BjqOrYnqBean.ListBean> data) {
        super(R.layout.fragment_wdwz_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BjqOrYnqBean.ListBean item) {
        helper.setText(R.id.sjTxt, item.getCtime())
                .setText(R.id.nrTxt, item.getContent())
                .setText(R.id.dzNumText, String.valueOf(item.getPraise_count()))
                .setText(R.id.plNumText, String.valueOf(item.getComment_count()));

        // Hidden on each bind, so the two count texts above are the only like and comment data
        // this row shows.
        helper.getView(R.id.frameView).setVisibility(View.GONE);

        // Four spans per row here; a new layout manager and image adapter are built on every bind.
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(MyApplication.getInstance().getApplicationContext(), 4);
        RecyclerView cy = helper.getView(R.id.tpRecycler);
        cy.setLayoutManager(gridLayoutManager);
        MineItemPicAdapter picAdapter = new MineItemPicAdapter(item.getFiles());
        cy.setAdapter(picAdapter);
    }
}
