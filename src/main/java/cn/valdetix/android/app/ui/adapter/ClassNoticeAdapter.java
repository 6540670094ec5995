/*
 * Shows class notices with a round avatar, time, title, body text, an unread marker and a preview
 * of the first attached file. Tapping the R.id.view child opens BjzyDetailActivity with "from" set
 * to "notice" and the notice id as a string. All image loads use the NoticeRadioActivity passed to
 * the constructor as their context.
 */
package cn.valdetix.android.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.NoticeDetailBean;
import cn.valdetix.android.app.ui.activity.BjzyDetailActivity;
import cn.valdetix.android.app.ui.activity.NoticeRadioActivity;
import cn.valdetix.android.app.util.GlideUtils;
import cn.valdetix.android.app.view.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassNoticeAdapter extends BaseQuickAdapter<NoticeDetailBean> {

    List<NoticeDetailBean> listData;
    private NoticeRadioActivity currentActivity;
    private int fromType;

    public ClassNoticeAdapter(List<NoticeDetailBean> data, NoticeRadioActivity activity,int from) {
        super(R.layout.fragment_notice_item, data);
        this.currentActivity = activity;
        this.listData=data;
        this.fromType=from;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeDetailBean item) {
        // 获取控件
        ImageView remind = helper.getView(R.id.remind_img);
        helper.setText(R.id.time, item.getCreate_time());
        ImageView userImg=helper.getView(R.id.userImg);

        GlideUtils.LoadImageCircle(currentActivity, item.getAvatar(), userImg, new GlideCircleTransform(currentActivity));

        // 设置是否已读信息
        if (item.getStatus() == 0) {
            remind.setVisibility(View.VISIBLE);
        } else {
            remind.setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(R.id.view);
        helper.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(currentActivity, BjzyDetailActivity.class);
                intent.putExtra("from","notice");
                // The numeric id is turned into a string by appending it to "", so the detail
                // screen receives a String extra.
                intent.putExtra("noticeId",item.getNotice_id()+"");
                currentActivity.startActivity(intent);
            }
        });
        //处理图片
        ImageView item_pic = helper.getView(R.id.item_pic);
        // Only the first file is examined; a null list, an empty list or a null first entry leaves
        // item_pic unchanged.
        if (item.getFiles() != null && item.getFiles().size() != 0 && item.getFiles().get(0) != null) {
            // Comparing from the literal side keeps a null file type from throwing and sends it to
            // the background branch.
            if ("image".equals(item.getFiles().get(0).getFile_type())) {
                Glide.with(currentActivity).load(item.getFiles().get(0).getFile()).placeholder(R.drawable.bq_icon).into(item_pic);
            } else {
                item_pic.setBackgroundResource(R.drawable.bannerbackground);
            }
        }

        // 设置标题信息
        TextView zybtTxt = helper.getView(R.id.zybtTxt);
        zybtTxt.setText(item.getTitle());
        // 设置正文信息
        TextView content = helper.getView(R.id.nrTxt);
        content.setText(item.getText());
    }
}
