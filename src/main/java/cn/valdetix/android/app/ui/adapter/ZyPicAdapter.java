/*
 * Shows one image per file entry: each row's picture view is loaded through GlideUtils from the
 * entry's file value, using the application context rather than an Activity.
 */
package cn.valdetix.android.app.ui.adapter;

import android.widget.ImageView;

import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.ZyBean;
import cn.valdetix.android.app.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZyPicAdapter extends BaseQuickAdapter<ZyBean.ListBean.FilesBean> {
    public ZyPicAdapter(List<ZyBean.ListBean.FilesBean> data) {
        // Reuses the mine picture item layout, whose picImg view receives the image.
        super(R.layout.fragment_mine_pic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZyBean.ListBean.FilesBean item) {
        ImageView img = helper.getView(R.id.picImg);
        GlideUtils.LoadImage(MyApplication.getInstance().getApplicationContext(),
                item.getFile(), img);
    }
}
