/*
 * Shows each entry's time, title and content. Its picture is the image of the first attached file,
 * or a plain grey fill when there is none.
 */
package cn.valdetix.android.app.ui.adapter;

import android.widget.ImageView;

import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.MrspBean;
import cn.valdetix.android.app.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WawyAdapter extends BaseQuickAdapter<MrspBean.ListBean> {
    public WawyAdapter(List<MrspBean.ListBean> data) {
        super(R.layout.activity_wawy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MrspBean.ListBean item) {
        helper.setText(R.id.time, item.getCtime())
                .setText(R.id.bt, item.getTitle())
                .setText(R.id.nr, item.getContent());
        ImageView img=helper.getView(R.id.img);
        // getFiles must not be null. With no files, the view gets the Grey color as its image,
        // which also replaces any picture left from a recycled row.
        if (item.getFiles().size()>0) {
            GlideUtils.LoadImage(MyApplication.getInstance().getApplicationContext(), item.getFiles().get(0).getFile(), img);
        }else {
            img.setImageResource(R.color.Grey);
        }

    }
}
