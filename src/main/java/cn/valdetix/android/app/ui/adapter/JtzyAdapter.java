/*
 * Shows each assignment with its title, time, body text and round avatar, plus a nested
 * three-column grid of its attached files. Images and the grid's layout manager use the
 * application context.
 */
package cn.valdetix.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.ZyBean;
import cn.valdetix.android.app.util.FullyGridLayoutManager;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JtzyAdapter extends BaseQuickAdapter<ZyBean.ListBean> {
    public JtzyAdapter(List<ZyBean.ListBean> data) {
        super(R.layout.activity_bjzy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZyBean.ListBean item) {
        // String.valueOf turns a null content into the text "null" instead of throwing.
        helper.setText(R.id.zybtTxt, item.getTitle())
                .setText(R.id.sjTxt, item.getCtime())
                .setText(R.id.nrTxt, String.valueOf(item.getContent()));
        GlideUtils.LoadImageCircle(MyApplication.getInstance().getApplicationContext(),item.getAvatar(),(ImageView)helper.getView(R.id.userImg),new GlideCircleTransform(MyApplication.getInstance().getApplicationContext()));
        // A new layout manager and ZyPicAdapter are built on every bind, so a recycled row's grid
        // always shows the current item's files.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(MyApplication.getInstance().getApplicationContext(), 3);
        RecyclerView cy=helper.getView(R.id.tpRecycler);
        cy.setLayoutManager(manager);

        ZyPicAdapter adapter = new ZyPicAdapter(item.getFiles());
        cy.setAdapter(adapter);
        // Clicks on R.id.view are routed to the item-child click listener the host sets on this
        // adapter.
        helper.addOnClickListener(R.id.view);
    }
}
