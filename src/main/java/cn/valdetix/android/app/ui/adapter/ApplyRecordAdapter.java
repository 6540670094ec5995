/*
 * Renders leave requests as rows with a status icon and label, the requester's name, the leave
 * kind and the reason, and tapping a row opens ApplyDetailActivity with that request's id. The
 * label normally follows each item's own status. When the logged-in role is 2, it is rewritten
 * from fromType, the list category handed in by the host, so every row in that list shows the same
 * status.
 */
package cn.valdetix.android.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.ParentLeaveInfo;
import cn.valdetix.android.app.ui.activity.ApplyDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter<ParentLeaveInfo> {

    // 0 待审批   1 审批通过  其他 审批不通过
    int fromType = 99;
    private BaseActivity currentActivity;
    private List<ParentLeaveInfo> listData;

    /**
     * value becomes fromType; it only matters for role 2 and uses the same 0 / 1 / other coding as
     * the item status.
     */
    public ApplyRecordAdapter(List<ParentLeaveInfo> data, BaseActivity activity, int value) {
        super(R.layout.activity_apply_record_item, data);
        this.currentActivity = activity;
        this.listData = data;
        this.fromType = value;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ParentLeaveInfo item) {

        TextView status = helper.getView(R.id.status);
        // 0 待审批   1 审批通过   其他 未通过
        if (item.getStatus() == 0) {
            helper.getView(R.id.pic).setBackgroundResource(R.drawable.wait_approve);
            status.setText("待审批");
        } else if (item.getStatus() == 1) {
            helper.getView(R.id.pic).setBackgroundResource(R.drawable.pass_approve);
            status.setText("已通过");
        } else {
            helper.getView(R.id.pic).setBackgroundResource(R.drawable.unpass_approve);
            status.setText("未通过");
        }

        // This block runs after the per-item branch and overwrites both icon and text, so for role
        // 2 an item with status 1 in a list built with value 0 still reads 待审批.
        if (MyApplication.getInstance().getLoginRole() == 2) {
            // 老师查看时按列表类型显示状态
            if (fromType == 0) {
                helper.getView(R.id.pic).setBackgroundResource(R.drawable.wait_approve);
                status.setText("待审批");
            } else if (fromType == 1) {
                helper.getView(R.id.pic).setBackgroundResource(R.drawable.pass_approve);
                status.setText("已通过");
            } else {
                helper.getView(R.id.pic).setBackgroundResource(R.drawable.unpass_approve);
                status.setText("未通过");
            }
        }

        TextView name = helper.getView(R.id.name);
        name.setText(item.getUsername());
        TextView apply = helper.getView(R.id.apply);
        // Any type other than 1 is labelled 病假, including unexpected codes such as 0 or 3.
        String type = item.getType() == 1 ? "事假" : "病假";
        apply.setText(type);
        TextView content = helper.getView(R.id.content);
        content.setText(item.getReason());
        //整体布局
        LinearLayout all_layout = helper.getView(R.id.all_layout);
        all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(currentActivity, ApplyDetailActivity.class);
                // The id is appended to an empty string (for example 42 becomes "42"), so the
                // detail screen receives it as a String extra.
                intent.putExtra("apply_id", item.getLeave_id() + "");
                currentActivity.startActivity(intent);
            }
        });

    }
}
