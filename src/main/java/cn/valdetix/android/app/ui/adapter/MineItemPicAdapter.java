/*
 * Loads each file's image into the row's picImg view through GlideUtils.
 */
package cn.valdetix.android.app.ui.adapter;

import android.widget.ImageView;

import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.BjqOrYnqBean;
import cn.valdetix.android.app.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 班群圈内图片
 */
public class MineItemPicAdapter extends BaseQuickAdapter<BjqOrYnqBean.ListBean.FilesBean> {
    public MineItemPicAdapter(List<BjqOrYnqBean.ListBean.FilesBean> data) {
        super(R.layout.fragment_mine_pic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BjqOrYnqBean.ListBean.FilesBean item) {
        ImageView img=helper.getView(R.id.picImg);
        // The application context is passed to GlideUtils because this adapter holds no activity.
        GlideUtils.LoadImage(MyApplication.getInstance().getApplicationContext(),item.getFile(),img);
    }
}
